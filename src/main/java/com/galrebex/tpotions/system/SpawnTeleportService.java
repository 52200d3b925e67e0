/*
 * Sends a server player to their respawn point, or to a safe spot near the world spawn when that
 * point is unset or unusable, with effects at both ends. teleportToSpawn first resolves a
 * SpawnTarget. Only when a target exists does it play origin effects, move the player and play
 * destination effects. The lookup methods only read world state.
 */
package com.galrebex.tpotions.system;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public final class SpawnTeleportService {

    private SpawnTeleportService() {
    }

    /**
     * Returns false with no side effects when there is no server or no target, so callers can tell
     * a failed attempt from a teleport.
     */
    public static boolean teleportToSpawn(ServerPlayer player) {
        MinecraftServer server = player.m_20194_();
        if (server == null) {
            return false;
        }

        Optional<SpawnTarget> target = resolveRespawnTarget(player, server);
        if (target.isEmpty()) {
            return false;
        }

        SpawnTarget destination = target.get();
        // Origin effects run before the move, so they appear where the player stood.
        ServerLevel origin = player.m_284548_();
        origin.m_8767_(
                ParticleTypes.f_123789_,
                player.m_20185_(),
                player.m_20186_() + 1.0,
                player.m_20189_(),
                80,
                0.6,
                1.0,
                0.6,
                0.15
        );
        origin.m_5594_(null, player.m_20183_(), SoundEvents.f_12287_, SoundSource.PLAYERS, 1.0F, 1.0F);

        // Moves the player to the target level and coordinates with the target yaw, passing on the
        // player's current m_146909_ value unchanged.
        player.m_8999_(
                destination.level(),
                destination.position().f_82479_,
                destination.position().f_82480_,
                destination.position().f_82481_,
                destination.yaw(),
                player.m_146909_()
        );
        player.m_20256_(Vec3.f_82478_);
        player.m_183634_();

        // Destination particles are raised by 1.0 on Y, like those at the origin. The sound uses
        // the block position that contains the target point.
        destination.level().m_8767_(
                ParticleTypes.f_123810_,
                destination.position().f_82479_,
                destination.position().f_82480_ + 1.0,
                destination.position().f_82481_,
                80,
                0.6,
                1.0,
                0.6,
                0.1
        );
        destination.level().m_8767_(
                ParticleTypes.f_123760_,
                destination.position().f_82479_,
                destination.position().f_82480_ + 1.0,
                destination.position().f_82481_,
                80,
                0.6,
                1.0,
                0.6,
                0.1
        );
        destination.level().m_5594_(
                null,
                BlockPos.m_274446_(destination.position()),
                SoundEvents.f_11852_,
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );
        return true;
    }

    /**
     * Tries the player's stored respawn block first. It is used only when both position and
     * dimension are set, the server returns a level for that key, and Player.m_36130_ yields a
     * position there. Every other case falls through to the search in the Level.f_46428_ level.
     */
    private static Optional<SpawnTarget> resolveRespawnTarget(ServerPlayer player, MinecraftServer server) {
        BlockPos respawnPosition = player.m_8961_();
        ResourceKey<Level> respawnDimension = player.m_8963_();
        if (respawnPosition != null && respawnDimension != null) {
            ServerLevel respawnLevel = server.m_129880_(respawnDimension);
            if (respawnLevel != null) {
                // Passed as the last argument to Player.m_36130_, telling that lookup whether the
                // stored block is Blocks.f_50724_.
                boolean isRespawnAnchor = respawnLevel.m_8055_(respawnPosition).m_60713_(Blocks.f_50724_);
                Optional<Vec3> position = Player.m_36130_(
                        respawnLevel,
                        respawnPosition,
                        player.m_8962_(),
                        player.m_8964_(),
                        isRespawnAnchor
                );
                if (position.isPresent()) {
                    // Keeps the player's own m_8962_ value as the yaw, whereas the world spawn
                    // fallback always uses 0.
                    return Optional.of(new SpawnTarget(respawnLevel, position.get(), player.m_8962_()));
                }
            }
        }

        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) {
            return Optional.empty();
        }
        return findSafeWorldSpawn(overworld);
    }

    // Searches square rings around the shared spawn for solid ground with two free, fluid-free blocks above.
    private static Optional<SpawnTarget> findSafeWorldSpawn(ServerLevel level) {
        BlockPos sharedSpawn = level.m_220360_();
        // Radius 0 checks only the spawn column, and radius r adds the 8r columns on that ring.
        // All 289 columns of the 17 by 17 square are tried, nearest ring first.
        for (int radius = 0; radius <= 8; radius++) {
            for (int offsetX = -radius; offsetX <= radius; offsetX++) {
                for (int offsetZ = -radius; offsetZ <= radius; offsetZ++) {
                    // Skips cells already tried at a smaller radius. For example, at radius 2 the
                    // offset (1, 1) has a max of 1, so it is skipped.
                    if (Math.max(Math.abs(offsetX), Math.abs(offsetZ)) != radius) {
                        continue;
                    }

                    BlockPos candidate = sharedSpawn.m_7918_(offsetX, 0, offsetZ);
                    // Scans only from the spawn's Y up to 8 blocks above it, never below. It
                    // returns the lowest fitting height in the first column that fits.
                    for (int offsetY = 0; offsetY <= 8; offsetY++) {
                        BlockPos feet = candidate.m_6630_(offsetY);
                        BlockPos head = feet.m_7494_();
                        if (!level.m_8055_(feet.m_7495_()).m_60783_(level, feet.m_7495_(), Direction.UP)) {
                            continue;
                        }
                        if (!level.m_8055_(feet).m_60795_() || !level.m_8055_(head).m_60795_()) {
                            continue;
                        }
                        if (!level.m_6425_(feet).m_76178_() || !level.m_6425_(head).m_76178_()) {
                            continue;
                        }
                        return Optional.of(new SpawnTarget(level, Vec3.m_82539_(feet), 0.0F));
                    }
                }
            }
        }

        return Optional.empty();
    }

    private record SpawnTarget(ServerLevel level, Vec3 position, float yaw) {
    }
}
