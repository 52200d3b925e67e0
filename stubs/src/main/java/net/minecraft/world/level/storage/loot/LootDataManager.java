// Stand-in for net.minecraft.world.level.storage.loot.LootDataManager (Minecraft 1.20.1) with Forge's LootModifierManager:
// loot tables by id, and the global loot modifiers read from every data/forge/loot_modifiers/global_loot_modifiers.json.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();

    /**
     * Tables are added by hand here and hold only a parameter set; Minecraft loads them from
     * loot_tables JSON in data packs.
     */
    public void addTable(ResourceLocation id, LootContextParamSet paramSet) { tables.put(id, new LootTable(paramSet)); }

    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.f_79105_); }

    public List<IGlobalLootModifier> getLootModifiers() { return lootModifiers; }

    public void loadModifiers() throws IOException {
        lootModifiers.clear();
        List<ResourceLocation> entries = new ArrayList<>();
        ClassLoader loader = getClass().getClassLoader();
        // Lists come from the class path in the class loader's order rather than from data packs,
        // so only class path entries count.
        for (URL list : Collections.list(loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
            JsonObject json = read(list);
            if (json.has("replace") && json.get("replace").getAsBoolean()) {
                entries.clear();
            }
            for (JsonElement entry : json.getAsJsonArray("entries")) {
                entries.add(new ResourceLocation(entry.getAsString()));
            }
        }
        for (ResourceLocation id : entries) {
            URL file = loader.getResource("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
            if (file == null) {
                throw new IOException("Missing loot modifier " + id);
            }
            JsonObject json = read(file);
            ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
            if (!ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.containsKey(type)) {
                throw new IOException("Unknown loot modifier type " + type + " in " + id);
            }
            lootModifiers.add(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type).decode(json));
        }
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
