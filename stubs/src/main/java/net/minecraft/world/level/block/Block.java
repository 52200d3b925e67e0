// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1): a block kind, one object per field of Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final boolean isSolid;
    public final boolean isWater;
    public final boolean isRespawnPoint;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean isSolid, boolean isWater, boolean isRespawnPoint) {
        this.isSolid = isSolid;
        this.isWater = isWater;
        this.isRespawnPoint = isRespawnPoint;
    }

    public BlockState m_49966_() { return defaultState; }
}
