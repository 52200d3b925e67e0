// Stand-in for net.minecraft.commands.CommandSourceStack (Minecraft 1.20.1): a player running a command.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public boolean m_6761_(int level) { return player.permissionLevel >= level; }

    public ServerLevel m_81372_() { return player.m_284548_(); }

    public Vec3 m_81371_() { return new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_()); }

    public ServerPlayer m_81375_() { return player; }

    /**
     * Ignores broadcastToOps, which in Minecraft also informs operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { player.m_213846_(message.get()); }

    /**
     * Keeps only the text, dropping styles Minecraft would keep.
     */
    public void m_81352_(Component message) {
        player.m_213846_(Component.m_237113_(message.getString()).m_130940_(ChatFormatting.RED));
    }
}
