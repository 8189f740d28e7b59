// Stand-in for Minecraft 1.21.4: a stack of one item.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    @Override
    public String toString() { return item.id(); }
}
