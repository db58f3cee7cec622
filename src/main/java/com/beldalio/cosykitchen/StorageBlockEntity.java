/*
 * The items of a StorageBlock: rows() * 9 slots behind a chest-style menu titled with the block's
 * name. Opening and closing play the fridge's sounds for a fridge and the cabinet's for the rest.
 */
package com.beldalio.cosykitchen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Acts as both the Container that the chest menu reads and writes and the MenuProvider that builds
 * that menu, so the menu works directly on the items list held here.
 */
public class StorageBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * Sized rows() * 9 at construction and again on every load; a slot index outside that range
     * makes the list accessors throw.
     */
    private NonNullList<ItemStack> items;

    public StorageBlockEntity(BlockPos pos, BlockState state) {
        super(CosyKitchen.STORAGE_BE, pos, state);
        // rows() reads the state passed to the super constructor, so the list length follows the
        // block: a three-row fridge gets 27 slots and a block that is not a StorageBlock gets 9.
        items = NonNullList.withSize(rows() * 9, ItemStack.EMPTY);
    }

    public int rows() {
        // Falls back to one row when the state's block is not a StorageBlock, so the slot count
        // and the menu chosen below still agree.
        return getBlockState().getBlock() instanceof StorageBlock storage ? storage.rows() : 1;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable(getBlockState().getBlock().getDescriptionId());
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Any row count other than 1 or 2 gets the three-row, 27-slot menu.
        return switch (rows()) {
            case 1 -> ChestMenu.oneRow(containerId, inventory, this);
            case 2 -> ChestMenu.twoRows(containerId, inventory, this);
            default -> ChestMenu.threeRows(containerId, inventory, this);
        };
    }

    @Override
    public void startOpen(Player player) {
        // Runs as a viewer opens the menu; the block's class picks the sound, not its row count.
        play(getBlockState().getBlock() instanceof FridgeBlock ? CosyKitchen.FRIDGE_OPEN : CosyKitchen.CABINET_OPEN);
    }

    @Override
    public void stopOpen(Player player) {
        play(getBlockState().getBlock() instanceof FridgeBlock ? CosyKitchen.FRIDGE_CLOSE : CosyKitchen.CABINET_CLOSE);
    }

    private void play(SoundEvent sound) {
        // A null player sends the sound to everyone nearby, the opener included; nothing plays
        // while the entity has no level.
        if (level != null) level.playSound(null, worldPosition, sound, SoundSource.BLOCKS, 0.5f, 1.0f);
    }

    @Override public int getContainerSize() { return items.size(); }
    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public ItemStack removeItem(int slot, int count) {
        // split(count) takes up to count items off the stored stack and leaves the remainder in
        // the slot, so an emptied slot holds an empty stack, never null.
        ItemStack out = items.get(slot).split(count);
        setChanged();
        return out;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Hands back whatever the slot held and leaves it empty, without marking the entity
        // changed.
        return items.set(slot, ItemStack.EMPTY);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // The open menu stays valid only while the block entity at this position is still this
        // object, so it closes once the block is broken or replaced.
        return level != null && level.getBlockEntity(worldPosition) == this;
    }

    @Override
    public void clearContent() {
        // Empties the slots in place and keeps the list length; like removeItemNoUpdate, it does
        // not call setChanged.
        for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
    }

    /** Drop the stored items when the block is removed. */
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        if (level == null) return;
        // The stacks are dropped first and the slots cleared after, so the entity holds nothing
        // once its items are in the world.
        Containers.dropContents(level, pos, items);
        clearContent();
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // The list is rebuilt at the current row count before reading, so any slot missing from
        // the saved data comes back empty rather than keeping an old stack.
        items = NonNullList.withSize(rows() * 9, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, items);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // Writes each stack with its slot index, which loadAdditional reads back into a list of
        // the same size.
        ContainerHelper.saveAllItems(output, items);
    }
}
