/*
 * A screen that lists player names as buttons. Choosing one sends a TeleportRequestC2SPacket with
 * that name and the action type, and a cancel button sits near the bottom. A 120-tick counter,
 * advanced in m_86600_, drives the countdown text, the rising tick sounds and the auto-close. The
 * same method places a ring of particles around the local player on each tick. The success flag,
 * set only by a player button, tells m_7379_ whether to play its sound.
 */
package com.galrebex.tpotions.client.gui;

import com.galrebex.tpotions.network.ActionType;
import com.galrebex.tpotions.network.PacketHandler;
import com.galrebex.tpotions.network.packet.TeleportRequestC2SPacket;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

import org.joml.Vector3f;

public class PlayerSelectionScreen extends Screen {

    private final List<String> players;
    private final ActionType actionType;
    /**
     * Counts this screen's ticks, and at 120 the screen ends itself.
     */
    private int ticksOpen = 0;
    /**
     * Set only when a player button is pressed, so m_7379_ skips its sound after a pick.
     */
    private boolean success = false;

    public PlayerSelectionScreen(List<String> players, ActionType actionType) {
        // WORMHOLE gets the teleport title key, and any other action gets the summon title key.
        super(Component.m_237115_(actionType == ActionType.WORMHOLE ? "gui.tpotions.select_teleport" : "gui.tpotions.select_summon"));
        this.players = players;
        this.actionType = actionType;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Buttons start a quarter of the way down and step 24 pixels each (20 tall plus a 4-pixel
        // gap), so with a height of 240 they sit at 60, 84, 108 and so on.
        int yOffset = this.f_96544_ / 4;

        for (String player : players) {
            // Each lambda captures its own player name, and subtracting 100 from half the width
            // centres the 200-wide button.
            this.m_142416_(Button.m_253074_(Component.m_237113_(player), button -> {
                // success is set before the packet is sent and before m_91152_ runs.
                success = true;
                PacketHandler.sendToServer(new TeleportRequestC2SPacket(player, actionType));
                this.f_96541_.m_91152_(null);
            }).m_252987_(this.f_96543_ / 2 - 100, yOffset, 200, 20).m_253136_());
            yOffset += 24;
        }

        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.tpotions.cancel"), button -> {
            this.f_96541_.m_91152_(null);
        }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 40, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 40, 0xFFFFFF);

        // Auto-close timer warning
        int secondsLeft = (120 - ticksOpen) / 20;
        Component timerText = Component.m_237110_("gui.tpotions.closing", secondsLeft).m_130940_(ChatFormatting.RED);
        guiGraphics.m_280653_(this.f_96547_, timerText, this.f_96543_ / 2, 20, 0xFFFFFF);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        ticksOpen++;

        // Play GUI opening sound
        if (ticksOpen == 1 && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12286_, 1.0F, 1.0F);
        }

        // Play timer tick sound every 20 ticks (1 second)
        if (ticksOpen % 20 == 0 && this.f_96541_.f_91074_ != null) {
            // Pitch climbs from about 1.17 at tick 20 to 2.0 at tick 120; the sound at 120 still
            // plays because this check runs before the close check.
            float pitch = 1.0f + (ticksOpen / 120.0f); // Increase pitch slightly as time runs out
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11871_, 0.5f, pitch);
        }

        // At 120 the final sound plays and the method returns before spawning any particles.
        if (ticksOpen >= 120) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11738_, 1.0F, 1.0F);
            this.f_96541_.m_91152_(null);
            return;
        }

        // Spawn particles around the player to indicate the active selection screen
        if (this.f_96541_.f_91074_ != null && this.f_96541_.f_91073_ != null) {
            int particleCount = 20;
            double radius = 1.0;
            // Each tick advances the angle by 2π/20, so the point circles once every 20 ticks at
            // radius 1; at tick 5 the angle is π/2, which gives offsets of about (0, 1).
            double angle = (ticksOpen * Math.PI * 2) / particleCount;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;

            // WORMHOLE spawns three particles offset by 0.2, 1.0 and 1.8 on the middle coordinate,
            // each with trailing arguments 0, 0.1, 0. Any other action spawns one dust particle at
            // offset 1.0 with trailing arguments of zero.
            if (actionType == ActionType.WORMHOLE) {
                this.f_96541_.f_91073_.m_7106_(ParticleTypes.f_123789_, 
                    this.f_96541_.f_91074_.m_20185_() + offsetX, 
                    this.f_96541_.f_91074_.m_20186_() + 0.2, 
                    this.f_96541_.f_91074_.m_20189_() + offsetZ, 
                    0.0, 0.1, 0.0);

                this.f_96541_.f_91073_.m_7106_(ParticleTypes.f_123789_, 
                    this.f_96541_.f_91074_.m_20185_() + offsetX, 
                    this.f_96541_.f_91074_.m_20186_() + 1.0, 
                    this.f_96541_.f_91074_.m_20189_() + offsetZ, 
                    0.0, 0.1, 0.0);

                this.f_96541_.f_91073_.m_7106_(ParticleTypes.f_123789_, 
                    this.f_96541_.f_91074_.m_20185_() + offsetX, 
                    this.f_96541_.f_91074_.m_20186_() + 1.8, 
                    this.f_96541_.f_91074_.m_20189_() + offsetZ, 
                    0.0, 0.1, 0.0);
            } else {
                // A new dust option of size 1.0 is built on every tick.
                DustParticleOptions tealDust = new DustParticleOptions(
                    new Vector3f(0.18431373f, 0.5372549f, 0.5294118f), 1.0f);
                this.f_96541_.f_91073_.m_7106_(tealDust, 
                    this.f_96541_.f_91074_.m_20185_() + offsetX, 
                    this.f_96541_.f_91074_.m_20186_() + 1.0, 
                    this.f_96541_.f_91074_.m_20189_() + offsetZ, 
                    0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    public boolean m_7043_() {
        return false; // Allow the game to run in the background
    }

    @Override
    public void m_7379_() {
        // The sound plays only when no player button was pressed, and the null checks keep it from
        // running without a client or a player. super is called in every case.
        if (!this.success && this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11937_, 1.0F, 1.0F);
        }
        super.m_7379_();
    }
}
