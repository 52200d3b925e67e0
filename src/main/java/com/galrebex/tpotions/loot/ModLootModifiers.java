/*
 * Holds the deferred register that publishes the potion loot modifier's codec under
 * tpotions:global_potions. GlobalPotionLootModifier.codec() returns the GLOBAL_POTIONS entry, so
 * data files naming that id decode through GlobalPotionLootModifier.CODEC.
 */
package com.galrebex.tpotions.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "tpotions");

    public static final RegistryObject<Codec<GlobalPotionLootModifier>> GLOBAL_POTIONS =
            LOOT_MODIFIER_SERIALIZERS.register("global_potions", () -> GlobalPotionLootModifier.CODEC);

    /**
     * Only static registration holders live here, so instances are blocked.
     */
    private ModLootModifiers() {
    }
}
