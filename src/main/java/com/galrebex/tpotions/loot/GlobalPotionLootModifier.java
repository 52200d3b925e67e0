/*
 * Global loot modifier that may add one of the mod's potions to generated loot. doApply returns
 * the loot unchanged unless the queried table passes isContainerLoot, at least one configured
 * weight is positive, and a percentage roll succeeds. Only then does it draw one item by weight
 * through selectItem. Weights and the chance are read from Config on every call, and codec()
 * returns the codec registered in ModLootModifiers.
 */
package com.galrebex.tpotions.loot;

import com.galrebex.tpotions.config.Config;
import com.galrebex.tpotions.registry.ItemRegistry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.RegistryObject;

public final class GlobalPotionLootModifier extends LootModifier {
    /**
     * codecStart supplies the conditions field from the modifier JSON, and apply hands it to the
     * constructor.
     */
    public static final Codec<GlobalPotionLootModifier> CODEC = RecordCodecBuilder.create(instance -> codecStart(instance)
            .apply(instance, GlobalPotionLootModifier::new));

    public GlobalPotionLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (!isContainerLoot(context)) {
            return generatedLoot;
        }

        List<WeightedItem> items = getConfiguredItems();
        // Non-positive weights are left out of the total, matching selectItem, which skips them;
        // weights 3, 4, 0, 2 give 9.
        int totalWeight = items.stream()
                .mapToInt(WeightedItem::weight)
                .filter(weight -> weight > 0)
                .sum();
        // Returning here means selectItem is never asked for a draw over a total of zero.
        if (totalWeight == 0) {
            return generatedLoot;
        }

        RandomSource random = context.m_230907_();
        // The random value is scaled by 100 and compared with the configured percentage; a roll at
        // or above it adds nothing.
        if ((random.m_188500_() * 100.0D) >= Config.WORLD_LOOT_CHANCE_PERCENT.get()) {
            return generatedLoot;
        }

        ItemStack selectedItem = selectItem(random, items, totalWeight);
        if (!selectedItem.m_41619_()) {
            generatedLoot.add(selectedItem);
        }
        return generatedLoot;
    }

    private static boolean isContainerLoot(LootContext context) {
        // With no queried table id there is no table to inspect, so the loot counts as
        // non-container.
        if (context.getQueriedLootTableId() == null) {
            return false;
        }

        return context.m_278643_()
                .m_278676_(context.getQueriedLootTableId())
                .m_79122_()
                .equals(LootContextParamSets.f_81411_);
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return ModLootModifiers.GLOBAL_POTIONS.get();
    }

    private static List<WeightedItem> getConfiguredItems() {
        return List.of(
                new WeightedItem(ItemRegistry.WORMHOLE_POTION, Config.WORMHOLE_POTION_LOOT_WEIGHT.get()),
                new WeightedItem(ItemRegistry.SUMMONING_POTION, Config.SUMMONING_POTION_LOOT_WEIGHT.get()),
                new WeightedItem(ItemRegistry.RETURN_POTION, Config.RETURN_POTION_LOOT_WEIGHT.get()),
                new WeightedItem(ItemRegistry.UNSTABLE_MAGIC_BREW, Config.UNSTABLE_MAGIC_BREW_LOOT_WEIGHT.get())
        );
    }

    private static ItemStack selectItem(RandomSource random, List<WeightedItem> items, int totalWeight) {
        // Subtracts each positive weight in turn until the drawn value falls inside one. With
        // weights 3, 4, 0, 2 and a draw of 5, wormhole fails (5 is not below 3, leaving 2) and
        // summoning matches (2 is below 4).
        int selectedWeight = random.m_188503_(totalWeight);

        for (WeightedItem weightedItem : items) {
            if (weightedItem.weight() <= 0) {
                continue;
            }

            if (selectedWeight < weightedItem.weight()) {
                return new ItemStack(weightedItem.item().get());
            }
            selectedWeight -= weightedItem.weight();
        }

        // Reached only if the draw lies outside the summed weights; doApply checks the returned
        // stack before adding it.
        return ItemStack.f_41583_;
    }

    private record WeightedItem(RegistryObject<Item> item, int weight) {
    }
}
