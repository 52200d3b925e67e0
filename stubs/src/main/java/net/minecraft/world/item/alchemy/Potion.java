// Stand-in for net.minecraft.world.item.alchemy.Potion (Minecraft 1.20.1): a potion kind, one object per field of Potions.
package net.minecraft.world.item.alchemy;

public class Potion {
}
