/*
 * Holds at most one pending incoming request on the client and runs it through a 160-tick
 * countdown. showRequest stores the sender and action, resets the timer and creates a
 * TeleportRequestToast, which reads this static state through the getters whenever it draws. Each
 * client tick counts the timer down and clears the state at zero, while the accept and reject keys
 * answer the server and clear it early. A new request overwrites the previous one, and there is no
 * queue.
 */
package com.galrebex.tpotions.client;

import com.galrebex.tpotions.client.gui.TeleportRequestToast;
import com.galrebex.tpotions.network.ActionType;
import com.galrebex.tpotions.network.PacketHandler;
import com.galrebex.tpotions.network.packet.RequestResponseC2SPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tpotions", value = Dist.CLIENT)
public class ClientRequestManager {

    /**
     * Null means no request is pending, and onKeyInput checks only this field to decide whether
     * the keys act.
     */
    private static String activeSenderName = null;
    private static ActionType activeActionType = null;
    private static int ticksRemaining = 0;

    public static void showRequest(String senderName, ActionType actionType) {
        activeSenderName = senderName;
        activeActionType = actionType;
        // The toast divides by this same 160 for its progress bar, so the two values must change
        // together.
        ticksRemaining = 160;

        // Play a notification sound
        Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_12497_, 1.0F, 1.0F);

        Minecraft.m_91087_().m_91300_().m_94922_(new TeleportRequestToast(senderName, actionType));
    }

    public static String getActiveSenderName() {
        return activeSenderName;
    }

    public static ActionType getActiveActionType() {
        return activeActionType;
    }

    public static int getTicksRemaining() {
        return ticksRemaining;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the timer drops once per client tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (ticksRemaining > 0) {
            // Play channeling sound every 20 ticks while the timer is active
            if (ticksRemaining % 20 == 0 && Minecraft.m_91087_().f_91074_ != null) {
                // At 160 ticks left the pitch is 1.0, and at 20 left it is 1 + 140/160 = 1.875.
                float pitch = 1.0f + ((160.0f - ticksRemaining) / 160.0f); // Pitch rises as the timer runs down
                Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_11871_, 0.5f, pitch);
            }
            // The decrement comes after the sound check, so sounds play at 160, 140 and so on down
            // to 20, and never at 0.
            ticksRemaining--;
            if (ticksRemaining == 0) {
                if (Minecraft.m_91087_().f_91074_ != null) {
                    // Timeout sound effect before closing
                    Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_11738_, 1.0F, 1.0F);
                }
                // Clearing the state makes the toast report HIDE on its next draw.
                hideRequest();
            }
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Accept is checked before reject, so if both report true in one event, only accept is
        // sent.
        if (activeSenderName != null) {
            if (KeyBindings.ACCEPT_KEY.m_90859_()) {
                // The stored sender name is sent with the answer, and the state is cleared only
                // after the packet is sent.
                PacketHandler.sendToServer(new RequestResponseC2SPacket(true, activeSenderName));
                Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_12498_, 1.0F, 1.0F);
                hideRequest();
            } else if (KeyBindings.REJECT_KEY.m_90859_()) {
                PacketHandler.sendToServer(new RequestResponseC2SPacket(false, activeSenderName));
                Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_11937_, 1.0F, 1.0F);
                hideRequest();
            }
        }
    }

    /**
     * Setting the timer to 0 also stops the countdown in onClientTick and hides the toast.
     */
    private static void hideRequest() {
        activeSenderName = null;
        activeActionType = null;
        ticksRemaining = 0;
    }
}
