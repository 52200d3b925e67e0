// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft 1.20.1): a titled screen with buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    public final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component m_96636_() { return f_96539_; }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    /**
     * Only listed for drawing; Minecraft also registers it for input and narration.
     */
    protected <T extends Button> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    /** Presses the button that reads this text. */
    public void press(String text) {
        renderables.stream().filter(b -> b.m_6035_().getString().equals(text)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No button " + text)).m_5691_();
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : renderables) {
            button.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Draws no background here; Minecraft paints the backdrop.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    public void m_86600_() {
    }

    public boolean m_7043_() { return true; }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }
}
