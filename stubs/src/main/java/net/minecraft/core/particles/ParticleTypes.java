// Stand-in for net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1): the particles the mod shows.
package net.minecraft.core.particles;

/**
 * Plain unregistered objects here; Minecraft registers each type in its particle registry.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123745_ = new SimpleParticleType();
    public static final SimpleParticleType f_123746_ = new SimpleParticleType();
    public static final SimpleParticleType f_123747_ = new SimpleParticleType();
    public static final SimpleParticleType f_123755_ = new SimpleParticleType();
    public static final SimpleParticleType f_123760_ = new SimpleParticleType();
    public static final SimpleParticleType f_123789_ = new SimpleParticleType();
    public static final SimpleParticleType f_123809_ = new SimpleParticleType();
    public static final SimpleParticleType f_123810_ = new SimpleParticleType();
    public static final SimpleParticleType f_235898_ = new SimpleParticleType();
}
