/* Stand-in for Minecraft's ItemUtils.createFilledResult: swap one of a held stack for a filled item. */
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    private ItemUtils() {}

    public static ItemStack createFilledResult(ItemStack held, Player player, ItemStack filled) {
        boolean creative = player.hasInfiniteMaterials();
        if (creative) {
            if (!player.getInventory().contains(filled)) player.getInventory().add(filled);
            return held;
        }
        held.consume(1, player);
        if (held.isEmpty()) return filled;
        if (!player.getInventory().add(filled)) player.drop(filled);
        return held;
    }
}
