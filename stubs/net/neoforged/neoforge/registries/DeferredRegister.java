// Stand-in for NeoForge: entries are made when it is registered on the mod bus.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;
public class DeferredRegister<T> {
    List<DeferredHolder<T, ?>> entries = new ArrayList<>();
    public static <T> DeferredRegister<T> create(String registry, String modid) { return new DeferredRegister<>(); }
    public static Items createItems(String modid) { return new Items(); }
    /**
     * The name is ignored, so duplicates pass, whereas NeoForge uses it as the id and rejects
     * duplicates.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> s) { return add(new DeferredHolder<>(s)); }
    <H extends DeferredHolder<T, ?>> H add(H h) { entries.add(h); return h; }
    public void register(net.neoforged.bus.api.IEventBus modBus) { entries.forEach(DeferredHolder::make); }
    public static class Items extends DeferredRegister<Item> { public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> s) { return add(new DeferredItem<>(s)); } }
}
