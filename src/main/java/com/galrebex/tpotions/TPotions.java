/*
 * Sets the mod up when the loader constructs it. The constructor attaches the item registry and
 * the loot-modifier serializers to the mod event bus, registers the server config and the network
 * packets, and subscribes TeleportManager to the Forge event bus. The loader finds the two nested
 * classes through their annotations: one adds the debug command whenever commands are registered,
 * and the other adds two key mappings on the client only.
 */
package com.galrebex.tpotions;

import com.galrebex.tpotions.client.KeyBindings;
import com.galrebex.tpotions.command.DebugCommand;
import com.galrebex.tpotions.config.Config;
import com.galrebex.tpotions.loot.ModLootModifiers;
import com.galrebex.tpotions.network.PacketHandler;
import com.galrebex.tpotions.registry.ItemRegistry;
import com.galrebex.tpotions.system.TeleportManager;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * TPotions 的主類別：註冊物品、戰利品修改器、伺服端設定、封包、傳送管理與除錯指令。
 */
@Mod("tpotions")
public class TPotions {

    public TPotions() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ItemRegistry.register(modEventBus);
        ModLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        // Type SERVER means Forge reads this config separately for each world, from that world's
        // serverconfig folder once a server starts; the tests' Game writes tpotions-server.toml
        // there for that reason.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.SERVER_CONFIG);
        PacketHandler.register();

        // Passing the class object rather than an instance subscribes only its static
        // @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(TeleportManager.class);
    }

    @Mod.EventBusSubscriber(modid = "tpotions")
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            DebugCommand.register(event.getDispatcher());
        }
    }

    /**
     * Dist.CLIENT means this class is only loaded on a physical client, where key mappings exist.
     */
    @Mod.EventBusSubscriber(modid = "tpotions", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(KeyBindings.ACCEPT_KEY);
            event.register(KeyBindings.REJECT_KEY);
        }
    }
}
