// Stand-in for Minecraft 1.21.4: an item, by id.
package net.minecraft.world.item;

public record Item(String id) {
}
