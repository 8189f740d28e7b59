// Stand-in for Minecraft 1.21.4: the fluid in a block.
package net.minecraft.world.level.material;

public record FluidState(boolean empty) {
    public boolean isEmpty() { return empty; }
}
