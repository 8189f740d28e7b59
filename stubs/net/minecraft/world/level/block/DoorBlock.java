// Stand-in for Minecraft 1.21.4: a door.
package net.minecraft.world.level.block;

public class DoorBlock extends Block {
    public DoorBlock(String id) { super(id, false); }
}
