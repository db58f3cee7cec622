/* Stand-in for Minecraft's LivingEntity: a position in a level and the status effects it has. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity {
    protected final Level level;
    private BlockPos position;
    private final List<MobEffectInstance> effects = new ArrayList<>();

    protected LivingEntity(Level level, BlockPos position) {
        this.level = level;
        this.position = position;
    }

    public Level level() { return level; }
    public BlockPos blockPosition() { return position; }
    public void setPos(BlockPos pos) { position = pos; }

    public boolean hasInfiniteMaterials() { return false; }

    /**
     * Effects are appended and true is always returned in this stub; Minecraft keeps one instance
     * per effect, merges a new one into it, and can return false.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.add(effect);
        return true;
    }

    public List<MobEffectInstance> getActiveEffects() { return List.copyOf(effects); }
}
