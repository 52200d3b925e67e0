/*
 * Drives the /tpotions_dummy command as Alex. An operator at level 4 can spawn a Husk named
 * Dummy_Husk at Alex's spot, then make it send Alex a summoning or wormhole request, which Alex
 * accepts with Y on the shared client. Without a nearby dummy the command only reports that in
 * chat, and at level 0 the command isn't known.
 */
package com.galrebex.tpotions;

import static com.galrebex.tpotions.Game.CLIENT;
import static com.galrebex.tpotions.Game.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class DebugCommandTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own world and its own
     * Alex. The empty constructor exists only to declare the Exception that Game's constructor
     * throws.
     */
    private final Game game = new Game("");
    private final ServerPlayer alex = game.join("Alex", 10.5, 64, 10.5);

    DebugCommandTest() throws Exception {
    }

    /**
     * Collects every Husk among the entities of Alex's level.
     */
    private List<Husk> husks() {
        return StreamSupport.stream(alex.m_284548_().m_8583_().spliterator(), false)
                .filter(Husk.class::isInstance).map(Husk.class::cast).toList();
    }

    @Test
    void anOpSpawnsAFrozenDummyThatSendsRequests() {
        alex.permissionLevel = 4;
        game.run(alex, "/tpotions_dummy spawn");
        Husk dummy = husks().get(0);
        assertEquals(at(alex), at(dummy));
        assertEquals("Dummy_Husk", dummy.m_7770_().getString());
        assertTrue(dummy.m_21525_() && dummy.m_20147_() && dummy.m_21532_());
        assertTrue(alex.chat.contains("¡Husk de pruebas (Dummy_Husk) generado correctamente!"));

        ItemStack potion = Game.hold(alex, "tpotions:summoning_potion");
        alex.m_6021_(-20.5, 70, 3.5);
        game.run(alex, "/tpotions_dummy force_summon_me");
        assertTrue(Game.toast().contains("Dummy_Husk wants to summon you"), Game.toast().toString());
        CLIENT.pressKey(GLFW.GLFW_KEY_Y);
        // The summon moves Alex to the dummy 60 ticks after Y; the wormhole below takes 40 ticks
        // and brings the dummy to Alex instead.
        game.tick(60);
        assertEquals(at(dummy), at(alex));

        alex.m_6021_(-20.5, 70, 3.5);
        game.run(alex, "/tpotions_dummy force_wormhole_me");
        CLIENT.pressKey(GLFW.GLFW_KEY_Y);
        game.tick(40);
        assertEquals(at(alex), at(dummy));
        assertEquals(3, Game.usesLeft(potion));
    }

    @Test
    void withoutADummyOrAsANonOpNothingHappens() {
        alex.permissionLevel = 4;
        game.run(alex, "/tpotions_dummy force_summon_me");
        assertTrue(alex.chat.contains("No se encontró ningún Dummy_Husk cerca."));

        alex.permissionLevel = 0;
        game.run(alex, "/tpotions_dummy spawn");
        assertTrue(husks().isEmpty());
        // At level 0 the command isn't available, so the server answers with its generic
        // unknown-command text.
        assertTrue(alex.chat.get(alex.chat.size() - 1).startsWith("Unknown or incomplete command"));
    }
}
