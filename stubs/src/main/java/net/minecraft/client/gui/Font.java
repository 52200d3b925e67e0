// Stand-in for net.minecraft.client.gui.Font (Minecraft 1.20.1): 6 pixels a character, words wrapped to a width.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private static final int CHAR_WIDTH = 6;

    /**
     * Every character counts six pixels; Minecraft's font measures each glyph's own width.
     */
    public int m_92895_(String text) { return text.length() * CHAR_WIDTH; }

    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && m_92895_(line + " " + word) > maxWidth) {
                lines.add(new FormattedCharSequence(line));
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
