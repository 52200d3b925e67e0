// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1): a placed block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    public boolean m_60795_() { return block == Blocks.AIR; }

    /**
     * Ignores level, position and face; Minecraft checks the block's shape on that face.
     */
    public boolean m_60783_(Level level, BlockPos pos, Direction face) { return block.isSolid; }

    public FluidState m_60819_() { return block.isWater ? FluidState.WATER : FluidState.EMPTY; }
}
