// Stand-in for Minecraft 1.21.4: the sound categories.
package net.minecraft.sounds;

/**
 * Only HOSTILE here; Minecraft's has more categories.
 */
public enum SoundSource { HOSTILE }
