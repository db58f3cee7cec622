/* Stand-in for Minecraft's BlockEntity: position, state, level, and saving through ValueOutput/ValueInput. */
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected @Nullable Level level;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    private boolean changed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (type != null && !type.isValid(state)) throw new IllegalStateException("Invalid block entity type for " + state);
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public @Nullable Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }

    /**
     * Only sets a flag here; Minecraft's setChanged also marks the chunk for saving and updates
     * neighbouring comparators.
     */
    public void setChanged() { changed = true; }
    public boolean isChanged() { return changed; }

    protected void loadAdditional(ValueInput input) {}
    protected void saveAdditional(ValueOutput output) {}

    /** What the game writes to the chunk: this entity's own data. */
    public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
        // The registries argument is ignored here, unlike Minecraft, which uses it when writing.
        CompoundTag tag = new CompoundTag();
        saveAdditional(new ValueOutput(tag));
        return tag;
    }

    public final void loadCustomOnly(CompoundTag tag) {
        loadAdditional(new ValueInput(tag));
    }

    /** Called by the level just before the block at this position is replaced. */
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {}

    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() { return null; }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
}
