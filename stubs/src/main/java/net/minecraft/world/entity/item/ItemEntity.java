// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft 1.20.1): a dropped stack.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level, UUID.randomUUID());
        // No random starting motion here, unlike the game.
        m_6034_(x, y, z);
        this.item = item;
    }
}
