// Stand-in for net.minecraft.util.RandomSource (Minecraft 1.20.1): seeded random numbers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource m_216335_(long seed) { return new RandomSource(seed); }

    public double m_188500_() { return random.nextDouble(); }

    public int m_188503_(int bound) { return random.nextInt(bound); }
}
