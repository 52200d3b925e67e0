// Stand-in for net.minecraft.world.level.storage.loot.LootTable (Minecraft 1.20.1 / Forge 47): a table with no pools of its own; the global loot modifiers add to it.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(LootContextParamSets.EMPTY);
    private final LootContextParamSet paramSet;

    public LootTable(LootContextParamSet paramSet) {
        this.paramSet = paramSet;
    }

    public LootContextParamSet m_79122_() { return paramSet; }

    /**
     * Rolls no pools, unlike Minecraft: the list starts empty and only the global modifiers fill
     * it.
     */
    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : context.m_278643_().getLootModifiers()) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }
}
