/* Stand-in for Minecraft's MapColor: the colours named, kept by name. */
package net.minecraft.world.level.material;

public enum MapColor {
    NONE, WOOD, PODZOL, SAND, COLOR_BROWN, TERRACOTTA_WHITE, COLOR_YELLOW, SNOW, QUARTZ
}
