// Stand-in for net.minecraft.world.item.ItemStack (Minecraft 1.20.1 / Forge 47): count, damage and potion of an item.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.Potion;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;
    private Potion potion;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41774_(int amount) { count -= amount; }

    public int m_41773_() { return damage; }

    public int getMaxDamage() { return item.getMaxDamage(this); }

    public Potion getPotion() { return potion; }

    public void setPotion(Potion potion) { this.potion = potion; }

    public ItemStack m_41777_() {
        // Copies even an empty stack, where the game returns the shared empty stack.
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.potion = potion;
        return copy;
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_() || !item.m_41465_() || (entity instanceof Player player && player.m_7500_())) {
            return;
        }
        // Adds the full amount with no Unbreaking roll, unlike the game.
        damage += amount;
        if (damage >= getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    @Override
    public String toString() { return m_41613_() + " " + (item == null ? "air" : item.m_5524_()); }
}
