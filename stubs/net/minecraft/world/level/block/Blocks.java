// Stand-in for Minecraft 1.21.4: the blocks that the mod and the example use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("minecraft:air", false);
    public static final Block STONE = new Block("minecraft:stone", true);
    public static final Block WATER = new Block("minecraft:water", false);
    public static final Block OAK_DOOR = new DoorBlock("minecraft:oak_door");
}
