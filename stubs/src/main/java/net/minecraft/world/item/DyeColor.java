/* Stand-in for Minecraft's DyeColor: the sixteen dye colours with their ids and names. */
package net.minecraft.world.item;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum DyeColor implements StringRepresentable {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY,
    LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public int getId() { return ordinal(); }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    @Override public String getSerializedName() { return getName(); }

    /**
     * An id outside 0 to 15 throws in this stub; Minecraft gives WHITE.
     */
    public static DyeColor byId(int id) { return values()[id]; }
    public static DyeColor byName(String name) { return valueOf(name.toUpperCase(Locale.ROOT)); }
}
