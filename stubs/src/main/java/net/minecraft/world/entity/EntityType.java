// Stand-in for net.minecraft.world.entity.EntityType (Minecraft 1.20.1): makes entities of one kind.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Husk> f_20458_ = new EntityType<>(Husk::new);
    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    public T m_20615_(Level level) { return factory.apply(level); }
}
