// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft 1.20.1): an effect, one object per field of MobEffects.
package net.minecraft.world.effect;

public class MobEffect {
}
