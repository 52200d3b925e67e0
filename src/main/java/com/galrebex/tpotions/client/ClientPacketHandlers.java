/*
 * Static entry points that pass received data to client code: one builds a PlayerSelectionScreen
 * from a list of names and an action type, the other forwards a sender and action to
 * ClientRequestManager.
 */
package com.galrebex.tpotions.client;

import com.galrebex.tpotions.client.gui.PlayerSelectionScreen;
import com.galrebex.tpotions.network.ActionType;

import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientPacketHandlers {

    /**
     * The private constructor keeps this class static-only.
     */
    private ClientPacketHandlers() {}

    public static void openPlayerSelection(List<String> players, ActionType actionType) {
        Minecraft.m_91087_().m_91152_(new PlayerSelectionScreen(players, actionType));
    }

    public static void showRequest(String senderName, ActionType actionType) {
        ClientRequestManager.showRequest(senderName, actionType);
    }
}
