// Stand-in for net.minecraft.network.Connection (Minecraft 1.20.1): a player's link to its client, in memory.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    public final ServerPlayer player;

    public Connection(ServerPlayer player) {
        this.player = player;
    }
}
