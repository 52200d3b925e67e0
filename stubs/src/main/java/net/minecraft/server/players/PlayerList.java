// Stand-in for net.minecraft.server.players.PlayerList (Minecraft 1.20.1): the players online.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** A player joins at the world spawn of the overworld. */
    public ServerPlayer join(String name) {
        ServerLevel overworld = server.m_129783_();
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, overworld, new GameProfile(id, name));
        BlockPos spawn = overworld.m_220360_();
        player.m_6034_(spawn.x() + 0.5, spawn.y(), spawn.z() + 0.5);
        overworld.m_7967_(player);
        players.add(player);
        return player;
    }

    public List<ServerPlayer> m_11314_() { return players; }

    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
