// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1): the one client, playing as the player its last packet was for.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.library.load.registration.RecipeRegistration;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public Player f_91074_;
    public Level f_91073_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    /** The key mappings of the client's options. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /** The recipes JEI shows, from its last reload. */
    public RecipeRegistration jeiRecipes;
    private final ToastComponent toasts = new ToastComponent(this);
    /**
     * The GUI size is fixed here, unlike Minecraft, where it follows the window and GUI scale.
     */
    private final int guiScaledWidth = 427;
    private final int guiScaledHeight = 240;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, guiScaledWidth, guiScaledHeight);
        }
    }

    public ToastComponent m_91300_() { return toasts; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** A key goes down: the mappings bound to it count a click, then Forge's key event is posted. */
    public void pressKey(int keyCode) {
        keyMappings.stream().filter(key -> key.getKey() == keyCode).forEach(KeyMapping::click);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, 1, 0));
    }
}
