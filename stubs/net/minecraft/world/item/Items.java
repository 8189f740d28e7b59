// Stand-in for Minecraft 1.21.4: the items that the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item GOLDEN_APPLE = new Item("minecraft:golden_apple");
    public static final Item EMERALD = new Item("minecraft:emerald");
    public static final Item DIAMOND = new Item("minecraft:diamond");
}
