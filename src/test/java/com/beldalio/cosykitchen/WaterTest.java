/*
 * Drives the kitchen's water and drink blocks through a simulated player and level. Each test
 * places blocks at or near the origin, clicks them with held items, and then checks block state
 * properties, held stacks, effects, food, sounds or the last action bar message. The helpers build
 * on each other: use puts one item in the main hand and clicks the top face, and bare does the
 * same with air. Ticking the level moves time on, so kettles can heat and drink cooldowns can
 * pass.
 */
package com.beldalio.cosykitchen;

import static com.beldalio.cosykitchen.CosyKitchen.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class WaterTest extends Play {
    /**
     * Blocks set on the block at pos by a top-face click end up at up, so most follow-up checks
     * read up.
     */
    private final BlockPos pos = BlockPos.ZERO, up = pos.above();

    private BlockState at(BlockPos p) { return level.getBlockState(p); }
    /**
     * Builds on hold, which also returns the held stack, as kettle relies on; the click always
     * hits the UP face.
     */
    private void use(BlockPos p, ItemLike item) { hold(item, 1); click(p, Direction.UP); }
    /**
     * Air makes this a click with an empty hand.
     */
    private void bare(BlockPos p) { use(p, Items.AIR); }
    /**
     * Strips the mod's message key prefix, so tests compare short keys such as kettle_cold.
     * Messages with arguments are checked through getString instead.
     */
    private String told() { return player.lastActionBarMessage().getKey().replace("message.cosykitchen.", ""); }
    /**
     * Uses the main-hand stack without targeting a block, as drinking from the hand does.
     */
    private void drink() { ServerPlayerGameMode.useItem(player, level, hand(), InteractionHand.MAIN_HAND); }
    /**
     * Keeps the order of the active effects, so assertions on ordered lists depend on the order in
     * which effects were applied.
     */
    private List<Holder<MobEffect>> effects() { return player.getActiveEffects().stream().map(MobEffectInstance::getEffect).toList(); }

    /**
     * The BLOCK_STATE component carries the water level and heat, which the sink and teapot read
     * from the held kettle.
     */
    private ItemStack kettle(int water, boolean hot) {
        ItemStack kettle = hold(KETTLE, 1);
        kettle.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(KettleBlock.WATER, water).with(KettleBlock.HOT, hot));
        return kettle;
    }

    @Test
    void sinkTapFillsTheBasinAndContainersTakeItsWater() {
        place(pos, SINK);
        // One bare click turns the tap on; a running tap also fills the basin.
        bare(pos);
        assertTrue(at(pos).getValue(SinkBlock.RUNNING) && at(pos).getValue(SinkBlock.FILLED));
        // While the tap runs, taking a bucketful leaves the basin FILLED.
        use(pos, Items.BUCKET);
        assertTrue(hand().is(Items.WATER_BUCKET) && at(pos).getValue(SinkBlock.FILLED));
        assertEquals(SoundEvents.BUCKET_FILL, level.sounds().get(level.sounds().size() - 1).sound());
        // A second bare click turns the tap off, so the next draw can empty the basin.
        bare(pos);
        assertFalse(at(pos).getValue(SinkBlock.RUNNING));
        use(pos, Items.GLASS_BOTTLE);
        assertTrue(hand().get(DataComponents.POTION_CONTENTS).is(Potions.WATER));
        assertFalse(at(pos).getValue(SinkBlock.FILLED));
        use(pos, Items.WATER_BUCKET);
        assertTrue(hand().is(Items.BUCKET) && at(pos).getValue(SinkBlock.FILLED));
        // A hot kettle with 1 water comes back from the filled basin holding 4, no longer hot, and
        // it empties the basin.
        kettle(1, true);
        click(pos, Direction.UP);
        assertEquals(4, KettleBlock.waterIn(hand()));
        assertFalse(KettleBlock.hotIn(hand()) || at(pos).getValue(SinkBlock.FILLED));
    }

    @Test
    void kettleFillsBoilsOnTheLitStoveAndPoursAllIntoATeapot() {
        place(pos, STOVE);
        // Using the kettle item on the stove places it on the stove's top, at up.
        use(pos, KETTLE);
        bare(up);
        assertEquals("kettle_empty", told());
        // A water bottle adds one unit of water and hands back the glass bottle.
        player.setItemInHand(InteractionHand.MAIN_HAND, PotionContents.createItemStack(Items.POTION, Potions.WATER));
        click(up, Direction.UP);
        assertEquals(1, at(up).getValue(KettleBlock.WATER));
        assertTrue(hand().is(Items.GLASS_BOTTLE));
        bare(up);
        assertEquals("kettle_cold", told());
        click(pos, Direction.NORTH, 0.5, 0.8, 0.0); // the stove's knobs light it; the kettle hears it
        bare(up);
        assertEquals("kettle_heating", told());
        // After 99 ticks the kettle is still cold; the 100th tick makes it hot.
        level.tick(99);
        assertFalse(at(up).getValue(KettleBlock.HOT));
        level.tick();
        bare(up);
        assertEquals("kettle_hot", told());
        // Topping up from a bucket fills the kettle to 4 and makes it cold again.
        use(up, Items.WATER_BUCKET);
        assertEquals(4, at(up).getValue(KettleBlock.WATER));
        assertFalse(at(up).getValue(KettleBlock.HOT));
        assertTrue(hand().is(Items.BUCKET));
        level.tick(100);
        // Pouring moves all 4 units into the teapot item as 4 cups and leaves the kettle empty and
        // cold.
        use(up, TEAPOT);
        assertEquals(4, TeapotBlock.cupsIn(hand()));
        assertEquals(0, at(up).getValue(KettleBlock.WATER));
        assertFalse(at(up).getValue(KettleBlock.HOT));
    }

    @Test
    void teapotBrewsFromAHotKettleAndPoursCupByCup() {
        place(pos, TEAPOT);
        bare(pos);
        assertEquals("teapot_no_water", told());
        // Two leaves are held, so the count of 1 afterwards shows that exactly one was used.
        hold(TEA_LEAVES, 2);
        click(pos, Direction.UP);
        assertEquals(Drink.TEA, at(pos).getValue(TeapotBlock.BREW));
        assertEquals(1, hand().getCount());
        // The held kettle pours all 2 of its units, which become the 2 cups in the message below.
        kettle(2, true);
        click(pos, Direction.UP);
        assertEquals(0, KettleBlock.waterIn(hand()));
        bare(pos);
        assertEquals("Tea is ready: 2 cups left", player.lastActionBarMessage().getString());
        // Each vessel takes one cup; after the second cup the teapot is back to its default state.
        use(pos, MUG);
        assertTrue(hand().is(MUG_OF_TEA));
        use(pos, CUP);
        assertTrue(hand().is(CUP_OF_TEA));
        assertEquals(TEAPOT.defaultBlockState(), at(pos));
    }

    @Test
    void cupsArePlacedSneakingSippedDressedAndPickedUp() {
        place(pos, Blocks.STONE);
        // Starting at 10 makes the later 12 show that one sip adds 2 food.
        player.getFoodData().setFoodLevel(10);
        // While the player sneaks, a held cup is placed on the stone's top instead of being drunk.
        player.setShiftKeyDown(true);
        use(pos, CUP_OF_TEA);
        assertEquals(Drink.TEA, at(up).getValue(CupBlock.DRINK));
        // A sneaking bare click picks the cup up again as its filled item.
        bare(up);
        assertTrue(hand().is(CUP_OF_TEA) && at(up).isAir());
        // The cup is still in hand, so this click places it again.
        click(pos, Direction.UP);
        player.setShiftKeyDown(false);
        // Without sneaking, a bare click sips: it gives regeneration and 2 food, and leaves the
        // cup empty.
        bare(up);
        assertEquals(List.of(MobEffects.REGENERATION), effects());
        assertEquals(12, player.getFoodData().getFoodLevel());
        assertEquals(Drink.NONE, at(up).getValue(CupBlock.DRINK));
        use(up, SAUCER);
        // After the red dye, picking up the cup gives a red cup and leaves a red saucer block.
        use(up, Items.RED_DYE);
        assertTrue(at(up).getValue(CupBlock.SAUCER) && hand().isEmpty());
        bare(up);
        assertEquals(DyeColor.RED, Dyeable.colourOf(hand()));
        assertEquals(SAUCER.defaultBlockState().setValue(Dyeable.COLOR, DyeColor.RED), at(up));
        use(up, Items.BLUE_DYE);
        assertEquals(DyeColor.BLUE, at(up).getValue(Dyeable.COLOR));
        // Setting a mug on the saucer keeps SAUCER true on the new block.
        use(up, MUG);
        assertEquals(MUG, at(up).getBlock());
        assertTrue(at(up).getValue(CupBlock.SAUCER));
    }

    @Test
    void drinksFromTheHandGiveEffectsLeaveTheirVesselAndShareACooldown() {
        // Starting from 0 food makes the final 18 the sum that the four drinks give.
        player.getFoodData().setFoodLevel(0);
        hold(CUP_OF_COFFEE, 1);
        drink();
        assertEquals(List.of(MobEffects.SPEED, MobEffects.HASTE), effects());
        assertTrue(hand().is(CUP.asItem()));
        // Cocoa straight after coffee is refused: it stays in hand, and no effects are added.
        hold(MUG_OF_COCOA, 1);
        drink();
        assertTrue(hand().is(MUG_OF_COCOA) && effects().size() == 2);
        // After 600 ticks the shared cooldown is over and cocoa can be drunk.
        level.tick(600);
        drink();
        assertEquals(List.of(MobEffects.REGENERATION, MobEffects.ABSORPTION), effects().subList(2, 4));
        assertTrue(hand().is(MUG.asItem()));
        // Jam and soup work right after cocoa; each returns its own container.
        hold(BERRY_JAM, 1);
        drink();
        assertTrue(hand().is(Items.GLASS_BOTTLE));
        hold(VEGGIE_SOUP, 1);
        drink();
        assertTrue(hand().is(Items.BOWL));
        assertEquals(18, player.getFoodData().getFoodLevel());
    }

    @Test
    void kettleHeatsOnlyOverHeatAndAColdOneRefusesTheTeapot() {
        // The first four states heat a kettle above them; the last three do not, which the i < 4
        // check below relies on.
        List<BlockState> heats = List.of(STOVE.defaultBlockState().setValue(StoveBlock.LIT, true),
                Blocks.CAMPFIRE.defaultBlockState(), Blocks.FIRE.defaultBlockState(), Blocks.MAGMA_BLOCK.defaultBlockState(),
                STOVE.defaultBlockState(), Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false),
                Blocks.STONE.defaultBlockState());
        for (int i = 0; i < heats.size(); i++) {
            // Pairs sit 2 blocks apart on x, so no kettle stands over a neighbour's heat source.
            level.setBlockAndUpdate(pos.offset(2 * i, 0, 0), heats.get(i));
            level.setBlockAndUpdate(up.offset(2 * i, 0, 0), KETTLE.defaultBlockState().setValue(KettleBlock.WATER, 1));
        }
        level.tick(100);
        for (int i = 0; i < heats.size(); i++) {
            assertEquals(i < 4, at(up.offset(2 * i, 0, 0)).getValue(KettleBlock.HOT), heats.get(i).toString());
        }
        // At offset 12 (i = 6) the kettle sits on stone and stays cold, so the teapot item comes
        // back with 0 cups.
        use(up.offset(12, 0, 0), TEAPOT);
        assertEquals("kettle_cold", told());
        assertEquals(0, TeapotBlock.cupsIn(hand()));
        BlockPos pot = pos.offset(0, 0, -2);
        place(pot, TEAPOT);
        // A cold held kettle is refused by a placed teapot as well.
        kettle(1, false);
        click(pot, Direction.UP);
        assertEquals("kettle_cold", told());
        assertEquals(0, at(pot).getValue(TeapotBlock.CUPS));
    }

    @Test
    void teapotRefusesASecondLeaf() {
        place(pos, TEAPOT);
        // Coffee beans start a brew, so the cocoa beans are refused and stay in hand.
        use(pos, COFFEE_BEANS);
        use(pos, Items.COCOA_BEANS);
        assertEquals("teapot_brewing", told());
        assertEquals(Drink.COFFEE, at(pos).getValue(TeapotBlock.BREW));
        assertEquals(1, hand().getCount());
    }

    @Test
    void aFullCupRefusesDyeAndSipsWaitForTheSharedCooldown() {
        // The filled cup and mug are set directly, without placing them through a click.
        level.setBlockAndUpdate(pos, CUP.defaultBlockState().setValue(CupBlock.DRINK, Drink.TEA));
        level.setBlockAndUpdate(up, MUG.defaultBlockState().setValue(CupBlock.DRINK, Drink.COCOA));
        use(pos, Items.RED_DYE); // the dye is refused, and the click goes on to sip
        // The cup stays at its default white colour, and the dye is not used up.
        assertEquals(DyeColor.WHITE, at(pos).getValue(Dyeable.COLOR));
        assertEquals(1, hand().getCount());
        // Sipping the mug right after the cup is blocked by the cooldown the two sips share.
        bare(up);
        assertEquals("drink_cooldown", told());
        assertEquals(Drink.COCOA, at(up).getValue(CupBlock.DRINK));
        level.tick(600);
        bare(up);
        assertEquals(Drink.NONE, at(up).getValue(CupBlock.DRINK));
    }
}
