// Stand-in for mezz.jei.api.recipe.RecipeType (JEI 15 API): a kind of recipe JEI shows.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {
}
