/*
 * Rolls two loot tables 200 times under a [world_loot] config and checks which of the mod's items
 * appear. The dungeon chest gets at most one item per roll, picked by the configured weights and
 * gated by chance_percent, and the zombie table gets none. loot() starts a fresh world for each
 * config, so the settings apply to that run only.
 */
package com.galrebex.tpotions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

import org.junit.jupiter.api.Test;

class ChestLootTest {
    private static final ResourceLocation CHEST = new ResourceLocation("minecraft:chests/simple_dungeon");
    private static final ResourceLocation ZOMBIE = new ResourceLocation("minecraft:entities/zombie");

    /** The names of what 200 rolls of the table give; no roll gives more than one item. */
    private static List<String> loot(String worldLoot, ResourceLocation table) throws Exception {
        LootDataManager lootData = new Game("[world_loot]\n" + worldLoot).server.m_278653_();
        lootData.addTable(CHEST, LootContextParamSets.f_81411_);
        lootData.addTable(ZOMBIE, LootContextParamSets.ENTITY);
        List<String> names = new ArrayList<>();
        for (long seed = 0; seed < 200; seed++) {
            // Seeding each roll with its loop index makes the 200 results the same on every run.
            var items = lootData.m_278676_(table).getRandomItems(new LootContext(lootData, RandomSource.m_216335_(seed), table));
            assertTrue(items.size() <= 1, items.toString());
            items.forEach((ItemStack stack) -> names.add(stack.m_41720_().m_7626_(stack).getString()));
        }
        return names;
    }

    @Test
    void everyChestGetsOnePotionByWeight() throws Exception {
        List<String> loot = loot("chance_percent = 100\n", CHEST);
        assertEquals(200, loot.size());
        // At 100 percent all 200 rolls give an item, and under the default weights only the three
        // teleport potions appear. With their weights at 0 and the brew's at 1, the brew is the
        // only result.
        assertEquals(Set.of("Wormhole Potion", "Summoning Potion", "Return Potion"), Set.copyOf(loot));
        assertEquals(Set.of("Unstable Magic Brew"), Set.copyOf(loot("chance_percent = 100\nwormhole_potion_weight = 0\nsummoning_potion_weight = 0\n"
                + "return_potion_weight = 0\nunstable_magic_brew_weight = 1\n", CHEST)));
    }

    @Test
    void otherTablesNoChanceOrNoWeightGiveNothing() throws Exception {
        assertEquals(List.of(), loot("chance_percent = 100\n", ZOMBIE));
        assertEquals(List.of(), loot("chance_percent = 0\n", CHEST));
        // Setting the three potion weights to 0 and leaving the brew's default gives nothing at
        // all, so under default settings the brew never joins the draw.
        assertEquals(List.of(), loot("chance_percent = 100\nwormhole_potion_weight = 0\nsummoning_potion_weight = 0\nreturn_potion_weight = 0\n", CHEST));
    }
}
