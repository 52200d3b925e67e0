/*
 * Declares two key mappings that default to Y for accepting and N for rejecting a request, both
 * limited to the in-game conflict context and grouped under one category. ClientRequestManager
 * polls them, and the toast prints their current bound names.
 */
package com.galrebex.tpotions.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    public static final String KEY_CATEGORY_TPOTIONS = "key.category.tpotions";
    public static final String KEY_ACCEPT_REQUEST = "key.tpotions.accept_request";
    public static final String KEY_REJECT_REQUEST = "key.tpotions.reject_request";

    public static final KeyMapping ACCEPT_KEY = new KeyMapping(KEY_ACCEPT_REQUEST,
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_Y,
            KEY_CATEGORY_TPOTIONS);

    public static final KeyMapping REJECT_KEY = new KeyMapping(KEY_REJECT_REQUEST,
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_N,
            KEY_CATEGORY_TPOTIONS);
}
