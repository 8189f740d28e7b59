// Stand-in for Minecraft 1.21.4: a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String id;
    public final boolean solid;

    public Block(String id, boolean solid) { this.id = id; this.solid = solid; }
    public BlockState defaultBlockState() { return new BlockState(this); }

    /**
     * Gives the bare id; Minecraft prints Block{id}.
     */
    @Override
    public String toString() { return id; }
}
