/* Stand-in for Minecraft's RandomSource, backed by java.util.Random. */
package net.minecraft.util;

import java.util.Random;

/**
 * Only three methods of Minecraft's larger RandomSource interface exist here.
 */
public interface RandomSource {
    int nextInt(int bound);
    double nextDouble();
    float nextFloat();

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public double nextDouble() { return random.nextDouble(); }
            @Override public float nextFloat() { return random.nextFloat(); }
        };
    }
}
