/*
 * Checks that each of the four items shows its English name and a two-line tooltip in which every
 * line is translated. Game.stack loads the mod without starting a world.
 */
package com.galrebex.tpotions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class NamesTest {
    @Test
    void itemsShowEnglishNamesAndTooltips() {
        Map<String, String> names = Map.of("tpotions:wormhole_potion", "Wormhole Potion", "tpotions:summoning_potion", "Summoning Potion",
                "tpotions:return_potion", "Return Potion", "tpotions:unstable_magic_brew", "Unstable Magic Brew");
        names.forEach((id, name) -> {
            ItemStack stack = Game.stack(id);
            assertEquals(name, stack.m_41720_().m_7626_(stack).getString());
            List<Component> tooltip = new ArrayList<>();
            stack.m_41720_().m_7373_(stack, null, tooltip, TooltipFlag.NORMAL);
            assertEquals(2, tooltip.size());
            // A line that still begins with "tooltip." would be a raw translation key that no
            // language entry replaced.
            tooltip.forEach(line -> assertFalse(line.getString().startsWith("tooltip."), line.getString()));
        });
    }
}
