/*
 * Covers the Return Potion and the Unstable Magic Brew for Alex, with a fresh world for each test.
 * Return takes Alex from the nether to the bed's respawn point, or else to a safe spot near world
 * spawn. It spends no use when it finds nowhere to go, and it refuses a second drink for 40 ticks.
 * The brew applies an effect and leaves an Items.f_42590_, except in creative.
 */
package com.galrebex.tpotions;

import static com.galrebex.tpotions.Game.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ReturnAndBrewTest {
    private final Game game = new Game("");
    private final ServerLevel overworld = game.server.m_129783_();
    private final ServerLevel nether = game.server.m_129880_(Level.f_46429_);
    private final ServerPlayer alex = game.join("Alex", 0.5, 64, 0.5);

    ReturnAndBrewTest() throws Exception {
    }

    @Test
    void returnTakesTheDrinkerToItsBed() {
        overworld.m_46597_(new BlockPos(100, 70, 100), Blocks.RED_BED.m_49966_());
        alex.m_9158_(Level.f_46428_, new BlockPos(100, 70, 100), 0, false, false);
        alex.m_8999_(nether, 5.5, 40, 5.5, 0, 0);
        ItemStack potion = Game.hold(alex, "tpotions:return_potion");

        alex.useItem(InteractionHand.MAIN_HAND);
        // Alex lands centred on the block above the bed: a bed at (100, 70, 100) gives 100.5 71.0
        // 100.5.
        assertEquals("100.5 71.0 100.5 minecraft:overworld", at(alex));
        assertTrue(alex.actionBar.contains("You returned home"));
        assertEquals(2, Game.usesLeft(potion));

        alex.m_8999_(nether, 5.5, 40, 5.5, 0, 0);
        // 39 ticks after the first drink the potion is still cooling down, and one more tick ends
        // the cooldown.
        game.tick(39);
        alex.useItem(InteractionHand.MAIN_HAND); // on cooldown
        assertEquals("5.5 40.0 5.5 minecraft:the_nether", at(alex));
        game.tick(1);
        alex.useItem(InteractionHand.MAIN_HAND);
        game.tick(40);
        // The third drink happens at home in the overworld and still uses up the potion, leaving
        // an empty hand and one Items.f_42590_.
        alex.useItem(InteractionHand.MAIN_HAND);
        assertTrue(alex.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertEquals(1, alex.m_150109_().m_18947_(Items.f_42590_));
    }

    @Test
    void withoutABedReturnFindsTheFirstSafeSpotAroundWorldSpawn() {
        overworld.m_46597_(new BlockPos(0, 63, 0), Blocks.STONE.m_49966_());
        overworld.m_46597_(new BlockPos(0, 64, 0), Blocks.WATER.m_49966_()); // water over the spawn itself
        overworld.m_46597_(new BlockPos(-1, 63, 0), Blocks.STONE.m_49966_()); // (-1, -1) before it has no floor
        alex.m_8999_(nether, 5.5, 40, 5.5, 0, 0);
        Game.hold(alex, "tpotions:return_potion");

        alex.useItem(InteractionHand.MAIN_HAND);
        // The spawn column has a stone floor but water at foot level, so it is passed over. (-1,
        // 0) has stone at y 63 and nothing placed at y 64, which gives x = -1 + 0.5 = -0.5 and y
        // 64.
        assertEquals("-0.5 64.0 0.5 minecraft:overworld", at(alex));
    }

    @Test
    void returnFailsWhenThereIsNowhereSafe() {
        alex.m_8999_(nether, 5.5, 40, 5.5, 0, 0);
        ItemStack potion = Game.hold(alex, "tpotions:return_potion");

        // Without the floor the previous test places, no spot qualifies, so Alex stays in the
        // nether and the potion keeps all 3 uses.
        alex.useItem(InteractionHand.MAIN_HAND);
        assertEquals("5.5 40.0 5.5 minecraft:the_nether", at(alex));
        assertTrue(alex.actionBar.contains("No safe place to return to was found"));
        assertEquals(3, Game.usesLeft(potion));
    }

    @Test
    void unstableBrewGivesNauseaAndLeavesABottle() {
        ItemStack brews = Game.hold(alex, "tpotions:unstable_magic_brew");
        brews.m_41764_(2);
        alex.useItem(InteractionHand.MAIN_HAND);
        MobEffectInstance nausea = alex.m_21124_(MobEffects.f_19604_);
        // The effect's two values are 200 and 255. The first drink of the two-item stack leaves
        // one brew in hand and puts an Items.f_42590_ elsewhere in the inventory.
        assertEquals(200, nausea.m_19557_());
        assertEquals(255, nausea.m_19564_());
        assertEquals(1, alex.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(1, alex.m_150109_().m_18947_(Items.f_42590_));

        alex.useItem(InteractionHand.MAIN_HAND);
        // The last drink replaces the stack in hand with the Items.f_42590_, and the count of 2
        // includes that hand slot.
        assertEquals(Items.f_42590_, alex.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        assertEquals(2, alex.m_150109_().m_18947_(Items.f_42590_));
    }

    @Test
    void inCreativeTheBrewIsNotSpent() {
        alex.setCreative(true);
        ItemStack brew = Game.hold(alex, "tpotions:unstable_magic_brew");
        alex.useItem(InteractionHand.MAIN_HAND);
        assertEquals(brew, alex.m_21120_(InteractionHand.MAIN_HAND));
        assertEquals(1, brew.m_41613_());
        assertEquals(0, alex.m_150109_().m_18947_(Items.f_42590_));
    }
}
