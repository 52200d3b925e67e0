// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (Minecraft 1.20.1): empty, chest and entity loot.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet EMPTY = new LootContextParamSet();
    public static final LootContextParamSet f_81411_ = new LootContextParamSet();
    public static final LootContextParamSet ENTITY = new LootContextParamSet();
}
