// Stand-in for Minecraft 1.21.4: what a frame knows of a villager.
package net.minecraft.client.renderer.entity.state;

/**
 * Empty here; Minecraft's holds the villager's data for a frame.
 */
public class VillagerRenderState {
}
