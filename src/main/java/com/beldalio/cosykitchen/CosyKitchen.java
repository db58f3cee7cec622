/*
 * Registers the kitchen content in a fixed order when the mod initializes: sounds, then blocks
 * with their block items, then loose items and drinks, then block entity types, then the creative
 * tab. Each step fills public static fields and reads fields set by earlier steps. Drink and food
 * components need the sound holders, drinks need the cup and mug block items, block entity types
 * need the block fields, and the tab lists every item in the TAB list. Both item-registering paths
 * go through item(), which appends to TAB, so the tab shows items in registration order.
 */
package com.beldalio.cosykitchen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.UseCooldown;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.sounds.BlockSoundSets;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * "Cosy Kitchen" (cosykitchen) — a kitchen set: stove, sink, kettle, toaster, fridge,
 * wooden counters and wall cabinets, tableware, and drinks that feed and buff.
 */
public class CosyKitchen implements ModInitializer {

    /**
     * Namespace for every identifier made by id(), so all blocks, items, sounds, tags and the tab
     * share it.
     */
    public static final String MOD_ID = "cosykitchen";

    /** Wood families. */
    public static final String[] WOODS = {"oak", "spruce", "birch", "dark_oak", "cherry", "bamboo"};

    /** Creative-tab roster, in order. */
    public static final List<Item> TAB = new ArrayList<>();
    /** Wood counters/cabinets registered per wood, in WOODS order. */
    public static final Map<String, Block> COUNTERS = new LinkedHashMap<>();
    /**
     * Keyed by wood name and filled in WOODS order, like COUNTERS; both maps are read again when
     * the storage block entity type is built.
     */
    public static final Map<String, Block> WALL_CABINETS = new LinkedHashMap<>();

    /**
     * Item tag with the id cosykitchen:stove_extras; its members come from data, not from this
     * class.
     */
    public static final TagKey<Item> STOVE_EXTRAS =
            TagKey.create(Registries.ITEM, id("stove_extras"));

    // --- sounds ---
    public static SoundEvent STOVE_SIZZLE;
    /**
     * All sound fields stay null until registerSounds() runs at the start of onInitialize.
     */
    public static SoundEvent STOVE_CLICK;
    public static SoundEvent TOASTER_LEVER;
    public static SoundEvent TOASTER_DING;
    public static SoundEvent SINK_TAP;
    public static SoundEvent SINK_SPLASH;
    public static SoundEvent KETTLE_BOIL;
    public static SoundEvent KETTLE_WHISTLE;
    public static SoundEvent CERAMIC_CLINK;
    public static SoundEvent TEAPOT_POUR;
    public static SoundEvent FRIDGE_OPEN;
    public static SoundEvent FRIDGE_CLOSE;
    public static SoundEvent CABINET_OPEN;
    public static SoundEvent CABINET_CLOSE;
    public static SoundEvent BOARD_CHOP;
    public static SoundEvent DRINK_SIP;
    public static SoundEvent FOOD_CRUNCH;

    // --- blocks ---
    public static Block STOVE, SINK, KETTLE, TEAPOT, TOASTER, FRIDGE, PANTRY;
    /**
     * Block fields are assigned in registerBlocks(); anything that reads them, such as isDyeable, must run
     * after initialization.
     */
    public static Block PLATE, BOWL, SAUCER, CUP, MUG, PLACE_SETTING, SERVING_TRAY,
            CAKE_STAND, DRYING_RACK, CHOPPING_BOARD;

    // --- items ---
    public static Item FRYING_PAN, SAUCEPAN, MIXING_BOWL;
    /**
     * Loose items are set in registerItems(), which runs after registerBlocks(), so they register after every
     * block item.
     */
    public static Item TEA_LEAVES, COFFEE_BEANS, CHEESE, BERRY_JAM, PANCAKE_BATTER, CHEESE_SANDWICH,
            CHOPPED_VEGGIES, GOLDEN_TOAST, FRIED_EGG, STACK_OF_PANCAKES, GRILLED_CHEESE,
            VEGGIE_SOUP, BERRY_JAM_TOAST;
    /**
     * Each drink is filled with one of three Drink values in either the teacup or the mug; see
     * drink().
     */
    public static Item CUP_OF_TEA, CUP_OF_COFFEE, CUP_OF_COCOA, MUG_OF_TEA, MUG_OF_COFFEE, MUG_OF_COCOA;

    // --- block entities ---
    public static BlockEntityType<HolderBlockEntity> HOLDER_BE;
    /**
     * Each type is assigned in registerBlockEntities() and stays null until then.
     */
    public static BlockEntityType<StoveBlockEntity> STOVE_BE;
    public static BlockEntityType<ToasterBlockEntity> TOASTER_BE;
    public static BlockEntityType<StorageBlockEntity> STORAGE_BE;

    // --- shapes ---
    private static final VoxelShape FULL = Shapes.block();
    /**
     * Block.box works in sixteenths of a block, so this box fills the full width and height but
     * only the back half, z 8 to 16.
     */
    private static final VoxelShape WALL_CABINET = Block.box(0, 0, 8, 16, 16, 16);
    private static final VoxelShape FRIDGE_SHAPE = Block.box(1, 0, 1, 15, 16, 16);
    private static final VoxelShape KETTLE_SHAPE = Block.box(4, 0, 4, 12, 10, 12);
    private static final VoxelShape TEAPOT_SHAPE = Block.box(4, 0, 4, 12, 8, 12);
    private static final VoxelShape TOASTER_SHAPE = Block.box(3, 0, 5, 13, 7, 11);
    private static final VoxelShape CUP_SHAPE = Block.box(5, 0, 5, 11, 5, 11);
    private static final VoxelShape MUG_SHAPE = Block.box(5, 0, 5, 11, 6, 11);
    private static final VoxelShape SETTING = Block.box(1, 0, 2, 15, 1, 14);
    private static final VoxelShape TRAY = Block.box(1, 0, 3, 15, 2, 13);
    private static final VoxelShape STAND = Block.box(3, 0, 3, 13, 7, 13);
    private static final VoxelShape RACK = Block.box(1, 0, 4, 15, 9, 12);
    private static final VoxelShape BOARD = Block.box(2, 0, 3, 14, 1.5, 13);

    /** Seconds before a hot drink can be sipped again. */
    public static final float DRINK_COOLDOWN = 30f;

    @Override
    public void onInitialize() {
        // Order matters: drink() and crunchy() read SIP_HOLDER and CRUNCH_HOLDER, drink() calls
        // CUP.asItem() and MUG.asItem(), and registerBlockEntities() puts block fields into sets. Running
        // any step early would hit null fields.
        registerSounds();
        registerBlocks();
        registerItems();
        registerBlockEntities();
        registerCreativeTabs();
    }

    /** True when the item may take a colour (tableware). */
    public static boolean isDyeable(Item item) {
        // Compares against the block items that block() links to each block. Calling this before
        // registerBlocks() has run throws a NullPointerException.
        return item == PLATE.asItem() || item == BOWL.asItem() || item == SAUCER.asItem()
                || item == CUP.asItem() || item == MUG.asItem();
    }

    /** Tableware a drying rack accepts for drying. */
    public static boolean isTableware(ItemStack stack) {
        // Accepts the dyeable tableware plus the teapot, the vanilla bowl, the frying pan and the
        // saucepan. The rack is built with a reference to this method, so changing it changes what
        // the rack accepts.
        return isDyeable(stack.getItem()) || stack.is(TEAPOT.asItem())
                || stack.is(Items.BOWL) || stack.is(FRYING_PAN) || stack.is(SAUCEPAN);
    }

    // ---------------------------------------------------------------- ids

    public static Identifier id(String path) {
        // For example, id("kettle") gives cosykitchen:kettle.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private static SoundEvent sound(String name) {
        Identifier id = id(name);
        // The event is registered under its own id, so the sound's name and its registry key are
        // always the same.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    private static Holder<SoundEvent> holderSound(String name) {
        Identifier id = id(name);
        // Returns a registry holder rather than the raw event, because the consumable builders in
        // crunchy() and drink() take a Holder.
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    private static FoodProperties food(int nutrition, float saturation) {
        // Builds nutrition and saturation only; drink() builds its own properties because it adds
        // alwaysEdible.
        return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build();
    }

    private static Consumable crunchy() {
        // Uses the default food consumption with the crunch sound; CRUNCH_HOLDER must already be
        // set when this runs.
        return Consumables.defaultFood().sound(CRUNCH_HOLDER).build();
    }

    /**
     * Declared below their first use, but that is harmless: they are assigned at run time in
     * registerSounds() before crunchy() or drink() is called.
     */
    public static Holder<SoundEvent> CRUNCH_HOLDER;
    public static Holder<SoundEvent> SIP_HOLDER;

    /** Brewed effects per drink. */
    public static List<MobEffectInstance> effects(Drink drink) {
        // Durations are in game ticks at 20 per second and amplifier 0 is level I. For example,
        // tea gives 100 ticks (5 seconds) of Regeneration I, and coffee gives 600 ticks (30
        // seconds) each of Speed and Haste. Any Drink without its own case gives an empty list, so
        // it applies no effect.
        return switch (drink) {
            case TEA -> List.of(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
            case COFFEE -> List.of(new MobEffectInstance(MobEffects.SPEED, 600, 0),
                    new MobEffectInstance(MobEffects.HASTE, 600, 0));
            case COCOA -> List.of(new MobEffectInstance(MobEffects.REGENERATION, 80, 0),
                    new MobEffectInstance(MobEffects.ABSORPTION, 600, 0));
            default -> List.of();
        };
    }

    private static Item drink(String name, Block vessel, Drink drink) {
        // vessel.asItem() only returns the block item because block() registered it in
        // Item.BY_BLOCK; this is also the item left behind after drinking.
        Item empty = vessel.asItem();
        FoodProperties food = new FoodProperties.Builder()
                .nutrition(drink == Drink.COCOA ? 4 : 2).saturationModifier(0.4f).alwaysEdible().build();
        // Consumption plays the sip sound and applies the effects list built by effects(drink).
        Consumable sip = Consumables.defaultDrink().sound(SIP_HOLDER)
                .onConsume(new ApplyStatusEffectsConsumeEffect(effects(drink))).build();
        // Stacks to 16 and turns into the empty cup or mug when finished. The BLOCK_STATE
        // component sets CupBlock.DRINK to this drink. The cooldown of DRINK_COOLDOWN seconds uses
        // the shared group id hot_drink, so sipping any one of the six drinks puts all of them on
        // cooldown together.
        return item(name, p -> new DrinkItem(vessel, drink, p.stacksTo(16)
                .food(food, sip)
                .usingConvertsTo(empty)
                .component(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(CupBlock.DRINK, drink))
                .component(DataComponents.USE_COOLDOWN, new UseCooldown(DRINK_COOLDOWN, Optional.of(id("hot_drink"))))));
    }

    // ------------------------------------------------------------- sounds

    private void registerSounds() {
        STOVE_SIZZLE = sound("block.stove.sizzle");
        STOVE_CLICK = sound("block.stove.click");
        TOASTER_LEVER = sound("block.toaster.lever");
        TOASTER_DING = sound("block.toaster.ding");
        SINK_TAP = sound("block.sink.tap");
        SINK_SPLASH = sound("block.sink.splash");
        KETTLE_BOIL = sound("block.kettle.boil");
        KETTLE_WHISTLE = sound("block.kettle.whistle");
        CERAMIC_CLINK = sound("block.ceramic.clink");
        TEAPOT_POUR = sound("block.teapot.pour");
        FRIDGE_OPEN = sound("block.fridge.open");
        FRIDGE_CLOSE = sound("block.fridge.close");
        CABINET_OPEN = sound("block.cabinet.open");
        CABINET_CLOSE = sound("block.cabinet.close");
        BOARD_CHOP = sound("block.chopping_board.chop");
        // The sip and crunch sounds are registered as holders for the item components. Their raw
        // events are also stored in DRINK_SIP and FOOD_CRUNCH.
        SIP_HOLDER = holderSound("item.drink.sip");
        DRINK_SIP = SIP_HOLDER.value();
        CRUNCH_HOLDER = holderSound("item.food.crunch");
        FOOD_CRUNCH = CRUNCH_HOLDER.value();
    }

    // ------------------------------------------------------------- blocks

    private void registerBlocks() {
        // The stove gives light level 7 while its LIT property is true and no light otherwise.
        STOVE = block("cooking_stove", p -> new StoveBlock(p, FULL),
                metal(3.0f).lightLevel(s -> s.getValue(StoveBlock.LIT) ? 7 : 0));
        SINK = block("kitchen_sink", p -> new SinkBlock(p, FULL), metal(2.5f));
        // The fourth argument changes only the block item's properties, so the kettle and the
        // teapot stack to 1 as items.
        KETTLE = block("kettle", p -> new KettleBlock(p, KETTLE_SHAPE), metal(1.0f).pushReaction(PushReaction.POPPED), p -> p.stacksTo(1));
        TEAPOT = block("teapot", p -> new TeapotBlock(p, TEAPOT_SHAPE), ceramic(), p -> p.stacksTo(1));
        TOASTER = block("toaster", p -> new ToasterBlock(p, TOASTER_SHAPE), metal(1.5f).pushReaction(PushReaction.POPPED));
        // IMMOVEABLE stops pistons from moving the fridge, while the small appliances and
        // tableware use POPPED and break into drops instead.
        FRIDGE = block("fridge", p -> new FridgeBlock(p, FRIDGE_SHAPE), metal(3.0f).pushReaction(PushReaction.IMMOVEABLE));
        PANTRY = block("pantry_cabinet", p -> new StorageBlock(p, FULL, 3, false), wood("oak", 2.5f));

        // Two separate loops register all six counters before any wall cabinet. Registry and tab
        // order are therefore every counter, then every wall cabinet, each in WOODS order.
        for (String w : WOODS) {
            COUNTERS.put(w, block(w + "_kitchen_counter", p -> new StorageBlock(p, FULL, 2, false), wood(w, 2.5f)));
        }
        for (String w : WOODS) {
            // Wall cabinets use the back-half WALL_CABINET shape and a lower strength of 2.0
            // against the counters' 2.5.
            WALL_CABINETS.put(w, block(w + "_wall_cabinet", p -> new StorageBlock(p, WALL_CABINET, 1, true), wood(w, 2.0f)));
        }

        PLATE = block("plate", PlateBlock::new, ceramic());
        BOWL = block("ceramic_bowl", BowlBlock::new, ceramic());
        SAUCER = block("saucer", SaucerBlock::new, ceramic());
        CUP = block("teacup", p -> new CupBlock(p, CUP_SHAPE, false), ceramic());
        // The teacup and the mug share CupBlock and differ in shape and in the boolean flag.
        MUG = block("mug", p -> new CupBlock(p, MUG_SHAPE, true), ceramic());

        PLACE_SETTING = block("place_setting", p -> new KitchenBlock(p, SETTING),
                wood("oak", 0.3f).noCollision().pushReaction(PushReaction.POPPED));
        // The tray's filter accepts any stack whose maximum stack size is above zero.
        SERVING_TRAY = block("serving_tray", p -> new DisplayBlock(p, TRAY, 4, ItemHolder.Layout.TRAY, s -> s.getMaxStackSize() > 0),
                wood("oak", 0.8f).pushReaction(PushReaction.POPPED));
        // The cake stand accepts anything with a FOOD component, plus the vanilla cake.
        CAKE_STAND = block("cake_stand", p -> new DisplayBlock(p, STAND, 1, ItemHolder.Layout.CAKE_STAND,
                        s -> s.has(DataComponents.FOOD) || s.is(Items.CAKE)), ceramic());
        DRYING_RACK = block("drying_rack", p -> new DisplayBlock(p, RACK, 4, ItemHolder.Layout.RACK, CosyKitchen::isTableware),
                wood("bamboo", 0.8f).pushReaction(PushReaction.POPPED));
        CHOPPING_BOARD = block("chopping_board", p -> new ChoppingBoardBlock(p, BOARD),
                wood("oak", 0.8f).pushReaction(PushReaction.POPPED));
    }

    // ------------------------------------------------------------- items

    private void registerItems() {
        // The three tools stack to 1 and use KitchenToolItem; isTableware also names the pan and
        // the saucepan.
        FRYING_PAN = item("frying_pan", p -> new KitchenToolItem(p.stacksTo(1)));
        SAUCEPAN = item("saucepan", p -> new KitchenToolItem(p.stacksTo(1)));
        MIXING_BOWL = item("mixing_bowl", p -> new KitchenToolItem(p.stacksTo(1)));

        TEA_LEAVES = item("tea_leaves", Item::new);
        COFFEE_BEANS = item("coffee_beans", Item::new);
        CHEESE = item("cheese", p -> new Item(p.food(food(3, 0.4f))));
        // Berry jam is consumed like a drink with the sip sound and leaves a glass bottle, so it
        // needs SIP_HOLDER from registerSounds().
        BERRY_JAM = item("berry_jam", p -> new Item(p.stacksTo(16)
                .food(food(4, 0.3f), Consumables.defaultDrink().sound(SIP_HOLDER).build())
                .usingConvertsTo(Items.GLASS_BOTTLE)));
        PANCAKE_BATTER = item("pancake_batter", Item::new);
        CHEESE_SANDWICH = item("cheese_sandwich", p -> new Item(p.food(food(5, 0.6f))));

        CHOPPED_VEGGIES = item("chopped_veggies", p -> new Item(p.stacksTo(16)));
        GOLDEN_TOAST = item("golden_toast", p -> new Item(p.food(food(6, 0.7f), crunchy())));
        FRIED_EGG = item("fried_egg", p -> new Item(p.food(food(4, 0.6f))));
        STACK_OF_PANCAKES = item("stack_of_pancakes", p -> new Item(p.stacksTo(16).food(food(8, 0.8f))));
        GRILLED_CHEESE = item("grilled_cheese", p -> new Item(p.food(food(8, 0.8f), crunchy())));
        // The soup stacks to 1 and returns a vanilla bowl when eaten.
        VEGGIE_SOUP = item("veggie_soup", p -> new Item(p.stacksTo(1).food(food(8, 0.7f)).usingConvertsTo(Items.BOWL)));
        BERRY_JAM_TOAST = item("berry_jam_toast", p -> new Item(p.food(food(8, 0.8f), crunchy())));

        // Each call registers one filled vessel; CUP and MUG must already hold their block items.
        CUP_OF_TEA = drink("cup_of_tea", CUP, Drink.TEA);
        CUP_OF_COFFEE = drink("cup_of_coffee", CUP, Drink.COFFEE);
        CUP_OF_COCOA = drink("cup_of_cocoa", CUP, Drink.COCOA);
        MUG_OF_TEA = drink("mug_of_tea", MUG, Drink.TEA);
        MUG_OF_COFFEE = drink("mug_of_coffee", MUG, Drink.COFFEE);
        MUG_OF_COCOA = drink("mug_of_cocoa", MUG, Drink.COCOA);
    }

    // ------------------------------------------------------ block entities

    private void registerBlockEntities() {
        // One type serves six blocks: plate, bowl, serving tray, cake stand, drying rack and
        // chopping board.
        HOLDER_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("holder"),
                new BlockEntityType<>(HolderBlockEntity::new,
                        Set.of(PLATE, BOWL, SERVING_TRAY, CAKE_STAND, DRYING_RACK, CHOPPING_BOARD)));
        STOVE_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("cooking_stove"),
                new BlockEntityType<>(StoveBlockEntity::new, Set.of(STOVE)));
        TOASTER_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("toaster"),
                new BlockEntityType<>(ToasterBlockEntity::new, Set.of(TOASTER)));
        // The storage type covers 14 blocks: the fridge, the pantry, and one counter and one wall
        // cabinet for each of the six woods. A mutable HashSet is used so both maps can be added;
        // order does not matter here.
        Set<Block> storage = new HashSet<>(List.of(FRIDGE, PANTRY));
        storage.addAll(COUNTERS.values());
        storage.addAll(WALL_CABINETS.values());
        STORAGE_BE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id("storage"),
                new BlockEntityType<>(StorageBlockEntity::new, storage));
    }

    // ------------------------------------------------------ creative tab

    private void registerCreativeTabs() {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("kitchen"));
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup.cosykitchen.kitchen"))
                .icon(() -> new ItemStack(STOVE))
                .displayItems((p, output) -> {
                    // TAB holds block items and loose items in the order item() registered them.
                    for (Item item : TAB) {
                        output.accept(new ItemStack(item));
                        // Tableware lists an extra stack per non-white colour.
                        if (isDyeable(item)) {
                            // Dyeable items add one coloured stack for every DyeColor except
                            // white, which is already covered by the plain stack. With vanilla's
                            // 16 colours, each dyeable item gives 1 plain stack and 15 coloured
                            // ones.
                            for (DyeColor colour : DyeColor.values()) {
                                if (colour != DyeColor.WHITE) output.accept(Dyeable.coloured(new ItemStack(item), colour));
                            }
                        }
                    }
                }).build());
    }

    // ----------------------------------------------------------- helpers

    private static BlockBehaviour.Properties wood(String wood, float strength) {
        // Oak and any name not listed get MapColor.WOOD.
        MapColor colour = switch (wood) {
            case "spruce" -> MapColor.PODZOL;
            case "birch" -> MapColor.SAND;
            case "dark_oak" -> MapColor.COLOR_BROWN;
            case "cherry" -> MapColor.TERRACOTTA_WHITE;
            case "bamboo" -> MapColor.COLOR_YELLOW;
            default -> MapColor.WOOD;
        };
        // Bamboo and cherry use their own wood sound sets and every other wood uses the plain one.
        // All wood blocks skip occlusion and can be set alight by lava.
        return BlockBehaviour.Properties.of().mapColor(colour).strength(strength)
                .sound(wood.equals("bamboo") ? BlockSoundSets.BAMBOO_WOOD
                        : wood.equals("cherry") ? BlockSoundSets.CHERRY_WOOD : BlockSoundSets.WOOD)
                .noOcclusion().ignitedByLava();
    }

    private static BlockBehaviour.Properties metal(float strength) {
        // Metal blocks share the SNOW map colour and the metal sound; callers add light or push
        // behaviour on top.
        return BlockBehaviour.Properties.of().mapColor(MapColor.SNOW).strength(strength).sound(BlockSoundSets.METAL).noOcclusion();
    }

    private static BlockBehaviour.Properties ceramic() {
        // Ceramic blocks have a fixed strength of 0.3 and pop when pushed.
        return BlockBehaviour.Properties.of().mapColor(MapColor.QUARTZ).strength(0.3f)
                .sound(BlockSoundSets.DECORATED_POT).noOcclusion().pushReaction(PushReaction.POPPED);
    }

    private static Item item(String name, Function<Item.Properties, Item> factory) {
        // The key is set on the properties before the factory runs, so the built item already has
        // its id when it is registered.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
        Item item = Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
        // Every registered item, block items included, is appended here, and the creative tab
        // reads this list.
        TAB.add(item);
        return item;
    }

    private static Block block(String name, Function<BlockBehaviour.Properties, Block> factory,
                               BlockBehaviour.Properties props) {
        // Uses an identity function so the block item keeps the default item properties.
        return block(name, factory, props, p -> p);
    }

    private static Block block(String name, Function<BlockBehaviour.Properties, Block> factory,
                               BlockBehaviour.Properties props,
                               Function<Item.Properties, Item.Properties> itemProps) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id(name));
        // The block is registered under its key first, so the block item below can refer to it.
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(props.setId(key)));
        // useBlockDescriptionPrefix gives the item the block's translation key. The item is
        // registered under the same name and, through item(), added to TAB.
        Item item = item(name, p -> new BlockItem(block, itemProps.apply(p.useBlockDescriptionPrefix())));
        ((BlockItem) item).registerBlocks(Item.BY_BLOCK, item);
        // registerBlocks has put the block into Item.BY_BLOCK just above, which is what
        // block.asItem() reads in isDyeable, isTableware and drink().
        return block;
    }
}
