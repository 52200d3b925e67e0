/*
 * Plays whole Wormhole and Summoning requests between Alex, Steve and named Husks, with one shared
 * client acting for every player. Drinking opens the selection screen, a pick sends the request,
 * and the target sees a toast and answers with Y or N. The tests pin the timings: the screen
 * closes after 120 ticks, a wormhole lands after 40 ticks and a summon after 60, and an unanswered
 * request is gone after 160 ticks on the server and on the client. They also cover refusals:
 * cooldown, an empty hand, an offline target and a lone player.
 */
package com.galrebex.tpotions;

import static com.galrebex.tpotions.Game.CLIENT;
import static com.galrebex.tpotions.Game.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrebex.tpotions.network.ActionType;
import com.galrebex.tpotions.network.PacketHandler;
import com.galrebex.tpotions.network.packet.TeleportRequestC2SPacket;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TeleportRequestTest {
    private final Game game = new Game("");
    private final ServerPlayer alex = game.join("Alex", 0.5, 64, 0.5);
    private final ServerPlayer steve = game.join("Steve", 30.5, 70, -9.5);

    TeleportRequestTest() throws Exception {
    }

    /**
     * Adds a Husk named Dummy_Husk at the given spot in Alex's level. The screen lists it as
     * Dummy_Husk_ followed by the number that m_19879_ returns.
     */
    private Husk dummy(double x, double y, double z) {
        Husk husk = EntityType.f_20458_.m_20615_(alex.m_284548_());
        husk.m_6034_(x, y, z);
        husk.m_6593_(Component.m_237113_("Dummy_Husk"));
        alex.m_284548_().m_7967_(husk);
        return husk;
    }

    @Test
    void wormholeTakesTheDrinkerToTheTargetOnceAccepted() {
        Husk husk = dummy(5, 64, 5);
        // Steve moves to the nether, so the wormhole also has to carry Alex across levels.
        steve.m_8999_(game.server.m_129880_(Level.f_46429_), 30.5, 70, -9.5, 90, 0);
        ItemStack potion = Game.hold(alex, "tpotions:wormhole_potion");

        alex.useItem(InteractionHand.MAIN_HAND);
        // Steve comes before the dummy, and Cancel is last.
        assertEquals(List.of("Steve", "Dummy_Husk_" + husk.m_19879_(), "Cancel"), Game.buttons());
        CLIENT.f_91080_.press("Steve");
        assertNull(CLIENT.f_91080_);
        // A pick closes the screen at once, and the toast read from the shared client is the one
        // Steve sees.
        assertTrue(Game.toast().contains("Alex wants to travel to you"), Game.toast().toString());

        CLIENT.pressKey(GLFW.GLFW_KEY_Y);
        game.tick(39);
        assertEquals("0.5 64.0 0.5 minecraft:overworld", at(alex));
        assertNotNull(alex.m_21124_(MobEffects.f_19620_));
        game.tick(1);
        // At tick 39 Alex is still at the start with an effect on. At tick 40 Alex has Steve's
        // exact position and level, and the potion has spent one use.
        assertEquals(at(steve), at(alex));
        assertEquals("30.5 70.0 -9.5 minecraft:the_nether", at(alex));
        assertTrue(alex.actionBar.contains("You travelled to Steve"));
        assertEquals(2, Game.usesLeft(potion));

        alex.useItem(InteractionHand.MAIN_HAND); // on cooldown
        assertNull(CLIENT.f_91080_);
    }

    @Test
    void summoningBringsTheTargetToTheDrinker() {
        Game.hold(alex, "tpotions:summoning_potion");
        alex.useItem(InteractionHand.MAIN_HAND);
        CLIENT.f_91080_.press("Steve");
        assertTrue(Game.toast().contains("Alex wants to summon you"));

        CLIENT.pressKey(GLFW.GLFW_KEY_Y);
        game.tick(59);
        assertEquals("30.5 70.0 -9.5 minecraft:overworld", at(steve));
        game.tick(1);
        // Steve is moved to Alex's spot at tick 60, and each side gets its own message: Steve in
        // chat, Alex in the action bar.
        assertEquals("0.5 64.0 0.5 minecraft:overworld", at(steve));
        assertTrue(steve.chat.contains("You were summoned by Alex"));
        assertTrue(alex.actionBar.contains("You summoned Steve"));
    }

    @Test
    void aDummyHuskIsSummonedWithoutBeingAsked() {
        Husk husk = dummy(-20, 64, 3);
        Game.hold(alex, "tpotions:summoning_potion");
        alex.useItem(InteractionHand.MAIN_HAND);
        // Picking a dummy moves it with no toast and no answer.
        CLIENT.f_91080_.press("Dummy_Husk_" + husk.m_19879_());
        // Sent straight to the server, bypassing the screen; the first request's cooldown still
        // refuses it, so Steve gets no toast either.
        PacketHandler.sendToServer(new TeleportRequestC2SPacket("Steve", ActionType.SUMMON)); // a second request, on cooldown
        assertEquals(List.of(), Game.toast());
        game.tick(60);
        assertEquals(at(alex), at(husk));
    }

    @Test
    void aRejectedOrLapsedRequestMovesNoOne() {
        Game.hold(alex, "tpotions:wormhole_potion");
        alex.useItem(InteractionHand.MAIN_HAND);
        CLIENT.f_91080_.press("Steve");
        CLIENT.pressKey(GLFW.GLFW_KEY_N);
        // 60 ticks is as long as either move delay, yet after N Alex hasn't moved.
        game.tick(60);
        assertEquals("0.5 64.0 0.5 minecraft:overworld", at(alex));

        game.tick(200); // the cooldown ends
        alex.useItem(InteractionHand.MAIN_HAND);
        CLIENT.f_91080_.press("Steve");
        for (int i = 0; i < 160; i++) {
            game.server.tick(); // Steve's client falls behind: the server lets the request lapse first
        }
        // This Y answers a request the server has already dropped, so nothing happens.
        CLIENT.pressKey(GLFW.GLFW_KEY_Y);
        game.tick(60);
        assertEquals("0.5 64.0 0.5 minecraft:overworld", at(alex));

        alex.useItem(InteractionHand.MAIN_HAND);
        CLIENT.f_91080_.press("Steve");
        for (int i = 0; i < 160; i++) {
            CLIENT.tick(); // and on the client
        }
        assertEquals(List.of(), Game.toast());
    }

    @Test
    void aRequestNeedsThePotionInHandAndAnOnlineTarget() {
        ItemStack potion = Game.hold(alex, "tpotions:wormhole_potion");
        alex.useItem(InteractionHand.MAIN_HAND);
        // A potion in the off hand still counts as held, so the Herobrine request gets as far as
        // the online check.
        alex.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        alex.m_21008_(InteractionHand.OFF_HAND, potion);
        PacketHandler.sendToServer(new TeleportRequestC2SPacket("Herobrine", ActionType.WORMHOLE));
        assertTrue(alex.chat.contains("Herobrine is not online"));

        alex.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // The screen from the first drink is still open. The hand is checked again when the pick
        // arrives, and an empty hand stops the request before Steve sees anything.
        CLIENT.f_91080_.press("Steve");
        assertTrue(alex.actionBar.contains("You must hold the potion in your hand"));
        assertEquals(List.of(), Game.toast());
    }

    @Test
    void alonePlayerGetsNoScreen() throws Exception {
        // A separate world in which Sam is the only player, so no one can be listed.
        Game alone = new Game("");
        ServerPlayer sam = alone.join("Sam", 0, 64, 0);
        Game.hold(sam, "tpotions:summoning_potion");
        sam.useItem(InteractionHand.MAIN_HAND);
        assertNull(CLIENT.f_91080_);
        assertTrue(sam.actionBar.contains("There is no one online to summon"));
    }

    @Test
    void theSelectionScreenClosesByItselfOrOnCancel() {
        Game.hold(alex, "tpotions:wormhole_potion");
        alex.useItem(InteractionHand.MAIN_HAND);
        game.tick(119);
        assertNotNull(CLIENT.f_91080_);
        game.tick(1);
        assertNull(CLIENT.f_91080_);

        alex.useItem(InteractionHand.MAIN_HAND);
        CLIENT.f_91080_.press("Cancel");
        assertNull(CLIENT.f_91080_);
        assertEquals(List.of(), Game.toast());
        alex.useItem(InteractionHand.MAIN_HAND); // no request, so no cooldown
        assertNotNull(CLIENT.f_91080_);
    }
}
