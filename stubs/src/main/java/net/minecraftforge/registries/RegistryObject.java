// Stand-in for net.minecraftforge.registries.RegistryObject (Forge 47): a registry entry, present once registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    public ResourceLocation getId() { return id; }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (!registry.containsKey(id)) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return (T) registry.getValue(id);
    }
}
