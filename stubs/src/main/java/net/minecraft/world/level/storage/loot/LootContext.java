// Stand-in for net.minecraft.world.level.storage.loot.LootContext (Minecraft 1.20.1 / Forge 47): one roll of a loot table.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Carries no loot parameters or level; it holds only a random source, a table id and a data
 * manager.
 */
public class LootContext {
    private final LootDataManager resolver;
    private final RandomSource random;
    private final ResourceLocation queriedLootTableId;

    public LootContext(LootDataManager resolver, RandomSource random, ResourceLocation queriedLootTableId) {
        this.resolver = resolver;
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    public RandomSource m_230907_() { return random; }

    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }

    public LootDataManager m_278643_() { return resolver; }
}
