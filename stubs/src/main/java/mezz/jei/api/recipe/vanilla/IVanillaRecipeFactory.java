// Stand-in for mezz.jei.api.recipe.vanilla.IVanillaRecipeFactory (JEI 15 API).
package mezz.jei.api.recipe.vanilla;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks JEI's anvil recipe methods.
 */
public interface IVanillaRecipeFactory {
    IJeiBrewingRecipe createBrewingRecipe(List<ItemStack> ingredients, ItemStack potionInput, ItemStack potionOutput);
}
