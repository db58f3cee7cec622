/*
 * Stand-in for Minecraft's Player: inventory and hands, sneaking, facing, hunger, creative
 * abilities, item cooldowns, the last action-bar message and the open menu.
 */
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private ItemStack offhand = ItemStack.EMPTY;
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns;
    private boolean shiftKeyDown;
    private Direction facing = Direction.NORTH;
    private @Nullable Component actionBar;
    private @Nullable AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level, BlockPos pos) {
        super(level, pos);
        cooldowns = new ItemCooldowns(level);
    }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }

    @Override public boolean hasInfiniteMaterials() { return abilities.instabuild; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setSelectedItem(stack);
        else offhand = stack;
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public boolean isSecondaryUseActive() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    /** The horizontal direction the player looks in. */
    public Direction getDirection() { return facing; }
    public void setFacing(Direction facing) { this.facing = facing; }

    /**
     * Checks instabuild in this stub; Minecraft checks the invulnerable ability instead.
     */
    public boolean canEat(boolean canAlwaysEat) {
        return abilities.instabuild || canAlwaysEat || foodData.needsFood();
    }

    /** Drops the stack at the player's feet; the level keeps it. */
    public void drop(ItemStack stack) {
        if (!stack.isEmpty()) level.addDrop(blockPosition(), stack);
    }

    /**
     * A message with actionBar false is dropped in this stub; Minecraft shows it in chat.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        if (actionBar) this.actionBar = message;
    }

    public @Nullable Component lastActionBarMessage() { return actionBar; }

    /**
     * Opens the menu in this stub; Minecraft's base Player returns empty and only the server
     * player opens one.
     */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
    }

    public @Nullable AbstractContainerMenu containerMenu() { return containerMenu; }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
