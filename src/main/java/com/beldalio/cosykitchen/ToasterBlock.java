/*
 * Toaster block that takes bread one slice per click into a two-slot ToasterBlockEntity and uses
 * the TOASTING property both to draw smoke and to decide whether the entity ticks. Inserting bread
 * switches TOASTING on, which lets getTicker hand out the server ticker. The entity switches
 * TOASTING off once no bread is left, and an empty-handed click empties every slot and switches it
 * off too. capacity and layout describe the two slots for ItemHolder.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * The pop-up toaster: two slots of bread toast side by side, and an
 * empty-handed click pops every slice out.
 */
public class ToasterBlock extends KitchenBlock implements EntityBlock, ItemHolder {

	/**
	 * True while the server ticker should run; set when a slice goes in and cleared either by the
	 * entity's ring or by popping the slices.
	 */
	public static final BooleanProperty TOASTING = BooleanProperty.create("toasting");

	public ToasterBlock(BlockBehaviour.Properties properties, VoxelShape shape) {
		super(properties, shape);
		registerDefaultState(defaultBlockState().setValue(TOASTING, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(TOASTING);
	}

	@Override
	public int capacity() {
		// Matches the two progress timers and the two-slot loop in ToasterBlockEntity.
		return 2;
	}

	@Override
	public Layout layout() {
		return Layout.TOASTER;
	}

	@Override
	protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hit) {
		// Anything but bread passes to the empty-hand handler, so clicking while holding another
		// item still pops the slices.
		if (!stack.is(Items.BREAD)) return InteractionResult.TRY_WITH_EMPTY_HAND;
		if (level instanceof ServerLevel server
				&& server.getBlockEntity(pos) instanceof ToasterBlockEntity toaster) {
			// When insert refuses, SUCCESS still ends the interaction without consuming the bread
			// or touching the state.
			if (!toaster.insert(stack)) return InteractionResult.SUCCESS; // both slots busy
			stack.consume(1, player);
			// Setting TOASTING here is what lets getTicker return a ticker; without it the slice
			// would sit untoasted.
			server.setBlock(pos, state.setValue(TOASTING, true), Block.UPDATE_ALL);
			server.playSound(null, pos, CosyKitchen.TOASTER_LEVER, SoundSource.BLOCKS, 0.8F, 1.0F);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
			BlockHitResult hit) {
		// An empty toaster returns PASS on both sides, so the click goes on to other handling.
		if (!(level.getBlockEntity(pos) instanceof ToasterBlockEntity toaster) || toaster.isEmpty()) {
			return InteractionResult.PASS;
		}
		// The lever pops every slice at once, done or not.
		if (level instanceof ServerLevel server) {
			// Each takeLast result goes to the player until isEmpty reports true, so toast and
			// bread both come out; a slice not yet done comes back as plain bread.
			while (!toaster.isEmpty()) {
				Kitchen.give(player, toaster.takeLast(), server, pos);
			}
			// The state is rewritten only while still toasting, since the entity may already have
			// cleared TOASTING after finishing both slices; the lever sound plays only in that
			// case.
			if (state.getValue(TOASTING)) {
				server.setBlock(pos, state.setValue(TOASTING, false), Block.UPDATE_ALL);
				server.playSound(null, pos, CosyKitchen.TOASTER_LEVER, SoundSource.BLOCKS, 0.6F, 1.3F);
			}
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
		// Smoke is drawn only while TOASTING, on about one call in three, at a random point 0.4 to
		// 0.6 across the block on each horizontal axis.
		if (state.getValue(TOASTING) && random.nextInt(3) == 0) {
			level.addParticle(ParticleTypes.SMOKE,
					pos.getX() + 0.4 + random.nextDouble() * 0.2, pos.getY() + 0.5,
					pos.getZ() + 0.4 + random.nextDouble() * 0.2, 0.0, 0.02, 0.0);
		}
	}

	@Override
	public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ToasterBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
			BlockEntityType<T> type) {
		// No ticker is given on the client, while idle, or for another entity type; because the
		// result depends on TOASTING, changing that property starts or stops serverTick.
		if (!level.isClientSide() && state.getValue(TOASTING) && type == CosyKitchen.TOASTER_BE) {
			// The cast relies on the type check above, which ties the entity to TOASTER_BE.
			return (lvl, p, st, be) -> ((ToasterBlockEntity) be).serverTick((ServerLevel) lvl, st);
		}
		return null;
	}
}
