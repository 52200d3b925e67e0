// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1): a server's level, its entities and world spawn.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private BlockPos sharedSpawn = new BlockPos(0, 64, 0);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    public Iterable<Entity> m_8583_() { return List.copyOf(entities); }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        // Only adds to a counter and returns the count asked for, where the game sends the
        // particles to nearby players and returns how many players got them.
        particles += count;
        return count;
    }

    public BlockPos m_220360_() { return sharedSpawn; }

    public void m_8733_(BlockPos pos, float angle) { this.sharedSpawn = pos; }
}
