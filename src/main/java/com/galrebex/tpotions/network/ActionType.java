/*
 * Selects which teleport flow TeleportRequestC2SPacket asks TeleportManager to start.
 */
package com.galrebex.tpotions.network;

/**
 * 傳送請求的行為型態。
 */
public enum ActionType {
    WORMHOLE,
    SUMMON
}
