package com.galrebex.tpotions;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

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

/** Loads the mod once, as a client, and starts a server in a new world folder, with the given server config. */
final class Game {
    /**
     * Static, so the mod loads once per JVM and every Game reuses this client. A load failure
     * surfaces as ExceptionInInitializerError the first time Game is used.
     */
    static final Minecraft CLIENT = load();
    final MinecraftServer server;

    /**
     * A fresh temporary folder per world, so no state carries over between tests.
     */
    Game(String serverConfig) throws Exception {
        Path world = Files.createTempDirectory("tpotions-world");
        Files.createDirectories(world.resolve("serverconfig"));
        // The config must be on disk before start, because start is when the server reads it.
        Files.writeString(world.resolve("serverconfig/tpotions-server.toml"), serverConfig);
        server = new MinecraftServer(world);
        server.start();
        CLIENT.m_91152_(null);
        toast(); // a toast left by an earlier world goes
    }

    private static Minecraft load() {
        try {
            ModLoader.load(Dist.CLIENT);
            return Minecraft.m_91087_();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Joins the player, then moves it to the given point.
     */
    ServerPlayer join(String name, double x, double y, double z) {
        ServerPlayer player = server.m_6846_().join(name);
        player.m_6021_(x, y, z);
        return player;
    }

    static ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)));
    }

    static ItemStack hold(ServerPlayer player, String id) {
        ItemStack stack = stack(id);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            CLIENT.tick();
        }
    }

    void run(ServerPlayer player, String command) {
        server.m_129892_().performPrefixedCommand(player.m_20203_(), command);
    }

    /** The text of the toasts still on screen after a frame (a toast that hides is drawn one last time, then goes). */
    static List<String> toast() {
        // The first draw lets a hiding toast show one last time. Only the second draw's text is
        // returned.
        CLIENT.m_91300_().m_94920_(new GuiGraphics());
        GuiGraphics graphics = new GuiGraphics();
        CLIENT.m_91300_().m_94920_(graphics);
        return graphics.drawnText;
    }

    /** The buttons of the open screen. */
    static List<String> buttons() {
        // Gives an empty list when no screen is open.
        return CLIENT.f_91080_ == null ? List.of() : CLIENT.f_91080_.renderables.stream().map(b -> b.m_6035_().getString()).toList();
    }

    static String at(Entity entity) {
        return String.format("%.1f %.1f %.1f %s", entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_9236_().m_46472_().location());
    }

    /**
     * For example, max damage 3 with damage 1 leaves 2 uses.
     */
    static int usesLeft(ItemStack potion) {
        return potion.getMaxDamage() - potion.m_41773_();
    }
}
