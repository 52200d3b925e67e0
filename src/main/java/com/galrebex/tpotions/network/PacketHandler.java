package com.galrebex.tpotions.network;

import com.galrebex.tpotions.network.packet.OpenPlayerSelectionS2CPacket;
import com.galrebex.tpotions.network.packet.RequestResponseC2SPacket;
import com.galrebex.tpotions.network.packet.ShowRequestS2CPacket;
import com.galrebex.tpotions.network.packet.TeleportRequestC2SPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 負責 TPotions Mod 的網路通道註冊與封包傳送。
 * Responsible for registering network channels and sending packets for TPotions Mod.
 *
 * <p>此類別管理用戶端與伺服端之間的通訊通道，
 * 確保 Mod 功能（如傳送請求、玩家選擇 GUI）能正常運作。
 * This class manages the communication channel between client and server,
 * ensuring Mod functions (such as teleport requests and player selection GUI) work properly.</p>
 */
public class PacketHandler {
    /**
     * 網路通道的協議版本。
     * Protocol version of the network channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * 實例化的網路通道，用於 TPotions Mod 的封包傳輸。
     * Instantiated network channel used for packet transmission in TPotions Mod.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("tpotions", "main"), // 通道名稱 / Channel name
            () -> PROTOCOL_VERSION,              // 初始化協議版本 / Initialize protocol version
            PROTOCOL_VERSION::equals,            // 精確檢查協議版本 / Strict protocol version check
            PROTOCOL_VERSION::equals             // 用戶端/伺服端的版本必須完全匹配 / The client/server version must match exactly
    );

    /**
     * 註冊 TPotions Mod 所有的封包及其收發處理器。
     * Registers all packets used in TPotions Mod and their handlers.
     *
     * <p>每個封包都透過獨一無二的 ID 進行註冊，
     * 並指定解碼器 (decoder)、編碼器 (encoder) 及在主執行緒中的處理方式。
     * Each packet is registered with a unique ID and specifies the decoder, encoder,
     * as well as how it is handled on the main thread.</p>
     */
    public static void register() {
        // The registration order sets each packet's ID. Client and server must register the same
        // packets in the same order. Adding, removing or reordering a packet changes later IDs, so
        // PROTOCOL_VERSION should change too. A mismatched peer is then refused by the exact-match
        // checks above instead of decoding the wrong packet type.
        int index = 0; // 封包唯一索引 / Unique index for packets

        // 伺服端 → 用戶端：通知開啟玩家選擇 GUI
        // Server → Client: Notify to open player selection GUI
        INSTANCE.messageBuilder(
                        OpenPlayerSelectionS2CPacket.class,
                        index++,
                        NetworkDirection.PLAY_TO_CLIENT // 方向：伺服端 → 用戶端 / Direction: Server → Client
                )
                .decoder(OpenPlayerSelectionS2CPacket::new) // 從位元組解碼 / Decode from bytes
                .encoder(OpenPlayerSelectionS2CPacket::toBytes) // 編碼為位元組 / Encode to bytes
                .consumerMainThread(OpenPlayerSelectionS2CPacket::handle) // 處理（用戶端）| Handle (client side)
                .add();

        // 用戶端 → 伺服端：發送傳送請求
        // Client → Server: Send teleport request
        INSTANCE.messageBuilder(
                        TeleportRequestC2SPacket.class,
                        index++,
                        NetworkDirection.PLAY_TO_SERVER // 方向：用戶端 → 伺服端 / Direction: Client → Server
                )
                .decoder(TeleportRequestC2SPacket::new) // 從位元組解碼 / Decode from bytes
                .encoder(TeleportRequestC2SPacket::toBytes) // 編碼為位元組 / Encode to bytes
                .consumerMainThread(TeleportRequestC2SPacket::handle) // 處理（伺服端）| Handle (server side)
                .add();

        // 伺服端 → 用戶端：顯示請求訊息
        // Server → Client: Show request message
        INSTANCE.messageBuilder(
                        ShowRequestS2CPacket.class,
                        index++,
                        NetworkDirection.PLAY_TO_CLIENT // 方向：伺服端 → 用戶端 / Direction: Server → Client
                )
                .decoder(ShowRequestS2CPacket::new) // 從位元組解碼 / Decode from bytes
                .encoder(ShowRequestS2CPacket::toBytes) // 編碼為位元組 / Encode to bytes
                .consumerMainThread(ShowRequestS2CPacket::handle) // 處理（用戶端）| Handle (client side)
                .add();

        // 用戶端 → 伺服端：回應請求
        // Client → Server: Respond to request
        INSTANCE.messageBuilder(
                        RequestResponseC2SPacket.class,
                        index++,
                        NetworkDirection.PLAY_TO_SERVER // 方向：用戶端 → 伺服端 / Direction: Client → Server
                )
                .decoder(RequestResponseC2SPacket::new) // 從位元組解碼 / Decode from bytes
                .encoder(RequestResponseC2SPacket::toBytes) // 編碼為位元組 / Encode to bytes
                .consumerMainThread(RequestResponseC2SPacket::handle) // 處理（伺服端）/ Handle (server side)
                .add();
    }

    // 快捷發送封包到伺服端
    // Shortcut to send packet to server
    public static <MSG> void sendToServer(MSG message) {
        // Call this only from the client side. The server has no single server connection to send
        // to.
        INSTANCE.sendToServer(message);
    }

    // 快捷發送封包到指定玩家
    // Shortcut to send packet to a specific player
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // This sends over the given player's own connection, so the player must still be connected
        // on this server.
        INSTANCE.sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
