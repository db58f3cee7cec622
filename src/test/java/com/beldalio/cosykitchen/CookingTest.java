/*
 * Gameplay tests for the stove and the toaster, driven by Play's clicks and by level ticks,
 * reading results from block states, slots, sounds and the action bar. They fix the timings: 50
 * lit ticks on a burner or in the oven, 40 at the least for a slow campfire recipe, and 100 for
 * toast. They also fix which face does what. The top takes food onto the burners, the front takes
 * one item into the oven and holds the knobs near its top, and a side refuses items but turns the
 * stove on from a bare hand. Bare-handed clicks take food back in a fixed order.
 */
package com.beldalio.cosykitchen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class CookingTest extends Play {
    private final BlockPos pos = BlockPos.ZERO;

    private boolean lit() {
        // LIT is the stove's on or off flag in its block state.
        return level.getBlockState(pos).getValue(StoveBlock.LIT);
    }

    private StoveBlockEntity stove() {
        return (StoveBlockEntity) level.getBlockEntity(pos);
    }

    private int got(Item item) {
        return player.getInventory().countItem(item);
    }

    /** The stove faces north: its front is the north face, knobs in the top quarter. */
    private void knobs() {
        // A click on the middle of the north face at y 0.5 reaches the oven instead, as
        // ovenBakesOneItemAndTheFrontHandsItBack does.
        click(pos, Direction.NORTH, 0.5, 0.8, 0.0);
    }

    @Test
    void burnerFriesAnEggOnlyWhileLit() {
        place(pos, CosyKitchen.STOVE);
        hold(Items.EGG, 2);
        // The egg goes onto a burner even while the stove is off: the click succeeds, one egg is
        // used, and the player is told the stove is off.
        assertEquals(InteractionResult.SUCCESS, click(pos, Direction.UP));
        assertEquals(1, hand().getCount());
        assertEquals("message.cosykitchen.stove_off", player.lastActionBarMessage().getKey());
        // Sixty unlit ticks leave the egg raw, so cooking only moves on while LIT is set.
        level.tick(60);
        assertTrue(stove().get(0).is(Items.EGG));

        knobs();
        assertTrue(lit());
        // A lit stove gives light level 7, and the knob click is the second sound recorded.
        assertEquals(7, level.getBlockState(pos).getLightEmission());
        assertEquals(CosyKitchen.STOVE_CLICK, level.sounds().get(1).sound());
        // The cook time is 50: the egg is still raw after 49 lit ticks and fried on the 50th.
        level.tick(49);
        assertTrue(stove().get(0).is(Items.EGG));
        level.tick();
        assertTrue(stove().get(0).is(CosyKitchen.FRIED_EGG));

        hold(Items.AIR, 0);
        click(pos, Direction.UP);
        assertEquals(1, got(CosyKitchen.FRIED_EGG));
        // Taking food back leaves the stove lit.
        assertTrue(lit());
    }

    @Test
    void ovenBakesOneItemAndTheFrontHandsItBack() {
        place(pos, CosyKitchen.STOVE);
        knobs();
        hold(CosyKitchen.PANCAKE_BATTER, 2);
        click(pos, Direction.NORTH);
        // The second batter click on the front passes and the batter stays in hand, because the
        // oven holds one item; none of it goes onto a burner.
        assertEquals(InteractionResult.PASS, click(pos, Direction.NORTH));
        assertEquals(1, hand().getCount());
        assertTrue(stove().burnersEmpty());
        // After 50 lit ticks the batter in the OVEN slot has become a stack of pancakes.
        level.tick(50);
        assertTrue(stove().get(StoveBlockEntity.OVEN).is(CosyKitchen.STACK_OF_PANCAKES));

        hold(Items.AIR, 0);
        click(pos, Direction.NORTH);
        assertEquals(1, got(CosyKitchen.STACK_OF_PANCAKES));
        hold(Items.AIR, 0);
        // With the oven now empty, this bare-handed front click switches the stove off.
        click(pos, Direction.NORTH);
        assertFalse(lit());
    }

    @Test
    void burnersGiveAFinishedItemFirstElseTheLastFilled() {
        place(pos, CosyKitchen.STOVE);
        knobs();
        hold(Items.EGG, 3);
        click(pos, Direction.UP);
        // The first egg fries in slot 0 over 50 ticks, and the next two clicks fill slots 1 and 2,
        // which start cooking.
        level.tick(50);
        click(pos, Direction.UP);
        click(pos, Direction.UP);
        assertTrue(stove().isCooking(2));

        hold(Items.AIR, 0);
        // A bare hand takes the finished egg first, even though slot 2 was filled last.
        click(pos, Direction.UP);
        assertEquals(1, got(CosyKitchen.FRIED_EGG));
        hold(Items.AIR, 0);
        // With nothing finished, the raw egg in slot 2, the last one filled, comes back and slot 1
        // keeps its egg.
        click(pos, Direction.UP);
        assertEquals(1, got(Items.EGG));
        assertTrue(stove().get(1).is(Items.EGG));
        assertTrue(stove().get(2).isEmpty());
    }

    @Test
    void zonesRecipesAndTheFortyTickFloor() {
        place(pos, CosyKitchen.STOVE);
        hold(Items.EGG, 1);
        // A side face takes no item: the click passes and the egg stays in hand.
        assertEquals(InteractionResult.PASS, click(pos, Direction.EAST));
        assertEquals(1, hand().getCount());
        assertFalse(lit());
        hold(Items.AIR, 0);
        // A bare hand on a side lights the stove and puts nothing on it.
        click(pos, Direction.EAST);
        assertTrue(lit());
        assertTrue(stove().isEmpty());

        hold(Items.BREAD, 1);
        // Neither bread nor a bucket goes onto a burner; each click passes.
        assertEquals(InteractionResult.PASS, click(pos, Direction.UP));
        assertEquals(1, hand().getCount());
        hold(Items.BUCKET, 1);
        assertEquals(InteractionResult.PASS, click(pos, Direction.UP));

        // A 60-tick campfire recipe (test data) cooks in 40 ticks on the stove, not 30.
        hold(Items.POTATO, 1);
        click(pos, Direction.UP);
        // Raw at tick 39 and done at tick 40, so the floor is hit exactly.
        level.tick(39);
        assertTrue(stove().get(0).is(Items.POTATO));
        level.tick();
        assertTrue(stove().get(0).is(Items.BREAD));
    }

    @Test
    void toasterToastsTwoSlicesRingsAndPopsThem() {
        place(pos, CosyKitchen.TOASTER);
        hold(Items.BREAD, 3);
        click(pos, Direction.UP);
        click(pos, Direction.UP);
        // The third slice finds both slots taken, so one bread stays in hand even though the click
        // succeeds.
        assertEquals(InteractionResult.SUCCESS, click(pos, Direction.UP));
        assertEquals(1, hand().getCount());
        assertTrue(level.getBlockState(pos).getValue(ToasterBlock.TOASTING));
        // Toasting takes 100 ticks: both slices are still bread after 99.
        level.tick(99);
        assertEquals(2, ((ToasterBlockEntity) level.getBlockEntity(pos)).items().stream().filter(s -> s.is(Items.BREAD)).count());
        level.tick();
        assertFalse(level.getBlockState(pos).getValue(ToasterBlock.TOASTING));
        // On finishing, TOASTING is cleared and the last sound recorded is the ding.
        assertEquals(CosyKitchen.TOASTER_DING, level.sounds().get(level.sounds().size() - 1).sound());

        hold(Items.AIR, 0);
        click(pos, Direction.UP);
        assertEquals(2, got(CosyKitchen.GOLDEN_TOAST));
        // Once the toaster is empty, another bare-handed click passes.
        assertEquals(InteractionResult.PASS, click(pos, Direction.UP));
    }

    @Test
    void toasterPopsAnUnfinishedSliceAsBread() {
        place(pos, CosyKitchen.TOASTER);
        hold(Items.BREAD, 1);
        click(pos, Direction.UP);
        // Popped after 50 of its 100 ticks, the slice comes back as plain bread, and the lever
        // sound plays instead of the ding.
        level.tick(50);
        hold(Items.AIR, 0);
        click(pos, Direction.UP);
        assertEquals(1, got(Items.BREAD));
        assertFalse(level.getBlockState(pos).getValue(ToasterBlock.TOASTING));
        assertEquals(CosyKitchen.TOASTER_LEVER, level.sounds().get(level.sounds().size() - 1).sound());
    }
}
