// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.20.1): id, level, position, rotation, name and flags.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final UUID uuid;
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    public float f_19789_;
    private Component customName;
    private boolean customNameVisible;
    private boolean invulnerable;

    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public int m_19879_() { return id; }

    public UUID m_20148_() { return uuid; }

    public Level m_9236_() { return level; }

    public void m_284535_(Level level) { this.level = level; }

    public MinecraftServer m_20194_() { return level.m_7654_(); }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_19915_(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.m_274446_(new Vec3(x, y, z)); }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_183634_() { this.f_19789_ = 0; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always uses the NEUTRAL source here, where the game uses each entity's own sound source
        // and skips silent entities.
        level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /**
     * Without a custom name this gives the class name as a literal, where the game gives the
     * entity type's translated name.
     */
    public Component m_7755_() { return m_8077_() ? customName : Component.m_237113_(getClass().getSimpleName()); }

    public Component m_5446_() { return m_7755_(); }

    public boolean m_8077_() { return customName != null; }

    public Component m_7770_() { return customName; }

    public void m_6593_(Component name) { this.customName = name; }

    public void m_20340_(boolean visible) { this.customNameVisible = visible; }

    public boolean m_20147_() { return invulnerable; }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
}
