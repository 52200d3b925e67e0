// Stand-in for net.minecraft.world.item.alchemy.Potions (Minecraft 1.20.1): empty, water and awkward.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43598_ = new Potion();
    public static final Potion f_43599_ = new Potion();
    public static final Potion f_43602_ = new Potion();
}
