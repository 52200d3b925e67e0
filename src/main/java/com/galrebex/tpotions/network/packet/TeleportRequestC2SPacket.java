/*
 * Carries a player's chosen target name and request kind from the client to the server. toBytes
 * writes the name and then the action type, and the buffer constructor must read them in that
 * order. handle queues work on the server thread that hands the sending player, the target name
 * and the kind to TeleportManager.
 */
package com.galrebex.tpotions.network.packet;

import com.galrebex.tpotions.network.ActionType;
import com.galrebex.tpotions.system.TeleportManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * 用戶端 → 伺服端：記錄玩家想對其他人發送傳送請求的行為。
 */
public class TeleportRequestC2SPacket {
    private final String targetPlayer;
    private final ActionType actionType;

    public TeleportRequestC2SPacket(String targetPlayer, ActionType actionType) {
        this.targetPlayer = targetPlayer;
        this.actionType = actionType;
    }

    public TeleportRequestC2SPacket(FriendlyByteBuf buffer) {
        // Read order here must mirror toBytes: the name first, then the enum.
        this.targetPlayer = buffer.m_130136_(32767);
        this.actionType = buffer.m_130066_(ActionType.class);
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130070_(targetPlayer);
        buffer.m_130068_(actionType);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer initiator = ctx.getSender(); // 伺服器端處理，獲取發送請求的玩家
            if (initiator != null) {
                TeleportManager.handleTeleportRequest(initiator, targetPlayer, actionType);
            }
        });
        // Marked handled right away; the queued work runs later on the main thread, and a null
        // sender means nothing is passed on.
        ctx.setPacketHandled(true);
    }
}
