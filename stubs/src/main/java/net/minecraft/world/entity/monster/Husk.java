// Stand-in for net.minecraft.world.entity.monster.Husk (Minecraft 1.20.1).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Husk extends Mob {
    public Husk(Level level) {
        super(level);
    }
}
