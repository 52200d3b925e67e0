/*
 * Runs a two-stage, tick-driven teleport flow on the server: a request stage kept in
 * pendingRequests and a casting stage kept in activeTeleports. handleTeleportRequest checks that
 * the sender holds the right potion and finds the target, either an online player or a Husk named
 * Dummy_Husk_<id>. It then queues a TeleportRequest and either sends a player target a
 * ShowRequestS2CPacket or accepts at once for the Husk. acceptRequest turns a matching request
 * into a PendingTeleport through startTeleport, while rejectRequest and timeouts drop it with a
 * sound. onServerTick advances both plain ArrayLists, which every method here shares.
 */
package com.galrebex.tpotions.system;

import com.galrebex.tpotions.network.ActionType;
import com.galrebex.tpotions.network.PacketHandler;
import com.galrebex.tpotions.network.packet.ShowRequestS2CPacket;
import com.galrebex.tpotions.registry.ItemRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TeleportManager {

    // --- PENDING TELEPORT (The Casting Window) ---
    public static class PendingTeleport {
        /**
         * In a SUMMON task this entity is the destination that the target is moved to; in a
         * WORMHOLE task it is the one that moves.
         */
        public final Entity sender;
        /**
         * Never null when built from handleTeleportRequest, which returns early if no player or
         * Husk is found.
         */
        public final Entity target;
        /**
         * Damaged by 1 when the cast completes, unless it is null (forced requests) or the
         * sender's m_7500_ is true.
         */
        public final ItemStack heldItem;
        /**
         * Used only to fill the chat messages sent to the sender.
         */
        public final String targetPlayerName;
        public final ActionType actionType;
        public final double startX, startY, startZ; // Anchor points for particles

        // Save the anchor's dimension (ServerLevel) for cross-dimension particles!
        public final ServerLevel anchorLevel;

        /**
         * Incremented before any check on each server tick, so the first processed tick already
         * sees 1.
         */
        public int ticks = 0;
        /**
         * Any action type other than WORMHOLE gets 60, so a SUMMON task lasts 60 ticks.
         */
        public final int maxTicks;

        /**
         * The anchor fields are set once here and never updated, so later movement of the anchored
         * entity does not move startX, startY, startZ or anchorLevel.
         */
        public PendingTeleport(Entity sender, Entity target, ItemStack heldItem, String targetPlayerName, ActionType actionType) {
            this.sender = sender;
            this.target = target;
            this.heldItem = heldItem;
            this.targetPlayerName = targetPlayerName;
            this.actionType = actionType;

            // 2 seconds = 40 ticks for wormhole, 3 seconds = 60 ticks for summon
            this.maxTicks = actionType == ActionType.WORMHOLE ? 40 : 60;

            // ANCHOR: Their's position depends on action type, also fetch their dimension
            if (actionType == ActionType.SUMMON) {
                // For SUMMON the anchor is the target. Later the star is centred on the target's
                // live X and Z each tick, but its height stays at this stored startY.
                this.startX = target.m_20185_();
                this.startY = target.m_20186_();
                this.startZ = target.m_20189_();
                // A ServerPlayer gives its level through m_284548_. Any other entity has m_9236_
                // cast to ServerLevel, so this assumes it runs on the server side.
                this.anchorLevel = target instanceof ServerPlayer ? ((ServerPlayer) target).m_284548_() : (ServerLevel) target.m_9236_();
            } else {
                this.startX = sender.m_20185_();
                this.startY = sender.m_20186_();
                this.startZ = sender.m_20189_();
                this.anchorLevel = sender instanceof ServerPlayer ? ((ServerPlayer) sender).m_284548_() : (ServerLevel) sender.m_9236_();
            }
        }
    }

    /**
     * Tasks are appended by startTeleport and removed only by onServerTick once ticks reaches
     * maxTicks.
     */
    public static final List<PendingTeleport> activeTeleports = new ArrayList<>();

    // --- PENDING REQUEST (The 8-Second Prompt) ---
    public static class TeleportRequest {
        /**
         * 160 ticks gives the 8-second prompt window at 20 ticks per second. The 200-tick item
         * cooldown set in handleTeleportRequest outlasts it.
         */
        public final Entity sender; public final Entity target; public final ItemStack heldItem; public final String targetPlayerName; public final ActionType actionType; public int ticks = 0; public final int maxTicks = 160;
        public TeleportRequest(Entity sender, Entity target, ItemStack heldItem, String targetPlayerName, ActionType actionType) { this.sender = sender; this.target = target; this.heldItem = heldItem; this.targetPlayerName = targetPlayerName; this.actionType = actionType; }
    }
    /**
     * Entries are matched in acceptRequest and rejectRequest by target identity plus the sender's
     * display name. They leave by acceptance, rejection or timeout.
     */
    public static final List<TeleportRequest> pendingRequests = new ArrayList<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The handler runs on both START and END phases, so this guard makes each list advance
        // once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        // --- PROCESS REQUESTS TIMEOUTS ---
        Iterator<TeleportRequest> reqIt = pendingRequests.iterator();
        while (reqIt.hasNext()) {
            TeleportRequest req = reqIt.next();
            req.ticks++;

            // At 160 ticks the request expires silently for the target. Only the sender hears a
            // sound, played at their own position.
            if (req.ticks >= req.maxTicks) {
                reqIt.remove();
                if (req.sender instanceof ServerPlayer senderPlayer) {
                    senderPlayer.m_9236_().m_5594_(null, senderPlayer.m_20183_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 1f, 1f);
                }
            }
        }

        // --- PROCESS PENDING TELEPORTS (PARTICLES) ---
        Iterator<PendingTeleport> it = activeTeleports.iterator();
        // All tasks advance in the same tick pass; Iterator.remove lets a finished task drop out
        // without breaking the loop.
        while (it.hasNext()) {
            PendingTeleport task = it.next();
            task.ticks++;

            if (task.actionType == ActionType.SUMMON) {
                ServerLevel level = task.anchorLevel;
                double radius = 1.5;

                // Jitsu Kigo Sequence: 1 -> 3 -> 5 -> 2 -> 4 -> 1
                int[] order = {0, 2, 4, 1, 3, 0};
                // A five-pointed star has five strokes, which need the six entries of order, with
                // the first vertex repeated at the end.
                int totalSegments = 5;

                // Divide the time equally across the 5 strokes
                double ticksPerSegment = (double) task.maxTicks / totalSegments;

                // Play a casting sound periodically
                if (task.ticks % (task.maxTicks / totalSegments) == 1) {
                    level.m_6263_(null, task.startX, task.startY, task.startZ, SoundEvents.f_11705_, SoundSource.PLAYERS, 0.5f, 1.2f);
                }

                // Trace the path
                for (int t = 0; t <= task.ticks; t++) {
                    // Example t = 30: 30 / 12 = 2.5 gives stroke 2, and (30 % 12) / 12 = 0.5
                    // places the point halfway between vertex order[2]=4 and order[3]=1.
                    int currentSegment = (int)(t / ticksPerSegment);
                    // At t = 60, 60 / 12 = 5 would read order[6], beyond the array, so it is
                    // clamped to stroke 4. Its progress is 0 there, so that point sits on vertex
                    // 3.
                    if (currentSegment >= totalSegments) currentSegment = totalSegments - 1;

                    double segmentProgress = (t % ticksPerSegment) / ticksPerSegment;

                    int startIndex = order[currentSegment];
                    int endIndex = order[currentSegment + 1];

                    // Vertex i lies at i × 72° minus 90°, so vertex 0 gets cos 0 and sin −1, an
                    // offset of (0, −1.5) in X and Z. Jumping two vertices each stroke is what
                    // draws a star rather than a pentagon.
                    double angle1 = (startIndex * Math.PI * 2) / 5.0 - (Math.PI / 2.0);
                    double angle2 = (endIndex * Math.PI * 2) / 5.0 - (Math.PI / 2.0);

                    double p1X = task.target.m_20185_() + Math.cos(angle1) * radius;
                    double p1Z = task.target.m_20189_() + Math.sin(angle1) * radius;
                    double p2X = task.target.m_20185_() + Math.cos(angle2) * radius;
                    double p2Z = task.target.m_20189_() + Math.sin(angle2) * radius;

                    // Linearly interpolate between the two points of the current segment
                    double currentX = p1X + (p2X - p1X) * segmentProgress;
                    double currentZ = p1Z + (p2Z - p1Z) * segmentProgress;

                    // Draw a particle at this exact interpolated point
                    level.m_8767_(ParticleTypes.f_123745_, currentX, task.startY + 0.1, currentZ, 1, 0, 0, 0, 0);
                }

                // Show tiny poofs that float up from the center point
                level.m_8767_(ParticleTypes.f_123809_, task.target.m_20185_(), task.startY + 1.0, task.target.m_20189_(), 5, 0.5, 1.0, 0.5, 0.5);

                // Teleport and draw the explosion everywhere when 3 seconds are up!
                if (task.ticks >= task.maxTicks) {
                    // Draw a flat, fast-expanding ring on the ground to mark the starting point
                    level.m_8767_(ParticleTypes.f_123745_, task.target.m_20185_(), task.startY + 0.1, task.target.m_20189_(), 250, radius, 0.5, radius, 0.15);

                    // Burst at the target's center
                    level.m_8767_(ParticleTypes.f_235898_, task.target.m_20185_(), task.startY + 1.0, task.target.m_20189_(), 100, radius, 1.0, radius, 0.1);
                    level.m_8767_(ParticleTypes.f_123746_, task.target.m_20185_(), task.startY + 1.0, task.target.m_20189_(), 100, radius, 1.0, radius, 0.1);
                    level.m_8767_(ParticleTypes.f_123747_, task.target.m_20185_(), task.startY + 1.0, task.target.m_20189_(), 1, 0, 0, 0, 0);

                    // Swirling vortex at the SENDER (destination)
                    ServerLevel sLevel = task.sender instanceof ServerPlayer ? ((ServerPlayer) task.sender).m_284548_() : (ServerLevel) task.sender.m_9236_();
                    sLevel.m_8767_(ParticleTypes.f_235898_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 150, 1.0, 1.0, 1.0, 0.1);
                    sLevel.m_8767_(ParticleTypes.f_123746_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 100, 1.0, 1.0, 1.0, 0.1);
                    sLevel.m_8767_(ParticleTypes.f_123745_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 200, 1.0, 1.0, 1.0, 0.2);
                    sLevel.m_8767_(ParticleTypes.f_123760_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 100, 1.0, 1.0, 1.0, 0.2);
                    sLevel.m_8767_(ParticleTypes.f_123755_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 50, 0.5, 0.5, 0.5, 0.05);

                    // Poofs where the target stands before the teleport
                    if (task.target instanceof ServerPlayer targetPlayer) {
                        // Mark the spot the summoned player leaves
                        targetPlayer.m_284548_().m_8767_(ParticleTypes.f_235898_, targetPlayer.m_20185_(), targetPlayer.m_20186_() + 1.0, targetPlayer.m_20189_(), 100, 1.0, 1.0, 1.0, 0.1);
                        targetPlayer.m_284548_().m_8767_(ParticleTypes.f_123745_, targetPlayer.m_20185_(), targetPlayer.m_20186_() + 1.0, targetPlayer.m_20189_(), 150, 1.0, 1.0, 1.0, 0.1);
                        targetPlayer.m_284548_().m_8767_(ParticleTypes.f_123755_, targetPlayer.m_20185_(), targetPlayer.m_20186_() + 1.0, targetPlayer.m_20189_(), 50, 0.5, 0.5, 0.5, 0.05);

                        // Applied before the move, lasting 40 ticks and without visible particles
                        // or icon, since both flags are false.
                        targetPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
                        targetPlayer.m_8999_(sLevel, task.sender.m_20185_(), task.sender.m_20186_(), task.sender.m_20189_(), task.sender.m_146908_(), task.sender.m_146909_());
                        // The sender's display name is passed as the argument of the translated
                        // message; false sends it to chat instead of the action bar.
                        targetPlayer.m_5661_(Component.m_237110_("message.tpotions.summoned_by", task.sender.m_5446_().getString()).m_130940_(ChatFormatting.YELLOW), false);
                    } else {
                        task.target.m_6021_(task.sender.m_20185_(), task.sender.m_20186_(), task.sender.m_20189_());
                    }

                    // Play the epic combo of sounds for both players AFTER the teleport
                    sLevel.m_5594_(null, task.sender.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1f, 1f);
                    sLevel.m_5594_(null, task.sender.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 1f, 1f);
                    sLevel.m_5594_(null, task.sender.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.5f, 0.5f);

                    if (task.sender instanceof ServerPlayer senderPlayer) {
                        // The true flag sends this to the action bar, unlike the target's chat
                        // message.
                        senderPlayer.m_5661_(Component.m_237110_("message.tpotions.summoned_success", task.targetPlayerName).m_130940_(ChatFormatting.GREEN), true);
                    }

                    // The damage callback runs only when the stack breaks. It adds a new ItemStack
                    // of Items.f_42590_ to the sender's inventory in place of the broken one.
                    if (task.heldItem != null && task.sender instanceof ServerPlayer senderPlayer && !senderPlayer.m_7500_()) {
                        task.heldItem.m_41622_(1, senderPlayer, (brokenItem) -> { senderPlayer.m_150109_().m_150079_(new ItemStack(Items.f_42590_)); });
                    }
                    // Removal comes after all the effects, so the completion block never runs
                    // twice for one task.
                    it.remove();
                }
            } else if (task.actionType == ActionType.WORMHOLE) {
                // Wormhole effects are drawn in the sender's current level on every tick, not in
                // anchorLevel.
                ServerLevel sLevel = task.sender instanceof ServerPlayer ? ((ServerPlayer) task.sender).m_284548_() : (ServerLevel) task.sender.m_9236_();

                // --- Particles swirl around the sender while charging ---
                sLevel.m_8767_(ParticleTypes.f_123760_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
                sLevel.m_8767_(ParticleTypes.f_123809_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 5, 0.5, 1.0, 0.5, 0.5);

                // Execute Teleport at 2 Seconds
                if (task.ticks >= task.maxTicks) {
                    sLevel.m_5594_(null, task.sender.m_20183_(), SoundEvents.f_12287_, SoundSource.PLAYERS, 1f, 1f);

                    // Pop Sender in Place!
                    sLevel.m_8767_(ParticleTypes.f_123789_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 200, 1.0, 1.0, 1.0, 0.2);
                    sLevel.m_8767_(ParticleTypes.f_123760_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 100, 1.0, 1.0, 1.0, 0.2);
                    sLevel.m_8767_(ParticleTypes.f_123755_, task.sender.m_20185_(), task.sender.m_20186_() + 1.0, task.sender.m_20189_(), 30, 0.5, 0.5, 0.5, 0.05);

                    if (task.sender instanceof ServerPlayer senderPlayer) {
                        // The 40-tick effect here applies at departure, while startTeleport
                        // applies a different effect for the charge.
                        senderPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
                    }

                    // Teleport logic
                    if (task.target != null) {
                        // The sender takes the target's level, position and both rotation values,
                        // so a player sender can cross levels. A non-player sender only changes
                        // coordinates.
                        ServerLevel targetLevel = task.target instanceof ServerPlayer ? ((ServerPlayer) task.target).m_284548_() : (ServerLevel) task.target.m_9236_();
                        if (task.sender instanceof ServerPlayer senderPlayer) {
                            senderPlayer.m_8999_(targetLevel, task.target.m_20185_(), task.target.m_20186_(), task.target.m_20189_(), task.target.m_146908_(), task.target.m_146909_());
                        } else {
                            task.sender.m_6021_(task.target.m_20185_(), task.target.m_20186_(), task.target.m_20189_());
                        }

                        // Pop Target at Destination
                        targetLevel.m_8767_(ParticleTypes.f_123810_, task.target.m_20185_(), task.target.m_20186_() + 1.0, task.target.m_20189_(), 150, 1.0, 1.0, 1.0, 0.1);
                        targetLevel.m_8767_(ParticleTypes.f_123760_, task.target.m_20185_(), task.target.m_20186_() + 1.0, task.target.m_20189_(), 100, 1.0, 1.0, 1.0, 0.2);
                        targetLevel.m_8767_(ParticleTypes.f_123747_, task.target.m_20185_(), task.target.m_20186_() + 1.0, task.target.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
                        targetLevel.m_5594_(null, task.target.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1f, 1f);
                        targetLevel.m_5594_(null, task.target.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 0.5f, 0.5f);
                    }

                    if (task.sender instanceof ServerPlayer senderPlayer) {
                        senderPlayer.m_5661_(Component.m_237110_("message.tpotions.teleported_to", task.targetPlayerName).m_130940_(ChatFormatting.GREEN), true);
                    }

                    // Consume Item
                    if (task.heldItem != null && task.sender instanceof ServerPlayer senderPlayer && !senderPlayer.m_7500_()) {
                        task.heldItem.m_41622_(1, senderPlayer, (brokenItem) -> {
                            senderPlayer.m_150109_().m_150079_(new ItemStack(Items.f_42590_));
                        });
                    }
                    // Removed only after the move, so a task that throws earlier stays in the
                    // list.
                    it.remove();
                }
            }
        }
    }


    // =========================================================================
    // BUTTON LOGIC (Waiting for Accept)
    // =========================================================================

    public static void handleTeleportRequest(ServerPlayer sender, String targetPlayerName, ActionType actionType) {
        // Any action type other than WORMHOLE requires the summoning potion here, though only
        // WORMHOLE and SUMMON are queued below.
        Item requiredItem = (actionType == ActionType.WORMHOLE) ? ItemRegistry.WORMHOLE_POTION.get() : ItemRegistry.SUMMONING_POTION.get();

        // --- CONSUMPTION LOGIC: CHECK MAIN HAND, THEN OFF-HAND ---
        ItemStack heldItem = sender.m_21120_(InteractionHand.MAIN_HAND);
        if (heldItem.m_41720_() != requiredItem) {
            heldItem = sender.m_21120_(InteractionHand.OFF_HAND);
            if (heldItem.m_41720_() != requiredItem) {
                sender.m_5661_(Component.m_237115_("message.tpotions.must_hold").m_130940_(ChatFormatting.RED), true);
                return;
            }
        }
        // The 200-tick cooldown set below blocks a second request with the same potion until it
        // lapses, with no message to the sender.
        if (sender.m_36335_().m_41519_(requiredItem)) return; // a request was already sent

        // A player is looked up by exact name in the server's player list; a Husk is tried only
        // when that returns null.
        ServerPlayer target = sender.f_8924_.m_6846_().m_11255_(targetPlayerName);
        Entity dummyTarget = null;

        if (target == null) {
            // Dummy husk names carry the entity id; look it up in the sender's level
            if (targetPlayerName.startsWith("Dummy_Husk_")) {
                try {
                    String[] parts = targetPlayerName.split("_");
                    int entityId = Integer.parseInt(parts[2]);
                    // The id is resolved only in the sender's own level, so a Husk in another
                    // level is not found.
                    Entity found = sender.m_284548_().m_6815_(entityId);
                    if (found instanceof Husk) {
                        dummyTarget = found;
                    }
                } catch (Exception ignored) {}
            }

            // Reached when no player was found and either the name lacks the prefix or the entity
            // is not a Husk.
            if (dummyTarget == null) {
                sender.m_5661_(Component.m_237110_("message.tpotions.player_offline", targetPlayerName).m_130940_(ChatFormatting.RED), false);
                return;
            }
        }
        Entity actualTarget = target != null ? target : dummyTarget;
        if (actionType == ActionType.WORMHOLE || actionType == ActionType.SUMMON) {
            pendingRequests.add(new TeleportRequest(sender, actualTarget, heldItem, targetPlayerName, actionType));
            // 200 ticks is 10 seconds, longer than the 160-tick timeout, so the item stays on
            // cooldown until after a request expires.
            sender.m_36335_().m_41524_(requiredItem, 200);

            // A player target gets a client prompt and answers later through acceptRequest or
            // rejectRequest. A Husk cannot answer, so its request is accepted at once and moves
            // straight into startTeleport.
            if (actualTarget instanceof ServerPlayer targetPlayer) {
                PacketHandler.sendToPlayer(new ShowRequestS2CPacket(sender.m_5446_().getString(), actionType), targetPlayer);
            } else {
                acceptRequest(actualTarget, sender.m_5446_().getString());
            }
        }
    }

    // =========================================================================
    // ACCEPT / REJECT LOGIC
    // =========================================================================

    public static void acceptRequest(Entity target, String senderName) {
        // Scans in insertion order and handles only the first request whose target is the same
        // object and whose sender's display name matches. Later duplicates stay queued until their
        // own timeout.
        Iterator<TeleportRequest> it = pendingRequests.iterator();
        while (it.hasNext()) {
            TeleportRequest req = it.next();
            if (req.target == target && req.sender.m_5446_().getString().equals(senderName)) {
                it.remove();
                // The request is removed before the cast starts, so the timeout loop can no longer
                // fire its failure sound for it.
                startTeleport(req.sender, req.target, req.heldItem, req.targetPlayerName, req.actionType);
                return;
            }
        }
    }

    /**
     * Uses the same match rule as acceptRequest: it drops the first matching request and plays the
     * sender's failure sound. If nothing matches, nothing happens.
     */
    public static void rejectRequest(Entity target, String senderName) {
        Iterator<TeleportRequest> it = pendingRequests.iterator();
        while (it.hasNext()) {
            TeleportRequest req = it.next();
            if (req.target == target && req.sender.m_5446_().getString().equals(senderName)) {
                it.remove();
                if (req.sender instanceof ServerPlayer senderPlayer) {
                    senderPlayer.m_9236_().m_5594_(null, senderPlayer.m_20183_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 1f, 1f);
                }
                return;
            }
        }
    }


    // =========================================================================
    // ACTION EXECUTION (Starts Particles & Sounds upon Consent)
    // =========================================================================

    public static void startTeleport(Entity sender, Entity actualTarget, ItemStack heldItem, String targetPlayerName, ActionType actionType) {
        // --- WORMHOLE LOGIC ---
        if (actionType == ActionType.WORMHOLE) {
            // The item is not checked again here; the stack stored at request time is what gets
            // damaged at completion.
            activeTeleports.add(new PendingTeleport(sender, actualTarget, heldItem, targetPlayerName, actionType));

            if (sender instanceof ServerPlayer senderPlayer) {
                // Lasts 40 ticks, the same as the WORMHOLE cast length, so it ends as the move
                // happens.
                senderPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 40, 0, false, false));
                senderPlayer.m_284548_().m_5594_(null, senderPlayer.m_20183_(), SoundEvents.f_12286_, SoundSource.PLAYERS, 1f, 1.5f);
            }
        }
        // --- SUMMONING LOGIC ---
        else if (actionType == ActionType.SUMMON) {
            // A SUMMON task anchors its particles on the target, so the circle is drawn where the
            // target stands.
            activeTeleports.add(new PendingTeleport(sender, actualTarget, heldItem, targetPlayerName, actionType));

            // The start sound plays in the target's level, at the target's position, because that
            // is where the circle appears.
            ServerLevel targetLevel = actualTarget instanceof ServerPlayer ? ((ServerPlayer) actualTarget).m_284548_() : (ServerLevel) actualTarget.m_9236_();
            targetLevel.m_5594_(null, actualTarget.m_20183_(), SoundEvents.f_11868_, SoundSource.PLAYERS, 1f, 1f);

            if (sender instanceof ServerPlayer senderPlayer) {
                senderPlayer.m_5661_(Component.m_237110_("message.tpotions.drawing_circle", targetPlayerName).m_130940_(ChatFormatting.LIGHT_PURPLE), true);
            }
        }
    }

    // =========================================================================
    // FORCED REQUEST LOGIC (no potion consumed)
    // =========================================================================

    public static void forceSummonEntity(Entity summoner, Entity targetToSummon) {
        // Only a ServerPlayer target is queued. No potion is checked, no cooldown set and a null
        // stack stored, so nothing is damaged when the cast completes.
        if (targetToSummon instanceof ServerPlayer targetPlayer) {
            // The target's own display name fills targetPlayerName, which appears in the sender's
            // success message.
            pendingRequests.add(new TeleportRequest(summoner, targetToSummon, null, targetToSummon.m_5446_().getString(), ActionType.SUMMON));
            PacketHandler.sendToPlayer(new ShowRequestS2CPacket(summoner.m_5446_().getString(), ActionType.SUMMON), targetPlayer);
        }
    }

    /**
     * Mirrors forceSummonEntity for WORMHOLE: it needs a ServerPlayer target, skips the potion and
     * cooldown, and still waits for the target to accept the prompt.
     */
    public static void forceWormholeEntity(Entity sender, Entity target) {
        if (target instanceof ServerPlayer targetPlayer) {
            pendingRequests.add(new TeleportRequest(sender, target, null, target.m_5446_().getString(), ActionType.WORMHOLE));
            PacketHandler.sendToPlayer(new ShowRequestS2CPacket(sender.m_5446_().getString(), ActionType.WORMHOLE), targetPlayer);
        }
    }
}
