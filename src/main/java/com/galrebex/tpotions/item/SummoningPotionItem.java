/*
 * A drinkable item whose m_5922_, on the server side, builds a list of targets for its user. The
 * list holds the names of every other player in the server's list, plus one entry for each husk in
 * the user's level whose text contains Dummy_Husk. It sends that list to the user in an
 * OpenPlayerSelectionS2CPacket tagged ActionType.SUMMON. m_5922_ returns the stack unchanged on
 * every path, and durability comes from Config.SUMMONING_USES.
 */
package com.galrebex.tpotions.item;

import com.galrebex.tpotions.config.Config;
import com.galrebex.tpotions.network.ActionType;
import com.galrebex.tpotions.network.PacketHandler;
import com.galrebex.tpotions.network.packet.OpenPlayerSelectionS2CPacket;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SummoningPotionItem extends Item {
    public SummoningPotionItem(Properties pProperties) { super(pProperties); }
    @Override public int m_8105_(ItemStack pStack) { return 32; }
    @Override public UseAnim m_6164_(ItemStack pStack) { return UseAnim.DRINK; }
    // Brillo encantado
    @Override public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    @Override public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("tooltip.tpotions.summoning.desc").m_130940_(ChatFormatting.LIGHT_PURPLE));
        pTooltipComponents.add(Component.m_237115_("tooltip.tpotions.ancient_magic").m_130940_(ChatFormatting.DARK_PURPLE));
    }
    @Override
    public int getMaxDamage(ItemStack stack) {
        // Read on each call, so an edited summoningUses applies to existing stacks as well.
        return Config.SUMMONING_USES.get();
    }
    // Se desgasta con cada uso
    @Override
    public boolean m_41465_() {
        return true;
    }
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
    }

    @Override public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // Only a ServerPlayer user with m_5776_ false gets a selector; every other case falls
        // straight through to the return.
        if (!pLevel.m_5776_() && pEntityLiving instanceof ServerPlayer serverPlayer) {
            // Incluir jugadores online Y husks dummies
            List<String> onlinePlayers = pLevel.m_7654_().m_6846_().m_11314_().stream()
                    .filter(p -> !p.m_20148_().equals(serverPlayer.m_20148_())) // No se incluye a sí mismo
                    .map(p -> p.m_36316_().getName())
                    .collect(Collectors.toList());

            // Añadir husks dummies al selector
            for (Entity e : serverPlayer.m_284548_().m_8583_()) {
                // Same matching rule as the debug command: m_8077_ must hold and the m_7770_ text
                // must contain Dummy_Husk.
                if (e instanceof Husk z && z.m_8077_() && z.m_7770_().getString().contains("Dummy_Husk")) {
                    // Each entry is the m_7770_ text, an underscore and m_19879_; e.g. Dummy_Husk
                    // with 42 gives Dummy_Husk_42, so husks with identical text stay apart as long
                    // as their m_19879_ values differ. These entries follow all player names.
                    onlinePlayers.add(z.m_7770_().getString() + "_" + z.m_19879_());
                }
            }

            // Empty only when no other player is listed and no husk matched; the user then gets
            // the no_players.summon message and no packet is sent.
            if (onlinePlayers.isEmpty()) {
                serverPlayer.m_5661_(Component.m_237115_("message.tpotions.no_players.summon").m_130940_(ChatFormatting.RED), true);
                return pStack;
            }

            // The list goes out in the order built above: player names first, then husk entries in
            // m_8583_ scan order.
            PacketHandler.sendToPlayer(
                    new OpenPlayerSelectionS2CPacket(onlinePlayers, ActionType.SUMMON),
                    serverPlayer
            );
        }
        return pStack;
    }
}
