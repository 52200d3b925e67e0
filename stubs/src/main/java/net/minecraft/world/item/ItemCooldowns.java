// Stand-in for net.minecraft.world.item.ItemCooldowns (Minecraft 1.20.1): ticks left before an item can be used again.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public void m_41524_(Item item, int ticks) { ticksLeft.put(item, ticks); }

    public boolean m_41519_(Item item) { return ticksLeft.containsKey(item); }

    public void m_41518_() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
