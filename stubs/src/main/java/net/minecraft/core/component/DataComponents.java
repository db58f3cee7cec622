/* Stand-in for Minecraft's DataComponents: the item components the mod reads and writes. */
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.UseCooldown;
import net.minecraft.world.item.component.UseRemainder;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
    public static final DataComponentType<Consumable> CONSUMABLE = new DataComponentType<>("consumable");
    public static final DataComponentType<UseRemainder> USE_REMAINDER = new DataComponentType<>("use_remainder");
    public static final DataComponentType<UseCooldown> USE_COOLDOWN = new DataComponentType<>("use_cooldown");
    public static final DataComponentType<BlockItemStateProperties> BLOCK_STATE = new DataComponentType<>("block_state", BlockItemStateProperties::encode, BlockItemStateProperties::decode);
    public static final DataComponentType<DyeColor> DYE = new DataComponentType<>("dye", DyeColor::getSerializedName, DyeColor::byName);
    public static final DataComponentType<PotionContents> POTION_CONTENTS = new DataComponentType<>("potion_contents", PotionContents::encode, PotionContents::decode);

    /** The component types that items keep when saved. */
    public static java.util.List<DataComponentType<?>> persistent() {
        // Only these three are saved in this stub, while in the game MAX_STACK_SIZE and FOOD also
        // have codecs and are kept when a stack is saved.
        return java.util.List.of(BLOCK_STATE, DYE, POTION_CONTENTS);
    }

    private DataComponents() {}
}
