// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1): 36 slots (slot 0 in hand) and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SLOT_OFFHAND = 36;
    private final ItemStack[] items = new ItemStack[37];
    private final Player player;
    public int f_35977_;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < SLOT_OFFHAND && !stack.m_41619_(); slot++) {
            ItemStack held = items[slot];
            // Merges on item alone, ignoring damage and potion, where the game also needs matching
            // tags and tries the selected slot and off hand first.
            if (!held.m_41619_() && held.m_41720_() == stack.m_41720_()) {
                int moved = Math.min(stack.m_41613_(), held.m_41720_().m_41459_() - held.m_41613_());
                held.m_41764_(held.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int slot = 0; slot < SLOT_OFFHAND && !stack.m_41619_(); slot++) {
            if (items[slot].m_41619_()) {
                items[slot] = stack.m_41777_();
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    public void m_150079_(ItemStack stack) {
        if (!m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    public int m_18947_(Item item) {
        return Arrays.stream(items).filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }
}
