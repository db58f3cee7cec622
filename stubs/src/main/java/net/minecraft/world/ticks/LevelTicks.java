/* Stand-in for Minecraft's LevelTicks: block ticks scheduled for a game time. */
package net.minecraft.world.ticks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class LevelTicks<T> {
    public record ScheduledTick<T>(T type, BlockPos pos, long triggerTick) {}

    private final List<ScheduledTick<T>> ticks = new ArrayList<>();

    public boolean hasScheduledTick(BlockPos pos, T type) {
        return ticks.stream().anyMatch(t -> t.pos().equals(pos) && t.type() == type);
    }

    public void schedule(ScheduledTick<T> tick) {
        if (!hasScheduledTick(tick.pos(), tick.type())) ticks.add(tick);
    }

    /** Removes and returns the ticks due at the given time, in the order they were scheduled. */
    public List<ScheduledTick<T>> takeDue(long time) {
        List<ScheduledTick<T>> due = ticks.stream().filter(t -> t.triggerTick() <= time).toList();
        ticks.removeAll(due);
        return due;
    }
}
