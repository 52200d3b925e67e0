// Stand-in for net.minecraft.world.item.alchemy.PotionUtils (Minecraft 1.20.1): the potion kept on a stack.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.setPotion(potion);
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) {
        return stack.getPotion() == null ? Potions.f_43598_ : stack.getPotion();
    }
}
