/*
 * Checks the brewing chain and how the server config steers it. A base potion plus an ender eye
 * gives Unstable Magic Brew, and the brew plus one configured item gives each of the three
 * teleport potions. Each test starts a world through Game with a config text, so the recipes and
 * use counts follow that world's config. brew() asks Forge's brewing registry for a result and
 * reduces it to a display name.
 */
package com.galrebex.tpotions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class BrewingAndConfigTest {
    /**
     * Returns the output's displayed name, or "nothing" when the registry has no output for that
     * pair.
     */
    private static String brew(ItemStack bottle, String ingredient) {
        ItemStack output = BrewingRecipeRegistry.getOutput(bottle, Game.stack(ingredient));
        return output.m_41619_() ? "nothing" : output.m_41720_().m_7626_(output).getString();
    }

    private static ItemStack potion(Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
    }

    @Test
    void aBrewingStandMakesTheBrewThenThePotions() throws Exception {
        new Game("");
        ItemStack brew = Game.stack("tpotions:unstable_magic_brew");
        // With an empty config the defaults apply: quartz, amethyst shard and glistering melon
        // slice turn the brew into the three potions, and a Potions.f_43599_ base gives nothing
        // with an ender eye.
        assertEquals("Unstable Magic Brew", brew(potion(Potions.f_43602_), "minecraft:ender_eye"));
        assertEquals("Wormhole Potion", brew(brew, "minecraft:quartz"));
        assertEquals("Summoning Potion", brew(brew, "minecraft:amethyst_shard"));
        assertEquals("Return Potion", brew(brew, "minecraft:glistering_melon_slice"));
        assertEquals("nothing", brew(potion(Potions.f_43599_), "minecraft:ender_eye"));
    }

    @Test
    void recipeItemsFollowTheConfigAndFallBackToTheDefault() throws Exception {
        // Game.stack works before any world exists, because touching Game loads the mod once
        // through its static CLIENT field.
        ItemStack brew = Game.stack("tpotions:unstable_magic_brew");
        new Game("[teleport_potions]\nwormholeRecipeItem = \"minecraft:ender_eye\"\n");
        assertEquals("Wormhole Potion", brew(brew, "minecraft:ender_eye"));
        assertEquals("nothing", brew(brew, "minecraft:quartz"));

        // Both an id that names no registered item and a string that isn't a valid id leave quartz
        // as the wormhole item.
        new Game("[teleport_potions]\nwormholeRecipeItem = \"minecraft:no_such_item\"\n");
        assertEquals("Wormhole Potion", brew(brew, "minecraft:quartz"));

        new Game("[teleport_potions]\nwormholeRecipeItem = \"Not An Id!\"\n");
        assertEquals("Wormhole Potion", brew(brew, "minecraft:quartz"));
    }

    @Test
    void jeiShowsTheFourBrewingRecipesWithTheConfiguredItems() throws Exception {
        new Game("[teleport_potions]\nsummoningRecipeItem = \"minecraft:glass_bottle\"\n");
        List<IJeiBrewingRecipe> recipes = Game.CLIENT.jeiRecipes.getRecipes(RecipeTypes.BREWING);
        // Only the first ingredient of each recipe is compared, and the order follows the chain,
        // with the configured glass bottle in the summoning place.
        assertEquals(List.of("minecraft:ender_eye", "minecraft:quartz", "minecraft:glass_bottle", "minecraft:glistering_melon_slice"),
                recipes.stream().map(r -> ForgeRegistries.ITEMS.getKey(r.getIngredients().get(0).m_41720_()).toString()).toList());
        assertEquals(List.of("Unstable Magic Brew", "Wormhole Potion", "Summoning Potion", "Return Potion"),
                recipes.stream().map(r -> r.getPotionOutput().m_41720_().m_7626_(r.getPotionOutput()).getString()).toList());
    }

    @Test
    void usesFollowTheConfigWithinRange() throws Exception {
        assertEquals(5, drinksBeforeTheBottle("[teleport_potions]\nwormholeUses = 5\n"));
        // 9 gives the same 5 drinks as 5, so a value above the allowed range is held at 5 rather
        // than falling back to the 3 uses seen with an empty config.
        assertEquals(5, drinksBeforeTheBottle("[teleport_potions]\nwormholeUses = 9\n"));
    }

    private static int drinksBeforeTheBottle(String config) throws Exception {
        Game game = new Game(config);
        ServerPlayer alex = game.join("Alex", 0.5, 64, 0.5);
        game.join("Steve", 9.5, 64, 0.5);
        Game.hold(alex, "tpotions:wormhole_potion");
        int drinks = 0;
        // Each round drinks, picks Steve on the one shared client, accepts with Y as Steve, then
        // waits 200 ticks so the next drink isn't refused. The loop ends once an Items.f_42590_
        // turns up, and the cap of 10 stops a potion that never runs out from looping forever.
        while (alex.m_150109_().m_18947_(Items.f_42590_) == 0 && drinks < 10) {
            alex.useItem(InteractionHand.MAIN_HAND);
            Game.CLIENT.f_91080_.press("Steve");
            Game.CLIENT.pressKey(GLFW.GLFW_KEY_Y);
            game.tick(200);
            drinks++;
        }
        assertTrue(alex.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        return drinks;
    }
}
