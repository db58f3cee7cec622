/* Stand-in for Minecraft's redstone Orientation: the direction a neighbour update came from. */
package net.minecraft.world.level.redstone;

import net.minecraft.core.Direction;

public record Orientation(Direction front) {}
