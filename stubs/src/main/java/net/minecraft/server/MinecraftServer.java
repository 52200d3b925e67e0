// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1 / Forge 47): a world folder, two levels, players, ticks.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;

public class MinecraftServer {
    private final Path worldFolder;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final LootDataManager lootData = new LootDataManager();

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
        // Only these two levels exist, so looking up any other dimension gives null, where the
        // game has three.
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_));
    }

    /** Loads the server configs of the world, the commands and the loot modifiers; a client on this machine joins. */
    public void start() throws Exception {
        for (ModConfig config : ModConfig.CONFIGS) {
            if (config.getType() == ModConfig.Type.SERVER) {
                config.getSpec().load(worldFolder.resolve("serverconfig").resolve(config.getFileName()));
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
        lootData.loadModifiers();
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().jeiRecipes = ModLoader.runJeiPlugins();
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        // Only item cooldowns advance on a tick here; the game runs full player, entity and level
        // ticks.
        for (ServerPlayer player : playerList.m_11314_()) {
            player.m_36335_().m_41518_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }

    public PlayerList m_6846_() { return playerList; }

    public Commands m_129892_() { return commands; }

    public LootDataManager m_278653_() { return lootData; }
}
