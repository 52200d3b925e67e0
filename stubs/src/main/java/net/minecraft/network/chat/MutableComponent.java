// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1): translatable keys read through Language.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = format;
        return this;
    }

    @Override
    public String getString() {
        if (key == null) {
            return literal;
        }
        String template = Language.get(key);
        Object[] shown = Arrays.stream(args).map(a -> a instanceof FormattedText text ? text.getString() : a).toArray();
        try {
            // Java's String.format accepts any format conversion, where the game reads only %s,
            // %n$s and %% in translations.
            return String.format(template, shown);
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    @Override
    public String toString() { return getString(); }
}
