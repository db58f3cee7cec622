/*
 * Tests the storage furniture through Play. They cover opening a counter or fridge with a click,
 * the menu size each gets, the open and close sounds, and saving and loading slots through a fresh
 * block entity. They also cover which way a wall cabinet faces when placed, and the drops when a
 * pantry is broken.
 */
package com.beldalio.cosykitchen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.junit.jupiter.api.Test;

class StorageTest extends Play {
    private final BlockPos pos = BlockPos.ZERO;

    @Test
    void counterKeepsItemsThroughSaveAndLoad() {
        place(pos, CosyKitchen.COUNTERS.get("oak"));
        // The player stands at z 3, so the south face is the side towards them.
        click(pos, Direction.SOUTH);
        ChestMenu menu = (ChestMenu) player.containerMenu();
        // A counter has two rows: the 9x2 menu with 18 slots.
        assertEquals(MenuType.GENERIC_9x2, menu.getType());
        assertEquals(18, menu.getSlots().size());
        // Slot 17 is the last of the 18.
        menu.getSlot(17).set(new ItemStack(Items.BREAD, 5));
        player.closeContainer();

        BlockEntity saved = level.getBlockEntity(pos);
        // The fresh entity sizes its list from the block's rows before loading, so slot 17 exists
        // to receive the bread.
        var loaded = new StorageBlockEntity(pos, saved.getBlockState());
        loaded.loadCustomOnly(saved.saveCustomOnly(null));
        assertEquals(18, loaded.getContainerSize());
        assertTrue(loaded.getItem(17).is(Items.BREAD));
        assertEquals(5, loaded.getItem(17).getCount());
        // Only the cabinet pair plays, because a counter is not a FridgeBlock.
        assertEquals(List.of(CosyKitchen.CABINET_OPEN, CosyKitchen.CABINET_CLOSE),
                level.sounds().stream().map(Level.PlayedSound::sound).toList());
    }

    @Test
    void wallCabinetFacesAwayFromTheClickedSideAndOnTheFloorFacesThePlayer() {
        place(pos, Blocks.STONE);
        player.setFacing(Direction.NORTH);
        hold(CosyKitchen.WALL_CABINETS.get("oak"), 2);
        // Clicking the stone's east face puts the cabinet in the east neighbour, facing east, away
        // from the stone.
        click(pos, Direction.EAST);
        assertEquals(Direction.EAST, level.getBlockState(pos.relative(Direction.EAST)).getValue(KitchenBlock.FACING));
        // On top of the stone the player's facing decides: a player facing north gets a cabinet
        // facing south, back at them.
        click(pos, Direction.UP);
        assertEquals(Direction.SOUTH, level.getBlockState(pos.above()).getValue(KitchenBlock.FACING));
        assertTrue(hand().isEmpty());
    }

    @Test
    void fridgeOpensThreeRowsWithItsOwnSounds() {
        place(pos, CosyKitchen.FRIDGE);
        click(pos, Direction.SOUTH);
        // Three rows give 27 slots.
        assertEquals(27, player.containerMenu().getSlots().size());
        player.closeContainer();
        assertEquals(List.of(CosyKitchen.FRIDGE_OPEN, CosyKitchen.FRIDGE_CLOSE),
                level.sounds().stream().map(Level.PlayedSound::sound).toList());
    }

    @Test
    void breakingAPantryDropsItsItems() {
        place(pos, CosyKitchen.PANTRY);
        var pantry = (StorageBlockEntity) level.getBlockEntity(pos);
        assertEquals(27, pantry.getContainerSize());
        // Slot 26 is the last of the pantry's 27.
        pantry.setItem(26, new ItemStack(Items.EGG, 3));
        level.destroyBlock(pos, true);
        List<ItemStack> drops = level.drops().stream().map(Level.Dropped::stack).toList();
        // Both the egg stack and the pantry's own item must be among the drops; the whole list is
        // the failure message.
        assertTrue(drops.stream().anyMatch(s -> s.is(Items.EGG) && s.getCount() == 3), drops.toString());
        assertTrue(drops.stream().anyMatch(s -> s.is(CosyKitchen.PANTRY.asItem())), drops.toString());
        // The broken block's entity ends with every slot empty.
        assertTrue(pantry.isEmpty());
    }
}
