// Stand-in for net.minecraft.core.Registry (Minecraft 1.20.1): only the type that registry keys name.
package net.minecraft.core;

public interface Registry<T> {
}
