// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1): an entity with effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any existing effect of the same kind outright, where the game merges with it
        // and can refuse it.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
}
