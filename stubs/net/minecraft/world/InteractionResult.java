// Stand-in for Minecraft 1.21.4: the result of an interaction.
package net.minecraft.world;

/**
 * Only two here; Minecraft's also has success results.
 */
public enum InteractionResult { PASS, FAIL }
