// Stand-in for net.minecraft.network.chat.FormattedText (Minecraft 1.20.1): text with a plain string form.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
