/*
 * Registers four brewing stand recipes during common setup. The first turns a vanilla potion plus
 * a vanilla item into the unstable magic brew. The other three turn that brew into the wormhole,
 * summoning and return potions. Those three get their ingredient from config through suppliers, so
 * the ingredient is looked up each time a match is checked rather than fixed here.
 */
package com.galrebex.tpotions.recipe;

import com.galrebex.tpotions.config.Config;
import com.galrebex.tpotions.registry.ItemRegistry;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBrewingRecipes {

    @SubscribeEvent
    public static void registerBrewingRecipes(final FMLCommonSetupEvent event) {
        // enqueueWork runs these registrations on the main thread after the parallel setup work.
        // By common setup the deferred items are registered, so the RegistryObject get calls here
        // resolve.
        event.enqueueWork(() -> {
            // 1) 魔法酿造
            BrewingRecipeRegistry.addRecipe(
                new PotionBrewingRecipe(
                        Potions.f_43602_,
                        Items.f_42545_,
                        new ItemStack(ItemRegistry.UNSTABLE_MAGIC_BREW.get())
                )
            );

            // 2) 给魔法酿造加配方（需要配置物品）
            BrewingRecipeRegistry.addRecipe(
                    new PotionBrewingRecipe(
                            ItemRegistry.UNSTABLE_MAGIC_BREW.get(),
                            Config::getWormholeRecipeItem,
                            new ItemStack(ItemRegistry.WORMHOLE_POTION.get())
                    )
            );
            // Each config-driven recipe is a separate instance, so if two config getters return
            // the same item, the isIngredient of both recipes accepts it.
            BrewingRecipeRegistry.addRecipe(
                    new PotionBrewingRecipe(
                            ItemRegistry.UNSTABLE_MAGIC_BREW.get(),
                            Config::getSummoningRecipeItem,
                            new ItemStack(ItemRegistry.SUMMONING_POTION.get())
                    )
            );
            BrewingRecipeRegistry.addRecipe(
                    new PotionBrewingRecipe(
                            ItemRegistry.UNSTABLE_MAGIC_BREW.get(),
                            Config::getReturnRecipeItem,
                            new ItemStack(ItemRegistry.RETURN_POTION.get())
                    )
            );
        });
    }
}
