/*
 * Stores one item per slot for a holder block, sized from the block's ItemHolder capacity on
 * creation and again on load. Every method that changes slots calls changed, which marks the
 * entity dirty and, on the server, sends a block update so clients get the contents through the
 * update packet and tag. Slots fill from the front via firstFree and empty from the back via
 * takeLast. preRemoveSideEffects drops the contents into the world and blanks the slots.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * The items held by an {@link ItemHolder} block, one per slot. The number of slots comes from the
 * block's capacity.
 */
public class HolderBlockEntity extends BlockEntity {

    /**
     * Length is fixed at capacity and entries are never null; ItemStack.EMPTY marks a free slot.
     */
    protected NonNullList<ItemStack> items;

    public HolderBlockEntity(BlockPos pos, BlockState state) {
        this(CosyKitchen.HOLDER_BE, pos, state);
    }

    protected HolderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // A block that is not an ItemHolder gets a single slot.
        items = NonNullList.withSize(capacityOf(state), ItemStack.EMPTY);
    }

    public static int capacityOf(BlockState state) {
        return state.getBlock() instanceof ItemHolder holder ? holder.capacity() : 1;
    }

    public ItemHolder.Layout layout() {
        // HIDDEN is the fallback when the state's block is not an ItemHolder.
        return getBlockState().getBlock() instanceof ItemHolder holder ? holder.layout() : ItemHolder.Layout.HIDDEN;
    }

    public NonNullList<ItemStack> items() { return items; }
    public ItemStack get(int slot) { return items.get(slot); }

    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    public int count() {
        return (int) items.stream().filter(s -> !s.isEmpty()).count();
    }

    /**
     * Returns -1 when every slot is filled; DisplayBlock treats a negative result as full.
     */
    public int firstFree() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    /** Put a single item from the stack into the first free slot. */
    public boolean add(ItemStack stack) {
        int slot = firstFree();
        // A one-item copy is stored and the given stack is left unchanged; the caller uses up the
        // item itself.
        if (slot < 0 || stack.isEmpty()) return false;
        set(slot, stack.copyWithCount(1));
        return true;
    }

    public void set(int slot, ItemStack stack) {
        items.set(slot, stack);
        changed();
    }

    /** Take the entry for {@code slot}. */
    public ItemStack take(int slot) {
        ItemStack out = items.get(slot);
        // The slot is blanked rather than removed, so the list length and slot indices stay fixed.
        items.set(slot, ItemStack.EMPTY);
        changed();
        return out;
    }

    /** Take the last filled entry, or EMPTY if there is none. */
    public ItemStack takeLast() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!items.get(i).isEmpty()) return take(i);
        }
        return ItemStack.EMPTY;
    }

    public void clear() {
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
        changed();
    }

    public void changed() {
        setChanged();
        // On the server, sendBlockUpdated pushes getUpdatePacket to clients in range; on the
        // client only the dirty mark is set.
        if (level != null && !level.isClientSide()) {
            BlockState state = getBlockState();
            level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_ALL);
        }
    }

    /** Drop the held items when the block is removed. */
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        if (level == null) return;
        Containers.dropContents(level, pos, items);
        // Slots are blanked after the drop, so the entity holds nothing afterwards.
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // The list is rebuilt at the block's current capacity before loading, so its size always
        // matches the block.
        items = NonNullList.withSize(capacityOf(getBlockState()), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, items);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The update tag carries only this entity's own saved data, the same items saveAdditional
        // writes.
        return saveCustomOnly(registries);
    }
}
