/*
 * Models a teapot block whose state holds the brew and the cups of water left, changed only by
 * player interactions. A hot, non-empty kettle sets the cup count and a recognised brewing
 * ingredient sets the brew. An empty cup held against the pot calls pour, which takes one cup and
 * clears the brew once the last is gone. Leaves and water may go in either order, but each is
 * accepted only while that part of the state is empty. cupsIn and fillItem read and write the same
 * cup count on an item stack's stored block state.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The teapot: hot water in, leaf in, brewed tea poured cup by cup.
 */
public class TeapotBlock extends KitchenBlock {

	/**
	 * BREW is Drink.NONE until a leaf goes in and returns to NONE when the last cup is poured;
	 * CUPS counts the pours left, from 0 to 4, and setValue rejects anything outside that range.
	 */
	public static final EnumProperty<Drink> BREW = EnumProperty.create("brew", Drink.class);
	public static final IntegerProperty CUPS = IntegerProperty.create("cups", 0, 4);

	public TeapotBlock(BlockBehaviour.Properties properties, VoxelShape shape) {
		super(properties, shape);
		// A newly placed teapot starts with no brew and no water.
		registerDefaultState(defaultBlockState().setValue(BREW, Drink.NONE).setValue(CUPS, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(BREW, CUPS);
	}

	/** Cups stored on a teapot stack's block state; 0 when none is set. */
	public static int cupsIn(ItemStack teapot) {
		// A stack with no stored block state, or whose stored state lacks cups, falls through to
		// 0.
		BlockItemStateProperties props = teapot.get(DataComponents.BLOCK_STATE);
		Integer cups = props == null ? null : props.get(CUPS);
		return cups == null ? 0 : cups;
	}

	/** Sets the cups on a teapot stack. */
	public static void fillItem(ItemStack teapot, int cups) {
		// Starting from the existing component, or EMPTY when there is none, keeps any other
		// stored properties and overwrites only CUPS.
		BlockItemStateProperties props = teapot.getOrDefault(
				DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY);
		teapot.set(DataComponents.BLOCK_STATE, props.with(CUPS, cups));
	}

	/** Pours one cup out of the brewed teapot; empty when there is nothing to pour. */
	public static ItemStack pour(BlockState state, ServerLevel level, BlockPos pos, boolean mug) {
		Drink brew = state.getValue(BREW);
		int cups = state.getValue(CUPS);
		// Checked here too, so any caller gets an empty stack rather than a pour from an empty or
		// unbrewed pot.
		if (brew == Drink.NONE || cups == 0) return ItemStack.EMPTY;
		cups--;
		// Example: a pot with 1 cup goes to 0 cups and NONE, so the next leaf can steep; a pot
		// with 3 cups goes to 2 and keeps its brew.
		level.setBlock(pos, state.setValue(CUPS, cups)
				.setValue(BREW, cups == 0 ? Drink.NONE : brew), Block.UPDATE_ALL);
		// A mug pour plays lower (0.9) than a cup pour (1.1).
		level.playSound(null, pos, CosyKitchen.TEAPOT_POUR, SoundSource.BLOCKS, 0.8F, mug ? 0.9F : 1.1F);
		// The drink comes from the brew read before the update, so the last cup still yields tea
		// even though the stored brew has just been cleared.
		return new ItemStack(brew.item(mug));
	}

	@Override
	protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) {
		// A fresh leaf steeps.
		Drink ingredient = Drink.brewedFrom(stack);
		// Leaves are checked before the kettle and cup branches, so a stack that brewedFrom
		// recognises never reaches them.
		if (ingredient != null) {
			if (state.getValue(BREW) != Drink.NONE) {
				Kitchen.tell(player, "teapot_brewing");
			} else if (level instanceof ServerLevel server) {
				server.setBlock(pos, state.setValue(BREW, ingredient), Block.UPDATE_ALL);
				stack.consume(1, player);
				server.playSound(null, pos, CosyKitchen.CERAMIC_CLINK, SoundSource.BLOCKS, 0.6F, 1.3F);
			}
			// SUCCESS on both sides ends the interaction here, while only the server changes the
			// block and takes the leaf.
			return InteractionResult.SUCCESS;
		}

		// Only the hot kettle fills the teapot — tea demands boiling water.
		if (stack.is(CosyKitchen.KETTLE.asItem())) {
			int water = KettleBlock.waterIn(stack);
			// An empty kettle reports kettle_empty even when it is also cold; a cold kettle with
			// water reports kettle_cold.
			if (water == 0 || !KettleBlock.hotIn(stack)) {
				Kitchen.tell(player, water == 0 ? "kettle_empty" : "kettle_cold");
				return InteractionResult.SUCCESS;
			}
			if (state.getValue(CUPS) > 0) {
				// A pot that already holds water is not topped up; handing off to the empty-hand
				// path shows its status instead.
				return InteractionResult.TRY_WITH_EMPTY_HAND;
			}
			if (level instanceof ServerLevel server) {
				// The pot takes the kettle's whole water count as its cups, which must fall within
				// CUPS's 0 to 4 range; emptyItem then drains the kettle stack.
				server.setBlock(pos, state.setValue(CUPS, water), Block.UPDATE_ALL);
				KettleBlock.emptyItem(stack);
				server.playSound(null, pos, CosyKitchen.TEAPOT_POUR, SoundSource.BLOCKS, 0.8F, 1.0F);
			}
			return InteractionResult.SUCCESS;
		}

		// An empty cup in hand catches a pour.
		if (stack.getItem() instanceof BlockItem item && item.getBlock() instanceof CupBlock cup
				&& !(stack.getItem() instanceof DrinkItem)) {
			// When both water and leaves are lacking, the message reports the missing water.
			if (state.getValue(CUPS) == 0 || state.getValue(BREW) == Drink.NONE) {
				Kitchen.tell(player, state.getValue(CUPS) == 0 ? "teapot_no_water" : "teapot_no_leaves");
				return InteractionResult.SUCCESS;
			}
			if (level instanceof ServerLevel server) {
				// pour reads the state captured at the start of this interaction and writes the
				// decremented state itself; the cup is consumed only after the drink exists.
				ItemStack drink = pour(state, server, pos, cup.isMug());
				stack.consume(1, player);
				Kitchen.give(player, drink, server, pos);
			}
			return InteractionResult.SUCCESS;
		}
		// Any other held item falls back to the empty-hand status message.
		return InteractionResult.TRY_WITH_EMPTY_HAND;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
			BlockHitResult hit) {
		int cups = state.getValue(CUPS);
		Drink brew = state.getValue(BREW);
		if (brew == Drink.NONE || cups == 0) {
			Kitchen.tell(player, cups == 0 ? "teapot_no_water" : "teapot_no_leaves");
		} else {
			// The message key is built from the brew's serialized name, and the remaining cups are
			// passed as its argument.
			Kitchen.tell(player, "teapot_ready_" + brew.getSerializedName(), cups);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
		// Steam shows whenever the pot holds water, brewed or not, on about one call in four,
		// rising slowly from just above the block's centre.
		if (state.getValue(CUPS) > 0 && random.nextInt(4) == 0) {
			level.addParticle(ParticleTypes.WHITE_SMOKE,
					pos.getX() + 0.5, pos.getY() + 0.6, pos.getZ() + 0.5, 0.0, 0.02, 0.0);
		}
	}
}
