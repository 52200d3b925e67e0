// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): a player on the server, its connection and respawn point.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerGamePacketListenerImpl f_8906_;
    private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private float respawnAngle;
    private boolean respawnForced;
    /** 4 for an operator, 0 for others. */
    public int permissionLevel;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(new Connection(this));
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != m_9236_()) {
            m_9236_().removeEntity(this);
            level.m_7967_(this);
        }
        m_6034_(x, y, z);
        m_19915_(yRot, xRot);
    }

    public BlockPos m_8961_() { return respawnPosition; }

    public ResourceKey<Level> m_8963_() { return respawnDimension; }

    public float m_8962_() { return respawnAngle; }

    public boolean m_8964_() { return respawnForced; }

    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        // Stores the values as given and sends no message even when sendMessage is true; the game
        // resets dimension, angle and forced when pos is null.
        this.respawnDimension = dimension;
        this.respawnPosition = pos;
        this.respawnAngle = angle;
        this.respawnForced = forced;
    }

    public CommandSourceStack m_20203_() { return new CommandSourceStack(this); }
}
