// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft 1.20.1): nausea, blindness and levitation.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19604_ = new MobEffect();
    public static final MobEffect f_19610_ = new MobEffect();
    public static final MobEffect f_19620_ = new MobEffect();
}
