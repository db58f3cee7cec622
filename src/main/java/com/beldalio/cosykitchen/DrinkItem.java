/*
 * Holds a drink as an item that places its cup or mug block only while the player sneaks;
 * otherwise a use on a block passes so the item's normal use can run.
 */
package com.beldalio.cosykitchen;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

/**
 * A cup or mug of a drink held in the hand. It is only placed as a block while sneaking.
 */
public class DrinkItem extends BlockItem {

    private final Drink drink;

    public DrinkItem(Block cupOrMug, Drink drink, Item.Properties props) {
        super(cupOrMug, props);
        this.drink = drink;
    }

    public Drink drink() { return drink; }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        // Place it as BlockItem does, but only while sneaking; otherwise pass so the item is used normally.
        if (ctx.getPlayer() != null && !ctx.getPlayer().isSecondaryUseActive()) {
            return InteractionResult.PASS;
        }
        return super.useOn(ctx);
    }
}
