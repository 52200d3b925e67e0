// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.20.1): profile, inventory, cooldowns, messages, using items.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private InteractionHand usedItemHand;
    private boolean creative;
    /** Messages shown in chat and above the hotbar (the action bar), as the player reads them. */
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();

    public Player(Level level, GameProfile profile) {
        super(level, profile.getId());
        this.profile = profile;
    }

    public GameProfile m_36316_() { return profile; }

    @Override
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }

    public Inventory m_150109_() { return inventory; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public boolean m_7500_() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.SLOT_OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.SLOT_OFFHAND, stack);
    }

    public void m_6672_(InteractionHand hand) { this.usedItemHand = hand; }

    /** Uses the item in that hand as the game does: use, then, for an item that is used up over time, finish using it. */
    public void useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) {
            return;
        }
        usedItemHand = null;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        m_21008_(hand, result.m_19095_());
        if (result.consumesAction() && usedItemHand == hand) {
            ItemStack used = result.m_19095_();
            m_21008_(hand, used.m_41720_().m_5922_(used, m_9236_(), this));
        }
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        // Spawns the copy at the player's feet and ignores includeThrower, where the game drops it
        // from just below the eyes with a throw motion.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack.m_41777_());
        m_9236_().m_7967_(item);
        return item;
    }

    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? this.actionBar : this.chat).add(message.getString());
    }

    public void m_213846_(Component message) { chat.add(message.getString()); }

    public static Optional<Vec3> m_36130_(ServerLevel level, BlockPos pos, float angle, boolean forced, boolean keepSpawnCharge) {
        // Returns the center above the block and ignores keepSpawnCharge, where the game searches
        // for standing room around beds and anchors and spends anchor charge.
        if (level.m_8055_(pos).m_60734_().isRespawnPoint) {
            return Optional.of(Vec3.m_82539_(pos.m_7494_()));
        }
        if (forced && level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_()) {
            return Optional.of(Vec3.m_82539_(pos));
        }
        return Optional.empty();
    }
}
