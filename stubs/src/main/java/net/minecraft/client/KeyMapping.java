// Stand-in for net.minecraft.client.KeyMapping (Minecraft 1.20.1 / Forge 47): a key and its clicks not yet consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final int key;
    private int clickCount;

    /**
     * Only the key code is kept; Minecraft's KeyMapping also keeps name and category.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.key = keyCode;
    }

    public int getKey() { return key; }

    public void click() { clickCount++; }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** The key's name as GLFW gives it: letter keys in lower case. */
    public Component m_90863_() {
        return Component.m_237113_(String.valueOf((char) key).toLowerCase());
    }
}
