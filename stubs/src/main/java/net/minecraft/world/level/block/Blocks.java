// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1): the blocks a respawn or a safe spot looks at.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(false, false, false);
    public static final Block STONE = new Block(true, false, false);
    public static final Block WATER = new Block(false, true, false);
    public static final Block RED_BED = new Block(false, false, true);
    public static final Block f_50724_ = new Block(true, false, true);
}
