// Stand-in for net.minecraft.util.FormattedCharSequence (Minecraft 1.20.1): one line of wrapped text.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
