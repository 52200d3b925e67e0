/*
 * Tells the target's client who sent a request and of which kind, so that it can show the request;
 * the name travels as a string, followed by the ActionType.
 */
package com.galrebex.tpotions.network.packet;

import com.galrebex.tpotions.client.ClientPacketHandlers;
import com.galrebex.tpotions.network.ActionType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 伺服端 → 用戶端：通知目標玩家有人發送了傳送請求。
 */
public class ShowRequestS2CPacket {
    private final String senderName;
    private final ActionType actionType;

    public ShowRequestS2CPacket(String senderName, ActionType actionType) {
        this.senderName = senderName;
        this.actionType = actionType;
    }

    /**
     * The field order must match toBytes: the name first, then the ActionType.
     */
    public ShowRequestS2CPacket(FriendlyByteBuf buffer) {
        this.senderName = buffer.m_130136_(32767);
        this.actionType = buffer.m_130066_(ActionType.class);
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130070_(senderName);
        buffer.m_130068_(actionType);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The display runs on the client's main thread rather than the network thread.
        ctx.enqueueWork(() -> ClientPacketHandlers.showRequest(senderName, actionType)); // 用戶端處理
        ctx.setPacketHandled(true);
    }
}
