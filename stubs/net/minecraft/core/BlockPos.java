// Stand-in for Minecraft 1.20.1: the position of one block.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    /** containing */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** above */
    public BlockPos m_7494_() {
        return new BlockPos(x, y + 1, z);
    }

    /** below */
    public BlockPos m_7495_() {
        return new BlockPos(x, y - 1, z);
    }

    /** getY */
    public int m_123342_() {
        return y;
    }
}
