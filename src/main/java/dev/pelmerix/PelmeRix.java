/*
 * Registers the mod's items, its recipe serializer and its common config. Entries are queued in
 * the deferred registers when the class initializes, and they reach the game only once the
 * constructor attaches both registers to the mod event bus. EXTRA keeps the item handles in
 * registration order.
 */
package dev.pelmerix;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("everyday_works")
public final class PelmeRix {
    static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("everyday_works");
    static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "everyday_works");
    public static final DeferredHolder<RecipeSerializer<?>, SafeShapedRecipe.Serializer> SAFE_SHAPED = SERIALIZERS.register("safe_shaped", SafeShapedRecipe.Serializer::new);
    /** The mod's items by name. */
    public static final Map<String, DeferredItem<?>> EXTRA = new LinkedHashMap<>();
    static { item("mob_bottle", MobBottle::new); item("rechargeable_coal", RechargeableCoal::new); }
    /**
     * The static block that calls this must stay below ITEMS and EXTRA, since statics initialize
     * in order and both would otherwise still be null.
     */
    static void item(String name, Supplier<Item> item) { EXTRA.put(name, ITEMS.register(name, item)); }
    public PelmeRix(IEventBus modBus, ModContainer container) {
        ITEMS.register(modBus); SERIALIZERS.register(modBus);
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
