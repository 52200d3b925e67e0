// Stand-in for net.minecraft.world.entity.Mob (Minecraft 1.20.1): the no-AI and persistence flags.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private boolean noAi;
    private boolean persistenceRequired;

    public Mob(Level level) {
        super(level, UUID.randomUUID());
    }

    public boolean m_21525_() { return noAi; }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public boolean m_21532_() { return persistenceRequired; }

    public void m_21530_() { this.persistenceRequired = true; }
}
