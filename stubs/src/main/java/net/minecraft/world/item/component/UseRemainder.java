/* Stand-in for Minecraft's UseRemainder: what an item turns into once used up. */
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStackTemplate;

public record UseRemainder(ItemStackTemplate convertInto) {}
