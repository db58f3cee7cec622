/*
 * Declares what a holder block tells its block entity: how many slots to create and which layout
 * to report, with HIDDEN used for a block that does not implement it.
 */
package com.beldalio.cosykitchen;

/**
 * A block that items are put on and taken from. See {@link HolderBlockEntity}.
 */
public interface ItemHolder {

    /** How many items it holds at once. */
    int capacity();

    /** How the held items are arranged. */
    Layout layout();

    enum Layout {
        PLATE,
        TRAY,
        CAKE_STAND,
        RACK,
        BOARD,
        STOVE,
        TOASTER,
        HIDDEN
    }
}
