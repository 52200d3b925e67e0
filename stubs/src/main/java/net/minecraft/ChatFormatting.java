// Stand-in for net.minecraft.ChatFormatting (Minecraft 1.20.1): the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_PURPLE, GOLD, DARK_GRAY, GREEN, RED, LIGHT_PURPLE, YELLOW
}
