/*
 * Matches a brewing stand input either by its potion type or by its item, together with an
 * ingredient item, and yields a fixed output stack. Each constructor sets at most one of the two
 * input fields. The ingredient is always held as a supplier and read on every check.
 */
package com.galrebex.tpotions.recipe;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class PotionBrewingRecipe implements IBrewingRecipe {
    private final Potion inputPotion;
    private final Item inputItem;

    /**
     * Plain ingredients are wrapped in a constant lambda, so isIngredient has a single code path
     * for both kinds.
     */
    private final Supplier<Item> ingredientSupplier;

    private final ItemStack output;

    public PotionBrewingRecipe(Potion inputPotion, Item ingredient, ItemStack output) {
        this.inputPotion = inputPotion;
        this.inputItem = null;
        ingredientSupplier = () -> ingredient;
        this.output = output;
    }

    public PotionBrewingRecipe(Item inputItem, Item ingredient, ItemStack output) {
        this.inputPotion = null;
        this.inputItem = inputItem;
        ingredientSupplier = () -> ingredient;
        this.output = output;
    }

    public PotionBrewingRecipe(Item inputItem,  Supplier<Item> ingredientSupplier, ItemStack output) {
        this.inputPotion = null;
        this.inputItem = inputItem;
        this.ingredientSupplier = ingredientSupplier;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack input) {
        // The potion check takes precedence. If both fields are null, as when the first
        // constructor is given a null potion, nothing counts as an input.
        if (inputPotion != null) {
            return PotionUtils.m_43579_(input) == inputPotion;
        } else if (inputItem != null) {
            return input.m_41720_() == inputItem;
        }
        return false;
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return ingredient.m_41720_() == ingredientSupplier.get();
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Repeats both checks, so a mismatched input and ingredient pair yields the ItemStack
        // constant instead of the output.
        if (isInput(input) && isIngredient(ingredient)) {
            return output.m_41777_();
        } else {
            return ItemStack.f_41583_;
        }
    }
}
