/*
 * Keeps a toasting timer beside each of the two held items and turns bread into golden toast after
 * TOAST_TICKS server ticks. ToasterBlock calls insert when bread is added and runs serverTick only
 * while its TOASTING flag is set. serverTick clears that flag itself once no bread remains. The
 * timers are saved and loaded alongside whatever the parent stores.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Two toasting slots, each with its own timer; once no bread is left the
 * toaster rings and stops toasting.
 */
public class ToasterBlockEntity extends HolderBlockEntity {

	/** 5 seconds to toast. */
	public static final int TOAST_TICKS = 5 * 20;

	/**
	 * progress[i] counts ticks for slot i and matters only while that slot holds bread.
	 */
	private int[] progress = new int[2];

	public ToasterBlockEntity(BlockPos pos, BlockState state) {
		super(CosyKitchen.TOASTER_BE, pos, state);
	}

	/** Starts a slice toasting; false when it isn't bread or no slot is free. */
	public boolean insert(ItemStack bread) {
		if (!bread.is(Items.BREAD)) return false;
		int slot = firstFree();
		if (slot < 0) return false;
		// The timer is reset on insert because popping a half-done slice leaves its count behind.
		progress[slot] = 0;
		set(slot, bread.copyWithCount(1));
		return true;
	}

	public boolean hasBread() {
		return items.stream().anyMatch(s -> s.is(Items.BREAD));
	}

	/** Advances both slots; the toaster stops toasting once it rings. */
	public void serverTick(ServerLevel level, BlockState state) {
		for (int slot = 0; slot < 2; slot++) {
			// Empty slots and finished toast are skipped, so their timers stay frozen.
			if (!items.get(slot).is(Items.BREAD)) continue;
			// Example: a slice inserted at tick 0 becomes toast at tick 100; a second slice
			// inserted at tick 40 finishes at tick 140, and the ring waits for it.
			if (++progress[slot] >= TOAST_TICKS) {
				progress[slot] = 0;
				items.set(slot, new ItemStack(CosyKitchen.GOLDEN_TOAST));
				changed();
			}
		}
		// Checked every tick, so the ring happens on the first tick with no bread left; clearing
		// TOASTING then removes the ticker, so the ring does not repeat.
		if (!hasBread()) {
			level.setBlock(worldPosition, state.setValue(ToasterBlock.TOASTING, false), Block.UPDATE_ALL);
			level.playSound(null, worldPosition, CosyKitchen.TOASTER_DING, SoundSource.BLOCKS, 0.9F, 1.0F);
			level.sendParticles(ParticleTypes.WHITE_SMOKE,
					worldPosition.getX() + 0.5, worldPosition.getY() + 0.7, worldPosition.getZ() + 0.5,
					4, 0.15, 0.05, 0.15, 0.01);
		}
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// A missing array reads as empty and leaves both timers at 0; a short array fills only its
		// leading slots, and entries past the second are ignored.
		int[] saved = input.getIntArray("Progress").orElse(new int[0]);
		progress = new int[2];
		System.arraycopy(saved, 0, progress, 0, Math.min(2, saved.length));
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		output.putIntArray("Progress", progress);
	}
}
