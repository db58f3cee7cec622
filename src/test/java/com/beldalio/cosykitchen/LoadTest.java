/*
 * Checks what mod loading registers. There are 29 blocks, each with a block item that places it,
 * and the mod's items appear in the creative tab in registry order. The stove, toaster, chopping
 * board and fridge each have a block entity type that accepts them, and the kitchen tab shows 126
 * stacks. The class does not extend Play: it calls KnotClient.load itself and compares the list of
 * mod ids it returns.
 */
package com.beldalio.cosykitchen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadingRegistersBlocksItemsBlockEntitiesAndTab() {
        assertEquals(List.of("cosykitchen"), KnotClient.load());

        List<Block> blocks = BuiltInRegistries.BLOCK.keySet().stream()
                .filter(id -> id.getNamespace().equals("cosykitchen")).map(BuiltInRegistries.BLOCK::getValue).toList();
        assertEquals(29, blocks.size());
        // Every mod block has an item, and that item places the same block; the block's string is
        // the failure message.
        for (Block block : blocks) assertTrue(block.asItem() instanceof BlockItem item && item.getBlock() == block, block.toString());

        List<Item> tab = CosyKitchen.TAB;
        assertEquals(51, tab.size());
        List<Item> registered = BuiltInRegistries.ITEM.keySet().stream()
                .filter(id -> id.getNamespace().equals("cosykitchen")).map(BuiltInRegistries.ITEM::getValue).toList();
        // TAB must equal the registry's own listing of the mod's items, element for element and in
        // the same order.
        assertEquals(registered, tab);
        // Every counter comes before every wall cabinet: the highest counter index is below the
        // lowest cabinet index.
        int lastCounter = CosyKitchen.COUNTERS.values().stream().mapToInt(b -> tab.indexOf(b.asItem())).max().orElseThrow();
        int firstCabinet = CosyKitchen.WALL_CABINETS.values().stream().mapToInt(b -> tab.indexOf(b.asItem())).min().orElseThrow();
        assertTrue(lastCounter < firstCabinet);
        // The six drinks fill the last six of the 51 entries, indices 45 to 50.
        assertEquals(List.of(CosyKitchen.CUP_OF_TEA, CosyKitchen.CUP_OF_COFFEE, CosyKitchen.CUP_OF_COCOA,
                CosyKitchen.MUG_OF_TEA, CosyKitchen.MUG_OF_COFFEE, CosyKitchen.MUG_OF_COCOA), tab.subList(45, 51));

        assertTrue(CosyKitchen.HOLDER_BE.isValid(CosyKitchen.CHOPPING_BOARD.defaultBlockState()));
        assertTrue(CosyKitchen.STOVE_BE.isValid(CosyKitchen.STOVE.defaultBlockState()));
        assertTrue(CosyKitchen.TOASTER_BE.isValid(CosyKitchen.TOASTER.defaultBlockState()));
        // Fourteen blocks share the storage block entity type, and the fridge is one of them.
        assertEquals(14, CosyKitchen.STORAGE_BE.validBlocks().size());
        assertTrue(CosyKitchen.STORAGE_BE.isValid(CosyKitchen.FRIDGE.defaultBlockState()));

        List<ItemStack> stacks = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CosyKitchen.id("kitchen")).getDisplayItems();
        // The tab shows 126 stacks for 51 items, so some items appear as several stacks.
        assertEquals(126, stacks.size());
        // The plate's tab index is used directly as a stack index, which holds only while no item
        // before the plate takes more than one stack.
        int plate = tab.indexOf(CosyKitchen.PLATE.asItem());
        assertTrue(stacks.get(plate).is(CosyKitchen.PLATE.asItem()));
        assertEquals(DyeColor.WHITE, Dyeable.colourOf(stacks.get(plate)));
        // The plate takes 16 stacks in a row, white first and black at plate + 15, with the bowl
        // right after.
        assertEquals(DyeColor.BLACK, Dyeable.colourOf(stacks.get(plate + 15)));
        assertTrue(stacks.get(plate + 16).is(CosyKitchen.BOWL.asItem()));
    }
}
