// Stand-in for net.minecraftforge.fml.config.ModConfig (Forge 47): a registered config and its file name.
package net.minecraftforge.fml.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    /**
     * Takes the mod id, where Forge's constructor takes the mod's container.
     */
    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public Type getType() { return type; }

    public ForgeConfigSpec getSpec() { return spec; }

    public String getFileName() { return modId + "-" + type.name().toLowerCase() + ".toml"; }
}
