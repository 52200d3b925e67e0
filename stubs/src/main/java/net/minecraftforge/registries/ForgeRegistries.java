// Stand-in for net.minecraftforge.registries.ForgeRegistries (Forge 47): the item and loot modifier serializer registries.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Keys.ITEMS, new ResourceLocation("air"));
    public static final IForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
            new ForgeRegistry<>(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, null);

    @SuppressWarnings("unchecked")
    static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        // Knows only these two registries, so any other key throws NoSuchElementException, where
        // Forge's DeferredRegister accepts any registry key.
        return (IForgeRegistry<V>) List.of(ITEMS, GLOBAL_LOOT_MODIFIER_SERIALIZERS).stream()
                .filter(registry -> registry.getRegistryKey().equals(key)).findFirst().orElseThrow();
    }

    public static final class Keys {
        public static final ResourceKey<Registry<Item>> ITEMS = key(new ResourceLocation("item"));
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                key(new ResourceLocation("forge", "global_loot_modifier_serializers"));

        private static <T> ResourceKey<Registry<T>> key(ResourceLocation name) {
            return new ResourceKey<>(new ResourceLocation("root"), name);
        }
    }
}
