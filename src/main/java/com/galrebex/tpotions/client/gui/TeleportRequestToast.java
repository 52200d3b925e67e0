/*
 * Draws an incoming request as a 160 by 32 toast with a background, a potion icon for the action,
 * a scaled title, the sender's request text, the bound accept and reject keys, and a countdown
 * bar. The toast stores only the sender and the action. Timing and dismissal come from
 * ClientRequestManager's static state, read each time m_7172_ runs. A newer request or a key press
 * that clears that state therefore changes what this toast shows and returns, even though its own
 * fields stay the same.
 */
package com.galrebex.tpotions.client.gui;

import com.galrebex.tpotions.client.ClientRequestManager;
import com.galrebex.tpotions.client.KeyBindings;
import com.galrebex.tpotions.network.ActionType;
import com.galrebex.tpotions.registry.ItemRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class TeleportRequestToast implements Toast {

    private static final ResourceLocation TOAST_TEXTURE = new ResourceLocation("textures/gui/toasts.png");
    private final String senderName;
    private final ActionType actionType;
    /**
     * The bar below assumes this width of 160, leaving 8-pixel margins around a 144-pixel track.
     */
    private final int width = 160;
    private final int height = 32;

    public TeleportRequestToast(String senderName, ActionType actionType) {
        this.senderName = senderName;
        this.actionType = actionType;
    }

    @Override
    public int m_7828_() {
        return width;
    }

    @Override
    public int m_94899_() {
        return height;
    }

    @Override
    public Visibility m_7172_(GuiGraphics guiGraphics, ToastComponent toastComponent, long timeSinceLastVisible) {
        int ticksLeft = ClientRequestManager.getTicksRemaining();
        // The result is chosen before drawing, but everything below still draws on this call. HIDE
        // comes once the shared timer is 0 or no action type is active.
        Visibility visibility = (ticksLeft > 0 && ClientRequestManager.getActiveActionType() != null)
                ? Visibility.SHOW : Visibility.HIDE;

        Minecraft mc = toastComponent.m_94929_();

        // Draw standard toast background from vanilla assets
        guiGraphics.m_280163_(TOAST_TEXTURE, 0, 0, 0.0F, 0.0F, width, height, 256, 256);

        // Render item icon based on the specific action
        int themeColor = (actionType == ActionType.WORMHOLE) ? 0xFFB66CFF : 0xFF55D6D2;
        ItemStack icon = (actionType == ActionType.WORMHOLE)
                ? new ItemStack(ItemRegistry.WORMHOLE_POTION.get())
                : new ItemStack(ItemRegistry.SUMMONING_POTION.get());
        guiGraphics.m_280203_(icon, 8, 8);

        Component titleComp = Component.m_237115_("toast.tpotions.title");
        String actionKey = (actionType == ActionType.WORMHOLE)
                ? "toast.tpotions.wormhole.request"
                : "toast.tpotions.summoning.request";

        Component actionText = Component.m_237110_(actionKey, senderName);

        // Render texts scaled down to fit inside the toast
        guiGraphics.m_280168_().m_85836_();
        // Coordinates inside a scaled pose are in scaled units, so x 40 at 0.75 lands at 30 on the
        // toast, to the right of the icon drawn at 8.
        guiGraphics.m_280168_().m_85841_(0.75F, 0.75F, 1.0F);
        guiGraphics.m_280614_(mc.f_91062_, titleComp, 40, 8, themeColor, true);
        guiGraphics.m_280168_().m_85849_();

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(0.65F, 0.65F, 1.0F);
        // Text wraps at 193 scaled units, which is about 125 toast pixels at 0.65. Each wrapped
        // line is drawn at the same 46,21, which is about 30 by 13.7 on the toast.
        for (var line : mc.f_91062_.m_92923_(actionText, 193)) {
            guiGraphics.m_280649_(mc.f_91062_, line, 46, 21, 0xFFFFFF, false);
        }
        guiGraphics.m_280168_().m_85849_();

        // Fetch the bound keys and render them as text keybind hints
        String acceptKeyName = KeyBindings.ACCEPT_KEY.m_90863_().getString().toUpperCase();
        String rejectKeyName = KeyBindings.REJECT_KEY.m_90863_().getString().toUpperCase();

        Component keysComp = Component.m_237110_("toast.tpotions.accept_reject", acceptKeyName, rejectKeyName)
                .m_130940_(ChatFormatting.YELLOW);

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(0.65F, 0.65F, 1.0F);
        // A y of 32 at 0.65 scale lands at about 20.8 on the toast, below the request text.
        guiGraphics.m_280614_(mc.f_91062_, keysComp, 46, 32, 0xFFFFFF, true);
        guiGraphics.m_280168_().m_85849_();

        // Render a progress bar of the countdown timer at the bottom
        float progress = Math.max(0.0f, Math.min(1.0f, ticksLeft / 160.0f));
        int timerWidth = (int) (144.0f * progress);
        // The bar is skipped at width 0, which happens at 0 ticks and also at 1 tick left, since
        // 144/160 truncates to 0.
        if (timerWidth > 0) {
            guiGraphics.m_280509_(8, 31, 8 + timerWidth, 32, themeColor);
        }

        return visibility;
    }
}
