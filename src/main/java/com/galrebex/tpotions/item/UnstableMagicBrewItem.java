/*
 * A drinkable item without durability or config values. Once use finishes, it applies a
 * MobEffects.f_19604_ instance with 200 and 255 on the side where f_46443_ is false. For a player
 * for whom m_7500_ is false, it takes one from the stack and gives back an Items.f_42590_ stack.
 */
package com.galrebex.tpotions.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class UnstableMagicBrewItem extends Item {
    public UnstableMagicBrewItem(Properties properties) { super(properties); }

    // Brillo encantado
    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("tooltip.tpotions.unstable.desc").m_130940_(ChatFormatting.DARK_PURPLE));
        pTooltipComponents.add(Component.m_237115_("tooltip.tpotions.unstable.essence").m_130940_(ChatFormatting.DARK_GRAY));
    }
    @Override public int m_8105_(ItemStack pStack) { return 32; }
    @Override public UseAnim m_6164_(ItemStack pStack) { return UseAnim.DRINK; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The effect is added only when f_46443_ is false; the stack handling below does not
        // depend on this check.
        if (!pLevel.f_46443_) {
            // Aplica el efecto durante 200 ticks (10 segundos) con amplificador 255
            pEntityLiving.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 255));
        }
        // This block sits outside the level check, so it runs on both sides; m_7500_ players keep
        // the full stack and receive no Items.f_42590_.
        if (pEntityLiving instanceof Player player && !player.m_7500_()) {
            pStack.m_41774_(1);
            // When m_41619_ holds after the shrink, e.g. a stack of 1 dropping to 0, a new
            // Items.f_42590_ stack is returned in its place and the inventory step is skipped.
            if (pStack.m_41619_()) return new ItemStack(Items.f_42590_);
            // With items left, e.g. 3 becoming 2, the Items.f_42590_ stack is offered to m_36054_
            // first and goes to m_36176_ with false only when that returns false.
            if (!player.m_150109_().m_36054_(new ItemStack(Items.f_42590_))) player.m_36176_(new ItemStack(Items.f_42590_), false);
        }
        return pStack;
    }
}
