// Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft 1.20.1): no renderer; the text drawn is recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    /** Every piece of text drawn, in order. */
    public final List<String> drawnText = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    /**
     * Draws nothing, unlike Minecraft's blit of the texture region.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    /**
     * Renders no item here.
     */
    public void m_280203_(ItemStack stack, int x, int y) {
    }

    /**
     * Fills nothing; Minecraft draws the coloured rectangle.
     */
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return draw(font, text.getString(), x);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        return draw(font, text.text(), x);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        draw(font, text.getString(), x - font.m_92895_(text.getString()) / 2);
    }

    private int draw(Font font, String text, int x) {
        drawnText.add(text);
        return x + font.m_92895_(text);
    }
}
