/*
 * Builds the server config spec once, in the static initializer, and keeps each value handle as a
 * static field. Values fall into two sections: teleport_potions holds the uses per potion and a
 * final recipe ingredient id for each of the three potions, and world_loot holds a global
 * chest-loot chance and per-item weights. Items read the uses handles through getMaxDamage. The
 * get*RecipeItem accessors turn a stored id into a registered Item, falling back to a hard-coded
 * default when the config is not loaded yet or the id does not resolve.
 */
package com.galrebex.tpotions.config;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public class Config {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Cap for each loot weight; with all four weights at this cap the total is 4,000,000, far
     * below Integer.MAX_VALUE.
     */
    private static final int MAX_LOOT_WEIGHT = 1_000_000;
    public static final ForgeConfigSpec SERVER_CONFIG;
    public static final ForgeConfigSpec.IntValue WORMHOLE_USES;
    public static final ForgeConfigSpec.IntValue SUMMONING_USES;
    public static final ForgeConfigSpec.IntValue RETURN_USES;
    public static final ForgeConfigSpec.ConfigValue<String> WORMHOLE_RECIPE_ITEM;
    public static final ForgeConfigSpec.ConfigValue<String> SUMMONING_RECIPE_ITEM;
    public static final ForgeConfigSpec.ConfigValue<String> RETURN_RECIPE_ITEM;

    public static final ForgeConfigSpec.DoubleValue WORLD_LOOT_CHANCE_PERCENT;
    public static final ForgeConfigSpec.IntValue WORMHOLE_POTION_LOOT_WEIGHT;
    public static final ForgeConfigSpec.IntValue SUMMONING_POTION_LOOT_WEIGHT;
    public static final ForgeConfigSpec.IntValue RETURN_POTION_LOOT_WEIGHT;
    public static final ForgeConfigSpec.IntValue UNSTABLE_MAGIC_BREW_LOOT_WEIGHT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push opens a named section, so every define until the matching pop lands under
        // teleport_potions, e.g. the key path teleport_potions.wormholeUses.
        builder.push("teleport_potions");

        // Each uses value is limited to 1..5 with default 3; this class adds no further checking
        // of its own.
        WORMHOLE_USES = builder
                .comment("Numero de usos que tiene la pocion de Wormhole (viaje) antes de romperse.")
                .defineInRange("wormholeUses", 3, 1, 5);

        SUMMONING_USES = builder
                .comment("Numero de usos que tiene la pocion de Invocacion antes de romperse.")
                .defineInRange("summoningUses", 3, 1, 5);

        RETURN_USES = builder
                .comment("Numero de usos que tiene la pocion de Retorno antes de romperse.")
                .defineInRange("returnUses", 3, 1, 5);

        WORMHOLE_RECIPE_ITEM = builder
                .comment("Ingrediente final de la pocion Wormhole (namespace:item).",
                        "Predeterminado: minecraft:quartz.",
                        "Si no existe, se usa el valor predeterminado.",
                        "No uses el mismo item en ambas recetas.")
                .define("wormholeRecipeItem", "minecraft:quartz", Config::isValidItemId);

        SUMMONING_RECIPE_ITEM = builder
                .comment("Ingrediente final de la pocion Summoning (namespace:item).",
                        "Predeterminado: minecraft:amethyst_shard.",
                        "Si no existe, se usa el valor predeterminado.",
                        "No uses el mismo item en ambas recetas.")
                .define("summoningRecipeItem", "minecraft:amethyst_shard", Config::isValidItemId);

        RETURN_RECIPE_ITEM = builder
                .comment("Ingrediente final de la pocion Return (namespace:item).",
                        "Predeterminado: minecraft:glistering_melon_slice.",
                        "Si no existe, se usa el valor predeterminado.",
                        "No uses el mismo item en las recetas de pociones.")
                .define("returnRecipeItem", "minecraft:glistering_melon_slice", Config::isValidItemId);

        builder.pop();

        builder.push("world_loot");

        // Stored as a percentage in 0.0..100.0, not as a 0..1 fraction, so the default 10.0 stands
        // for 10%.
        WORLD_LOOT_CHANCE_PERCENT = builder
                .comment("Probabilidad global de que aparezca un item de TPotions en loot de contenedores, expresada en porcentaje.",
                        "Se aplica a loot tables cuyo conjunto de parametros es CHEST, tanto vanilla como de mods.",
                        "Un valor de 0 deshabilita el loot global. El valor predeterminado es 10%.")
                .defineInRange("chance_percent", 10.0, 0.0, 100.0);

        // This builder.comment call has no define of its own, so the text attaches to the next
        // define, wormhole_potion_weight.
        builder.comment("Pesos relativos para escoger el item cuando la probabilidad global se cumple.",
                "Un peso de 0 deshabilita ese item; los pesos no son probabilidades independientes.");
        // Read as relative weights, the defaults 50, 50, 25 and 0 sum to 125, giving wormhole 40%,
        // summoning 40%, return 20% and the brew nothing once the global chance succeeds.
        WORMHOLE_POTION_LOOT_WEIGHT = builder.defineInRange("wormhole_potion_weight", 50, 0, MAX_LOOT_WEIGHT);
        SUMMONING_POTION_LOOT_WEIGHT = builder.defineInRange("summoning_potion_weight", 50, 0, MAX_LOOT_WEIGHT);
        RETURN_POTION_LOOT_WEIGHT = builder.defineInRange("return_potion_weight", 25, 0, MAX_LOOT_WEIGHT);
        UNSTABLE_MAGIC_BREW_LOOT_WEIGHT = builder.defineInRange("unstable_magic_brew_weight", 0, 0, MAX_LOOT_WEIGHT);

        builder.pop();

        // build() comes after the last pop so both sections are closed; every final field has been
        // assigned by this point.
        SERVER_CONFIG = builder.build();
    }

    public static Item getWormholeRecipeItem() {
        // Each accessor passes its config handle, a hard-coded fallback Item and the key name that
        // appears in the error log.
        return resolveRecipeItem(WORMHOLE_RECIPE_ITEM, Items.f_42692_, "wormholeRecipeItem");
    }

    public static Item getSummoningRecipeItem() {
        return resolveRecipeItem(SUMMONING_RECIPE_ITEM, Items.f_151049_, "summoningRecipeItem");
    }

    public static Item getReturnRecipeItem() {
        return resolveRecipeItem(RETURN_RECIPE_ITEM, Items.f_42546_, "returnRecipeItem");
    }

    private static boolean isValidItemId(final Object value) {
        // Accepts only String values that m_135820_ turns into a non-null ResourceLocation; any
        // other value fails the spec's validation for that entry.
        return value instanceof String string && ResourceLocation.m_135820_(string) != null;
    }

    private static Item resolveRecipeItem(final ForgeConfigSpec.ConfigValue<String> configValue,
                                          final Item defaultItem,
                                          final String configName) {
        final String configuredId;
        // get() is wrapped because it throws IllegalStateException before a config has been
        // loaded, and in that case the fallback is returned without logging anything.
        try {
            configuredId = configValue.get();
        } catch (IllegalStateException exception) {
            // La configuracion aun no esta cargada
            return defaultItem;
        }
        // A string that does not parse yields null here, and the registry lookup is then skipped.
        final ResourceLocation itemId = ResourceLocation.m_135820_(configuredId);
        final Item item = itemId == null ? null : ForgeRegistries.ITEMS.getValue(itemId);

        // A null lookup and Items.f_41852_ both count as missing. For example, a parsable but
        // unregistered returnRecipeItem logs an error naming returnRecipeItem and returns
        // Items.f_42546_. Nothing is cached, so the error repeats on every call.
        if (item == null || item == Items.f_41852_) {
            LOGGER.error("El item '{}' de {} no existe. Se usara el valor predeterminado.", configuredId, configName);
            return defaultItem;
        }

        return item;
    }

}
