// Stand-in for mezz.jei.library.load.registration.RecipeRegistration (JEI 15): the recipes plugins add, by recipe type.
package mezz.jei.library.load.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.IJeiBrewingRecipe;
import mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.world.item.ItemStack;

public class RecipeRegistration implements IRecipeRegistration, IVanillaRecipeFactory {
    private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();

    private record JeiBrewingRecipe(List<ItemStack> getIngredients, List<ItemStack> getPotionInputs, ItemStack getPotionOutput)
            implements IJeiBrewingRecipe {
    }

    @Override
    public IVanillaRecipeFactory getVanillaRecipeFactory() { return this; }

    @Override
    public IJeiBrewingRecipe createBrewingRecipe(List<ItemStack> ingredients, ItemStack potionInput, ItemStack potionOutput) {
        return new JeiBrewingRecipe(List.copyOf(ingredients), List.of(potionInput), potionOutput);
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> recipeType) {
        return (List<T>) recipes.getOrDefault(recipeType, List.of());
    }
}
