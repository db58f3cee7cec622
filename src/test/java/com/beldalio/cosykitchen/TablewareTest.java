/*
 * Tests the holder furniture: plate, bowl, serving tray, cake stand, drying rack and chopping
 * board, each backed by a HolderBlockEntity. Most steps click the top face through use, which
 * holds one fresh item first, or through bare, which holds nothing. on() lists the non-empty held
 * items in slot order. The tests above Rules walk through stacking, dyeing, eating, taking back,
 * crafting on the board, saving and dropping. The tests below it cover refusals: what a block will
 * not take, and how a refused click hands back the block's last item.
 */
package com.beldalio.cosykitchen;

import static com.beldalio.cosykitchen.CosyKitchen.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class TablewareTest extends Play {
    private final BlockPos pos = BlockPos.ZERO;

    /**
     * The hand is replaced with one fresh item, so anything left from the step before is thrown
     * away.
     */
    private void use(Item item) { hold(item, 1); click(pos, Direction.UP); }
    private void bare() { use(Items.AIR); }
    private BlockState state() { return level.getBlockState(pos); }
    private HolderBlockEntity holder() { return (HolderBlockEntity) level.getBlockEntity(pos); }
    private List<Item> on() { return holder().items().stream().filter(s -> !s.isEmpty()).map(ItemStack::getItem).toList(); }
    /**
     * Items that a block hands back are found here while the held stack stays in hand.
     */
    private ItemStack slot(int i) { return player.getInventory().getItem(i); }
    private void holdPlate(DyeColor c) { player.setItemInHand(InteractionHand.MAIN_HAND, Dyeable.coloured(new ItemStack(PLATE), c)); }

    @Test
    void plateStacksTakesDyeAndFoodIsEatenOrTakenBackThenGivesItsTopPlate() {
        place(pos, PLATE);
        use(PLATE.asItem());
        use(Items.BLUE_DYE);
        // The second plate stacks onto the first, and the dye colours the whole stack.
        assertEquals(2, state().getValue(PlateBlock.PLATES));
        assertEquals(DyeColor.BLUE, state().getValue(Dyeable.COLOR));
        use(Items.BEETROOT_SOUP);
        bare(); // not hungry
        assertEquals("You are too full to eat that", player.lastActionBarMessage().getString());
        player.setShiftKeyDown(true);
        // Sneaking with an empty hand takes the food back instead of eating it.
        bare();
        assertTrue(hand().is(Items.BEETROOT_SOUP) && holder().isEmpty());
        player.setShiftKeyDown(false);
        // The hand still holds the soup taken back, so this click puts it on the plate again.
        click(pos, Direction.UP);
        player.getFoodData().setFoodLevel(10);
        bare();
        // Food level 10 plus beetroot soup's 6 gives 16, and the bowl comes back to hand.
        assertEquals(16, player.getFoodData().getFoodLevel());
        assertTrue(hand().is(Items.BOWL) && holder().isEmpty());
        // With no food on it, a bare click takes the top plate, which keeps its blue colour, and
        // the stack goes from 2 to 1.
        bare();
        assertEquals(1, state().getValue(PlateBlock.PLATES));
        assertTrue(hand().is(PLATE.asItem()) && Dyeable.colourOf(hand()) == DyeColor.BLUE);
    }

    @Test
    void bowlShowsItsSoupUntilEatenOrTakenAndTakesDyeWhenEmpty() {
        place(pos, BOWL);
        // The dye applies while the bowl is empty.
        use(Items.RED_DYE);
        assertEquals(DyeColor.RED, state().getValue(Dyeable.COLOR));
        use(Items.BEETROOT_SOUP);
        assertEquals(BowlBlock.Soup.BEETROOT, state().getValue(BowlBlock.SOUP));
        player.setShiftKeyDown(true);
        bare();
        assertTrue(hand().is(Items.BEETROOT_SOUP));
        assertEquals(BowlBlock.Soup.NONE, state().getValue(BowlBlock.SOUP));
        player.setShiftKeyDown(false);
        use(Items.MUSHROOM_STEW);
        // The SOUP property shows which soup the bowl holds.
        assertEquals(BowlBlock.Soup.STEW, state().getValue(BowlBlock.SOUP));
        player.getAbilities().instabuild = true; // creative: eats though full, keeps no bowl
        bare();
        use(VEGGIE_SOUP);
        assertEquals(BowlBlock.Soup.VEGGIE, state().getValue(BowlBlock.SOUP));
        bare();
        assertEquals(BowlBlock.Soup.NONE, state().getValue(BowlBlock.SOUP));
        // In creative no bowl comes back to the inventory.
        assertTrue(holder().isEmpty() && player.getInventory().countItem(Items.BOWL) == 0);
    }

    @Test
    void trayStandAndRackPutOnePerClickAndGiveTheLastBackWhenFullOrBareHanded() {
        place(pos, SERVING_TRAY);
        hold(Items.EGG, 5);
        for (int i = 0; i < 5; i++) click(pos, Direction.UP); // the fifth finds no room
        // The tray holds three eggs, and the two clicks that found no room left two in hand.
        assertEquals(List.of(Items.EGG, Items.EGG, Items.EGG), on());
        assertEquals(2, hand().getCount());
        place(pos, CAKE_STAND);
        use(Items.CAKE);
        // The bread does not go on; the stand gives back its cake to slot 1 and is left empty,
        // with the bread still in hand.
        use(Items.BREAD);
        assertEquals(List.of(), on());
        assertTrue(slot(1).is(Items.CAKE));
        place(pos, DRYING_RACK);
        use(SAUCEPAN);
        assertEquals(List.of(SAUCEPAN), on());
        // A bare hand takes the last item, the saucepan, back off the rack.
        bare();
        assertTrue(hand().is(SAUCEPAN) && holder().isEmpty());
    }

    @Test
    void choppingBoardTurnsEachSetIntoItsDishInAnyOrder() {
        place(pos, CHOPPING_BOARD);
        List<Item> dishes = new ArrayList<>();
        for (List<Item> set : List.of(List.of(CHEESE, Items.BREAD), List.of(Items.POTATO, Items.BOWL, Items.CARROT),
                List.of(BERRY_JAM, GOLDEN_TOAST))) {
            // Each set is put on one item at a time, and a bare click then gives the dish.
            set.forEach(this::use);
            bare();
            dishes.add(hand().getItem());
        }
        assertEquals(List.of(CHEESE_SANDWICH, CHOPPED_VEGGIES, BERRY_JAM_TOAST), dishes);
        // Making jam toast also hands back a glass bottle, and the board ends empty.
        assertTrue(slot(1).is(Items.GLASS_BOTTLE) && holder().isEmpty());
    }

    @Test
    void holderKeepsItemsThroughSaveAndUpdateTagAndDropsThemWhenRemoved() {
        place(pos, SERVING_TRAY);
        use(Items.CAKE);
        holdPlate(DyeColor.LIME);
        click(pos, Direction.UP);
        var packet = (ClientboundBlockEntityDataPacket) holder().getUpdatePacket();
        // The saved tag and the client update packet's tag must each rebuild the cake in slot 0
        // and the lime plate in slot 1.
        for (CompoundTag tag : List.of(holder().saveCustomOnly(null), packet.tag())) {
            var loaded = new HolderBlockEntity(pos, state());
            loaded.loadCustomOnly(tag);
            assertTrue(loaded.get(0).is(Items.CAKE) && Dyeable.colourOf(loaded.get(1)) == DyeColor.LIME);
        }
        HolderBlockEntity tray = holder();
        // Replacing the block with air drops exactly the held items, in slot order, and the plate
        // keeps its colour.
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        List<ItemStack> drops = level.drops().stream().map(Level.Dropped::stack).toList();
        assertEquals(List.of(Items.CAKE, PLATE.asItem()), drops.stream().map(ItemStack::getItem).toList());
        assertEquals(DyeColor.LIME, Dyeable.colourOf(drops.get(1)));
        assertTrue(tray.isEmpty());
    }

    @Test
    void kitchenToolsAreTheirOwnCraftingRemainder() {
        // The remainder's create() gives a stack of the same tool, so crafting leaves the tool in
        // the grid.
        for (Item tool : List.of(FRYING_PAN, SAUCEPAN, MIXING_BOWL))
            assertTrue(((KitchenToolItem) tool).getCraftingRemainder(new ItemStack(tool)).create().is(tool));
    }

    // ── Rules ─────────────────────────────────────────────────────────────

    @Test
    void plateRefusesAFifthPlateAnotherColourAndDrinks() {
        place(pos, PLATE);
        for (int i = 0; i < 4; i++) use(PLATE.asItem());
        assertEquals(4, state().getValue(PlateBlock.PLATES));
        // With the stack back at one plate, a red plate, a different colour from the stack, is
        // refused and the count stays 1.
        level.setBlockAndUpdate(pos, state().setValue(PlateBlock.PLATES, 1));
        holdPlate(DyeColor.RED);
        click(pos, Direction.UP);
        assertEquals(1, state().getValue(PlateBlock.PLATES));
        // Neither the tea nor the jam goes on the plate, so the holder stays empty.
        for (Item drink : List.of(CUP_OF_TEA, BERRY_JAM)) use(drink);
        assertTrue(holder().isEmpty());
    }

    @Test
    void rackRefusesNonTablewareAndGivesBackItsLast() {
        place(pos, DRYING_RACK);
        use(PLATE.asItem());
        use(Items.BREAD);
        assertEquals(List.of(), on());
        // The bread is refused; the rack hands back its plate to slot 1, and the bread stays in
        // hand.
        assertTrue(hand().is(Items.BREAD) && slot(1).is(PLATE.asItem()));
    }

    @Test
    void boardSetWithADuplicateMatchesNothingAndGivesBackItsLast() {
        place(pos, CHOPPING_BOARD);
        for (Item i : List.of(Items.BREAD, Items.BREAD, CHEESE)) use(i);
        bare();
        // A set with bread twice matches no dish, so the bare click hands back the last item, the
        // cheese, and the two breads stay.
        assertEquals(List.of(Items.BREAD, Items.BREAD), on());
        assertTrue(hand().is(CHEESE));
    }
}
