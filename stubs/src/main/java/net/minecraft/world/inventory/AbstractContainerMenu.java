/* Stand-in for Minecraft's AbstractContainerMenu: a menu's type, id and slots. */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

public abstract class AbstractContainerMenu {
    private final @Nullable MenuType<?> menuType;
    public final int containerId;
    private final java.util.List<Slot> slotList = new java.util.ArrayList<>();

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /**
     * A null type is returned in this stub; Minecraft throws UnsupportedOperationException.
     */
    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slotList.add(slot);
        return slot;
    }

    public java.util.List<Slot> getSlots() { return slotList; }
    public Slot getSlot(int index) { return slotList.get(index); }

    public void removed(Player player) {}
}
