/*
 * Registers a command tree, tpotions_dummy, for testing. Its spawn subcommand creates a Husk at
 * the command source's coordinates carrying the text Dummy_Husk. Its force_summon_me and
 * force_wormhole_me subcommands find the matching Husk in the caller's level with the lowest
 * m_20280_ value against the caller and pass it, with the player, to TeleportManager. The
 * Summoning and Wormhole potions list husks by the same Dummy_Husk substring, so spawn must run
 * before anything can be found. Each executor returns 1 whether or not it did anything.
 */
package com.galrebex.tpotions.command;

import com.galrebex.tpotions.system.TeleportManager;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;

public class DebugCommand {
    /**
     * The whole tree is built in one dispatcher.register call, and the requires predicate sits on
     * the root node, so it gates all three subcommands at once.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("tpotions_dummy")
                        .requires(source -> source.m_6761_(2)) // Solo OPs
                        .then(Commands.m_82127_("spawn")
                                .executes(context -> {
                                    CommandSourceStack source = context.getSource();
                                    // m_20615_ may return null; nothing is then spawned or
                                    // reported, and the command still returns 1.
                                    Husk husk = EntityType.f_20458_.m_20615_(source.m_81372_());
                                    if (husk != null) {
                                        // The husk is placed at the three raw components of
                                        // source.m_81371_(), before it is added to the level
                                        // below.
                                        husk.m_6034_(source.m_81371_().f_82479_, source.m_81371_().f_82480_, source.m_81371_().f_82481_);
                                        husk.m_21557_(true);               // Está congelado (no camina ni ataca)
                                        husk.m_21530_();                   // No despawnea solo
                                        husk.m_20331_(true);               // No recibe daño
                                        // This text must keep containing Dummy_Husk, because both
                                        // force_* subcommands and both potion selectors match
                                        // husks with contains on exactly that string.
                                        husk.m_6593_(Component.m_237113_("Dummy_Husk"));
                                        husk.m_20340_(true);               // Muestra su nombre flotando arriba
                                        // All flags and the name are set before m_7967_ adds the
                                        // husk, so it enters the level already configured.
                                        source.m_81372_().m_7967_(husk);
                                        source.m_288197_(() -> Component.m_237113_("¡Husk de pruebas (Dummy_Husk) generado correctamente!"), true);
                                    }
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("force_summon_me")
                                .executes(context -> {
                                    CommandSourceStack source = context.getSource();
                                    ServerPlayer player = source.m_81375_();

                                    Husk dummy = null;
                                    // Linear scan over every entity from m_8583_ of the player's
                                    // level. A Husk qualifies when m_8077_ holds and its m_7770_
                                    // text contains Dummy_Husk, so a text like Dummy_Husk_2 also
                                    // matches.
                                    for (Entity e : player.m_284548_().m_8583_()) {
                                        if (e instanceof Husk z && z.m_8077_() && z.m_7770_().getString().contains("Dummy_Husk")) {
                                            // Keeps the candidate with the smallest m_20280_ value
                                            // against the player; because the comparison is
                                            // strict, the first one scanned wins a tie, e.g.
                                            // values 9, 4, 4 keep the second husk.
                                            if (dummy == null || z.m_20280_(player) < dummy.m_20280_(player)) {
                                                dummy = z;
                                            }
                                        }
                                    }

                                    if (dummy != null) {
                                        // The husk is passed first and the player second; the
                                        // message below is sent only when a husk was found.
                                        TeleportManager.forceSummonEntity(dummy, player);
                                        source.m_288197_(() -> Component.m_237113_("¡El Dummy_Husk te ha mandado petición de Summon!"), true);
                                    } else {
                                        source.m_81352_(Component.m_237113_("No se encontró ningún Dummy_Husk cerca."));
                                    }
                                    return 1;
                                })
                        )
                .then(Commands.m_82127_("force_wormhole_me")
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            ServerPlayer player = source.m_81375_();

                            Husk dummy = null;
                            // Same nearest-match search as force_summon_me, written out a second
                            // time, so a change to the matching rule has to be made in both
                            // places.
                            for (Entity e : player.m_284548_().m_8583_()) {
                                if (e instanceof Husk z && z.m_8077_() && z.m_7770_().getString().contains("Dummy_Husk")) {
                                    if (dummy == null || z.m_20280_(player) < dummy.m_20280_(player)) {
                                        dummy = z;
                                    }
                                }
                            }

                            if (dummy != null) {
                                // Identical to the summon branch except that it calls
                                // forceWormholeEntity and sends a different feedback text.
                                TeleportManager.forceWormholeEntity(dummy, player);
                                source.m_288197_(() -> Component.m_237113_("¡El Dummy_Husk te ha mandado petición de Wormhole!"), true);
                            } else {
                                source.m_81352_(Component.m_237113_("No se encontró ningún Dummy_Husk cerca."));
                            }
                            return 1;
                        })
                )
        );
    }
}
