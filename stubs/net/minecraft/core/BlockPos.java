// Stand-in for Minecraft 1.21.4: a block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/**
 * Holds only three int coordinates. containing floors each axis, so x = -0.5 gives -1, and
 * closerThan compares the squared distance strictly, as the game does.
 */
public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(Vec3 vec) { return new BlockPos((int) Math.floor(vec.x), (int) Math.floor(vec.y), (int) Math.floor(vec.z)); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos above() { return offset(0, 1, 0); }
    public BlockPos below() { return offset(0, -1, 0); }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public boolean closerThan(BlockPos other, double distance) { return (double) (x - other.x) * (x - other.x) + (double) (y - other.y) * (y - other.y) + (double) (z - other.z) * (z - other.z) < distance * distance; }
}
