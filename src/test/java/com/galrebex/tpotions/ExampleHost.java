/*
 * Runs one wormhole request from start to finish outside JUnit and prints each step. It loads the
 * mod as a client, starts a server in a temporary world, gives Alex a Wormhole Potion and moves
 * Steve away. One client object serves both players, so Alex's selection screen and Steve's toast
 * are both read from the same Minecraft instance.
 */
package com.galrebex.tpotions;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

/**
 * Plays the game's part for one Wormhole request: Alex drinks, picks Steve, Steve accepts, Alex arrives.
 */
public class ExampleHost {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        Minecraft client = Minecraft.m_91087_();
        // No serverconfig file is written here, unlike in Game, so the mod's config defaults
        // apply.
        MinecraftServer server = new MinecraftServer(Files.createTempDirectory("tpotions-world"));
        server.start();

        ServerPlayer alex = server.m_6846_().join("Alex");
        ServerPlayer steve = server.m_6846_().join("Steve");
        steve.m_6021_(40.5, 70, -12.5);
        ItemStack potion = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("tpotions", "wormhole_potion")));
        alex.m_21008_(InteractionHand.MAIN_HAND, potion);
        System.out.println("Alex holds a " + potion.m_41720_().m_7626_(potion).getString() + " at " + where(alex) + ", Steve stands at " + where(steve));

        alex.useItem(InteractionHand.MAIN_HAND);
        System.out.println("Alex drinks it and sees \"" + client.f_91080_.m_96636_().getString() + "\" with the buttons "
                + client.f_91080_.renderables.stream().map(b -> b.m_6035_().getString()).toList());

        client.f_91080_.press("Steve");
        GuiGraphics toast = new GuiGraphics();
        // Drawing the toasts into a new GuiGraphics is how their text is captured in drawnText.
        client.m_91300_().m_94920_(toast);
        System.out.println("Alex clicks Steve; Steve's toast reads " + toast.drawnText);

        client.pressKey(GLFW.GLFW_KEY_Y);
        System.out.println("Steve presses Y; Alex levitates and waits 40 ticks");
        // 40 ticks is the wormhole delay seen in the tests, and server and client are ticked
        // together so that both advance.
        for (int tick = 0; tick < 40; tick++) {
            server.tick();
            client.tick();
        }
        System.out.println("Alex now stands at " + where(alex) + ", Steve at " + where(steve));
        System.out.println("Alex reads: " + alex.actionBar.get(alex.actionBar.size() - 1));
        // Uses left is the maximum damage minus the damage taken, the same sum as Game.usesLeft.
        System.out.println("The potion has " + (potion.getMaxDamage() - potion.m_41773_()) + " of " + potion.getMaxDamage() + " uses left");
    }

    private static String where(Entity entity) {
        // For example, Steve prints as (40.5, 70.0, -12.5) in minecraft:overworld.
        return String.format("(%.1f, %.1f, %.1f) in %s", entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                entity.m_9236_().m_46472_().location());
    }
}
