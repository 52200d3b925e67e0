// Stand-in for net.minecraft.world.item.Items (Minecraft 1.20.1): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every field is a plain Item; Minecraft's potion, glass_bottle and ender_eye are Item subclasses.
 */
public class Items {
    public static final Item f_41852_ = register("air", 64);
    public static final Item f_42545_ = register("ender_eye", 64);
    public static final Item f_42589_ = register("potion", 1);
    public static final Item f_42590_ = register("glass_bottle", 64);
    public static final Item f_42692_ = register("quartz", 64);
    public static final Item f_151049_ = register("amethyst_shard", 64);
    public static final Item f_42546_ = register("glistering_melon_slice", 64);

    private static Item register(String name, int maxStackSize) {
        Item item = new Item(new Item.Properties().m_41487_(maxStackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
