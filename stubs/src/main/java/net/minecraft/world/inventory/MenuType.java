/* Stand-in for Minecraft's MenuType: the generic chest menu types, by rows. */
package net.minecraft.world.inventory;

/**
 * A record of id and rows in this stub; Minecraft's MenuType holds a menu factory and is
 * registered.
 */
public record MenuType<T>(String id, int rows) {
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>("minecraft:generic_9x1", 1);
    public static final MenuType<ChestMenu> GENERIC_9x2 = new MenuType<>("minecraft:generic_9x2", 2);
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>("minecraft:generic_9x3", 3);
    public static final MenuType<ChestMenu> GENERIC_9x4 = new MenuType<>("minecraft:generic_9x4", 4);
    public static final MenuType<ChestMenu> GENERIC_9x5 = new MenuType<>("minecraft:generic_9x5", 5);
    public static final MenuType<ChestMenu> GENERIC_9x6 = new MenuType<>("minecraft:generic_9x6", 6);
}
