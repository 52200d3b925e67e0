// Stand-in for net.minecraft.client.gui.components.toasts.ToastComponent (Minecraft 1.20.1): the toasts shown; a hidden one goes.
package net.minecraft.client.gui.components.toasts;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class ToastComponent {
    private final Minecraft minecraft;
    private final Map<Toast, Long> shownSince = new LinkedHashMap<>();

    public ToastComponent(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * Shows at once with no queue or slot limit, unlike Minecraft's queued toasts.
     */
    public void m_94922_(Toast toast) { shownSince.put(toast, System.currentTimeMillis()); }

    public Minecraft m_94929_() { return minecraft; }

    public void m_94920_(GuiGraphics graphics) {
        long now = System.currentTimeMillis();
        shownSince.entrySet().removeIf(e -> e.getKey().m_7172_(graphics, this, now - e.getValue()) == Toast.Visibility.HIDE);
    }
}
