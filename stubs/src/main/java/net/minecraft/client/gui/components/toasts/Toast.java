// Stand-in for net.minecraft.client.gui.components.toasts.Toast (Minecraft 1.20.1): a notification in the corner.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.gui.GuiGraphics;

public interface Toast {
    enum Visibility { SHOW, HIDE }

    Visibility m_7172_(GuiGraphics graphics, ToastComponent toastComponent, long timeSinceLastVisible);

    default int m_7828_() { return 160; }

    default int m_94899_() { return 32; }
}
