// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;
import net.minecraft.world.item.Item;
/**
 * Built from a supplier; NeoForge builds it from a registry key.
 */
public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> { DeferredItem(java.util.function.Supplier<? extends T> f) { super(f); } }
