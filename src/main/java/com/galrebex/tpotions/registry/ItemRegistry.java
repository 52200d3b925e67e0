/*
 * Declares the mod's four items in a deferred register under the tpotions namespace. Each supplier
 * builds its item only when the register fires on the mod event bus. The three teleport potions
 * share one property chain, while the unstable brew uses a different one.
 */
package com.galrebex.tpotions.registry;

import com.galrebex.tpotions.item.ReturnPotionItem;
import com.galrebex.tpotions.item.SummoningPotionItem;
import com.galrebex.tpotions.item.UnstableMagicBrewItem;
import com.galrebex.tpotions.item.WormholePotionItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tpotions");

    public static final RegistryObject<Item> WORMHOLE_POTION = ITEMS.register(
            "wormhole_potion",
            () -> new WormholePotionItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41499_(5))
    );

    public static final RegistryObject<Item> SUMMONING_POTION = ITEMS.register(
            "summoning_potion",
            () -> new SummoningPotionItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41499_(5))
    );

    public static final RegistryObject<Item> RETURN_POTION = ITEMS.register(
            "return_potion",
            () -> new ReturnPotionItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41499_(5))
    );

    /**
     * This RegistryObject is also read by the brewing setup, both as a recipe output and as the
     * input of the three config-driven recipes.
     */
    public static final RegistryObject<Item> UNSTABLE_MAGIC_BREW = ITEMS.register(
            "unstable_magic_brew",
            () -> new UnstableMagicBrewItem(new Item.Properties()
                    .m_41487_(16))
    );

    /**
     * Must be called with the mod event bus during mod construction. Until then, get on the
     * RegistryObject fields cannot resolve.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
