// Stand-in for net.minecraft.core.BlockPos (Minecraft 1.20.1): a block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/**
 * A record here; Minecraft's BlockPos extends Vec3i.
 */
public record BlockPos(int x, int y, int z) {
    public static BlockPos m_274446_(Vec3 pos) {
        return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos m_6630_(int distance) { return m_7918_(0, distance, 0); }

    public BlockPos m_7494_() { return m_6630_(1); }

    public BlockPos m_7495_() { return m_6630_(-1); }
}
