// Stand-in for net.minecraft.core.particles.SimpleParticleType (Minecraft 1.20.1): a particle, one object per field of ParticleTypes.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
