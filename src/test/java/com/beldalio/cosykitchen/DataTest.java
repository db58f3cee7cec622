/*
 * Each test goes through the game's own paths, breaking a block or clicking one, and reads the
 * result from the level's recorded drops or the player's last action-bar message.
 */
package com.beldalio.cosykitchen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** The mod's data: block loot tables applied on breaking, and the English language file. */
class DataTest extends Play {
    private final BlockPos pos = BlockPos.ZERO;

    private List<ItemStack> breakBlock() {
        // Passing true makes the break produce drops; the helper returns every stack the level
        // recorded as dropped.
        level.destroyBlock(pos, true);
        return level.drops().stream().map(Level.Dropped::stack).toList();
    }

    @Test
    void brokenHotKettleStillFillsATeapot() {
        level.setBlockAndUpdate(pos, CosyKitchen.KETTLE.defaultBlockState()
                .setValue(KettleBlock.WATER, 3).setValue(KettleBlock.HOT, true));
        List<ItemStack> drops = breakBlock();
        // A hot kettle holding three waters drops a single stack, the kettle item.
        assertEquals(1, drops.size());
        player.setItemInHand(InteractionHand.MAIN_HAND, drops.get(0));

        BlockPos teapot = pos.offset(2, 0, 0);
        place(teapot, CosyKitchen.TEAPOT);
        // Pouring the dropped kettle into a teapot gives 3 cups and leaves the kettle with 0
        // water, so the water amount survived in the item.
        click(teapot, Direction.UP);
        assertEquals(3, level.getBlockState(teapot).getValue(TeapotBlock.CUPS));
        assertEquals(0, KettleBlock.waterIn(hand()));
    }

    @Test
    void messagesReadInEnglish() {
        place(pos, CosyKitchen.STOVE);
        hold(Items.EGG, 1);
        click(pos, Direction.UP);
        // getString resolves the stove_off key through the English language file.
        assertEquals("The stove is off", player.lastActionBarMessage().getString());
    }

    @Test
    void blueStackOfThreePlatesDropsThreeBluePlates() {
        level.setBlockAndUpdate(pos, CosyKitchen.PLATE.defaultBlockState()
                .setValue(PlateBlock.PLATES, 3).setValue(Dyeable.COLOR, DyeColor.BLUE));
        List<ItemStack> drops = breakBlock();
        assertEquals(1, drops.size());
        // One stack of three, not three separate drops, and the dye colour is carried on the item.
        assertEquals(3, drops.get(0).getCount());
        assertEquals(CosyKitchen.PLATE.asItem(), drops.get(0).getItem());
        assertEquals(DyeColor.BLUE, Dyeable.colourOf(drops.get(0)));
    }
}
