// Stand-in for Minecraft: a face is the offset toward it.
package net.minecraft.core;
public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos UP = new BlockPos(0, 1, 0);
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * A face is an offset here; Minecraft's relative takes a Direction.
     */
    public BlockPos relative(BlockPos face) { return new BlockPos(getX + face.getX, getY + face.getY, getZ + face.getZ); }
    public BlockPos above() { return relative(UP); }
}
