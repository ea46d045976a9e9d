// Stand-in for Minecraft 1.20.1: a block, air or solid.
package net.minecraft.world.level.block.state;

public record BlockState(boolean air) {
    /** isAir */
    public boolean m_60795_() {
        return air;
    }
}
