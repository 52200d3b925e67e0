/*
 * Carries the names a player may pick from, with the action kind, from the server to one client,
 * which then opens the selection screen. The server builds it from a list and encodes it with
 * toBytes, and the client decodes it with the buffer constructor.
 */
package com.galrebex.tpotions.network.packet;

import com.galrebex.tpotions.client.ClientPacketHandlers;
import com.galrebex.tpotions.network.ActionType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 伺服端 → 用戶端：開啟玩家選擇畫面，列出可選的目標。
 */
public class OpenPlayerSelectionS2CPacket {
    private final List<String> players;
    private final ActionType actionType;

    public OpenPlayerSelectionS2CPacket(List<String> players, ActionType actionType) {
        this.players = players;
        this.actionType = actionType;
    }

    /**
     * Reads in exactly the order toBytes writes: a count, that many strings, then the ActionType.
     * Any mismatch would misread every later field.
     */
    public OpenPlayerSelectionS2CPacket(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        this.players = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.players.add(buffer.m_130136_(32767));
        }
        this.actionType = buffer.m_130066_(ActionType.class);
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130130_(players.size());
        for (String player : players) {
            buffer.m_130070_(player);
        }
        buffer.m_130068_(actionType);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // enqueueWork moves the screen opening onto the client's main thread, because network
        // handlers don't run on it.
        ctx.enqueueWork(() -> ClientPacketHandlers.openPlayerSelection(players, actionType)); // 用戶端處理
        ctx.setPacketHandled(true);
    }
}
