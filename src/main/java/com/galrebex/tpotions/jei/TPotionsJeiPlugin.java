/*
 * Feeds JEI four brewing entries so players can look up how the mod's potions are made. Awkward
 * potion plus an Items.f_42545_ ingredient gives the unstable magic brew, and that brew plus a
 * configured ingredient gives the wormhole, summoning or return potion. These entries only
 * describe recipes in the JEI view; they don't make a brewing stand accept them.
 */
package com.galrebex.tpotions.jei;

import com.galrebex.tpotions.config.Config;
import com.galrebex.tpotions.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

@JeiPlugin
public class TPotionsJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Uses the same tpotions namespace as the loot modifier and network channel; JEI tells
        // plugins apart by this id.
        return new ResourceLocation("tpotions", "jei_plugin");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        IVanillaRecipeFactory factory = registration.getVanillaRecipeFactory();
        List<IJeiBrewingRecipe> recipes = new ArrayList<>();
        // Base potion for the first recipe only; the other three start from a fresh unstable magic
        // brew stack.
        ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);

        recipes.add(factory.createBrewingRecipe(
                List.of(new ItemStack(Items.f_42545_)),
                awkward,
                new ItemStack(ItemRegistry.UNSTABLE_MAGIC_BREW.get())
        ));
        // Ingredients are read from Config at the moment JEI calls this method, so each shown
        // recipe follows whatever item the config held then.
        recipes.add(factory.createBrewingRecipe(
                List.of(new ItemStack(Config.getWormholeRecipeItem())),
                new ItemStack(ItemRegistry.UNSTABLE_MAGIC_BREW.get()),
                new ItemStack(ItemRegistry.WORMHOLE_POTION.get())
        ));
        recipes.add(factory.createBrewingRecipe(
                List.of(new ItemStack(Config.getSummoningRecipeItem())),
                new ItemStack(ItemRegistry.UNSTABLE_MAGIC_BREW.get()),
                new ItemStack(ItemRegistry.SUMMONING_POTION.get())
        ));
        recipes.add(factory.createBrewingRecipe(
                List.of(new ItemStack(Config.getReturnRecipeItem())),
                new ItemStack(ItemRegistry.UNSTABLE_MAGIC_BREW.get()),
                new ItemStack(ItemRegistry.RETURN_POTION.get())
        ));

        registration.addRecipes(RecipeTypes.BREWING, recipes);
    }
}
