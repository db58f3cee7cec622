/* Stand-in for Minecraft's ParticleTypes: the particles the mod spawns, by name. */
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * These types are not registered in any registry, unlike the game's, and each only carries its
     * name.
     */
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType WHITE_SMOKE = new SimpleParticleType("white_smoke");
    public static final SimpleParticleType SMALL_FLAME = new SimpleParticleType("small_flame");
    public static final SimpleParticleType POOF = new SimpleParticleType("poof");
    public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
    public static final SimpleParticleType CLOUD = new SimpleParticleType("cloud");
    public static final SimpleParticleType FALLING_WATER = new SimpleParticleType("falling_water");
    public static final SimpleParticleType SPLASH = new SimpleParticleType("splash");
    public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>("item");

    private ParticleTypes() {}
}
