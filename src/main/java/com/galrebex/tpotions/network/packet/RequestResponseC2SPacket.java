/*
 * Carries a player's answer to a teleport request from the client to the server. The decision and
 * the requesting player's name are written in toBytes and read back in the same order by the
 * buffer constructor. handle then runs on the server thread and passes the responding player and
 * that name to TeleportManager, which accepts or rejects the request.
 */
package com.galrebex.tpotions.network.packet;

import com.galrebex.tpotions.system.TeleportManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RequestResponseC2SPacket {
    private final boolean accepted;
    private final String senderName;

    public RequestResponseC2SPacket(boolean accepted, String senderName) {
        this.accepted = accepted;
        this.senderName = senderName;
    }

    // 封包接收
    public RequestResponseC2SPacket(FriendlyByteBuf buf) {
        this.accepted = buf.readBoolean();
        this.senderName = buf.m_130277_();
    }

    // 封包發送
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(accepted);
        buf.m_130070_(senderName);
    }

    // 封包處理
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The sender of this packet is the player who received the request, so it goes first
            // and the original requester is known only by name.
            ServerPlayer targetPlayer = context.getSender();
            if (targetPlayer != null) {
                if (accepted) {
                    TeleportManager.acceptRequest(targetPlayer, senderName);
                } else {
                    TeleportManager.rejectRequest(targetPlayer, senderName);
                }
            }
        });
        return true;
    }
}
