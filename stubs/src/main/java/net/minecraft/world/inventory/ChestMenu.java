/* Stand-in for Minecraft's ChestMenu: a generic menu over a container of rows x 9 slots (the player's own slots left out). */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId);
        if (container.getContainerSize() < rows * 9) throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + rows * 9);
        this.container = container;
        this.containerRows = rows;
        container.startOpen(inventory.owner());
        for (int i = 0; i < rows * 9; i++) addSlot(new Slot(container, i));
    }

    public static ChestMenu oneRow(int id, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.GENERIC_9x1, id, inventory, container, 1);
    }

    public static ChestMenu twoRows(int id, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.GENERIC_9x2, id, inventory, container, 2);
    }

    public static ChestMenu threeRows(int id, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.GENERIC_9x3, id, inventory, container, 3);
    }

    public Container getContainer() { return container; }
    public int getRowCount() { return containerRows; }

    @Override
    public void removed(Player player) {
        super.removed(player);
        container.stopOpen(player);
    }
}
