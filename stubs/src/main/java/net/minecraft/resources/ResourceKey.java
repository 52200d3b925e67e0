// Stand-in for net.minecraft.resources.ResourceKey (Minecraft 1.20.1): an id inside a named registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
