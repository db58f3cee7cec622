/* Stand-in for Minecraft's block sound sets: only their names are kept. */
package net.minecraft.world.level.block.sounds;

public enum BlockSoundSets {
    STONE, WOOD, BAMBOO_WOOD, CHERRY_WOOD, METAL, DECORATED_POT
}
