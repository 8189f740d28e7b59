// Stand-in for Minecraft 1.21.4: a block in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block) {
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean isSolidRender() { return block.solid; }
    /**
     * Only water has a fluid here; in Minecraft, lava and waterlogged blocks do too.
     */
    public FluidState getFluidState() { return new FluidState(block != Blocks.WATER); }

    @Override
    public String toString() { return block.toString(); }
}
