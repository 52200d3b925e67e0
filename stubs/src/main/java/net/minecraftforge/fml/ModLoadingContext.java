// Stand-in for net.minecraftforge.fml.ModLoadingContext (Forge 47): the mod being constructed, and its configs.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    String activeModId;

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Forge keeps configs per mod container.
        ModConfig.CONFIGS.add(new ModConfig(type, spec, activeModId));
    }
}
