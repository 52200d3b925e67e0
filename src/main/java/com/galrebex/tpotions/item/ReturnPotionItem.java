/*
 * A drinkable item whose m_5922_, on the server side, asks SpawnTeleportService to send the player
 * to spawn. Only when that succeeds does it apply m_41524_ with 40 through m_36335_, and, unless
 * m_7500_ holds, take one point of damage. Its durability is Config.RETURN_USES, read at each
 * call.
 */
package com.galrebex.tpotions.item;

import com.galrebex.tpotions.config.Config;
import com.galrebex.tpotions.system.SpawnTeleportService;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ReturnPotionItem extends Item {
    public ReturnPotionItem(Properties properties) { super(properties); }

    @Override public int m_8105_(ItemStack stack) { return 32; }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    // Brillo encantado
    @Override public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("tooltip.tpotions.return.desc").m_130940_(ChatFormatting.LIGHT_PURPLE));
        pTooltipComponents.add(Component.m_237115_("tooltip.tpotions.return.lore").m_130940_(ChatFormatting.DARK_PURPLE));
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Read from config on every call, so an edited returnUses also changes stacks that already
        // exist; the spec keeps it within 1..5.
        return Config.RETURN_USES.get();
    }

    // Se desgasta con cada uso
    @Override public boolean m_41465_() { return true; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Runs only when m_5776_ is false and the user is a ServerPlayer; for any other entity or
        // side the stack comes back untouched.
        if (!level.m_5776_() && entity instanceof ServerPlayer serverPlayer) {

            // Intentar teletransportar al spawn
            boolean success = SpawnTeleportService.teleportToSpawn(serverPlayer);

            // Returning here skips both the m_41524_ call and m_41622_, so a failed teleport costs
            // neither uses nor time.
            if (!success) {
                serverPlayer.m_5661_(Component.m_237115_("message.tpotions.return_failed").m_130940_(ChatFormatting.RED), true);
                return stack;
            }

            serverPlayer.m_5661_(Component.m_237115_("message.tpotions.return_success").m_130940_(ChatFormatting.GREEN), true);
            serverPlayer.m_36335_().m_41524_(this, 40);

            // Skipped when m_7500_ holds. Otherwise m_41622_ takes one point, and its callback
            // hands a new Items.f_42590_ stack to m_150079_ on the player's m_150109_.
            if (!serverPlayer.m_7500_()) {
                stack.m_41622_(1, serverPlayer, (p) -> p.m_150109_().m_150079_(new ItemStack(Items.f_42590_)));
            }
        }
        return stack;
    }
}
