// Stand-in for Minecraft.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.DataComponents.Type;
@SuppressWarnings("unchecked")
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    Item item;
    Map<Type<?>, Object> components = new HashMap<>();
    int count;
    public ItemStack(Item i) { this(i, 1); }
    public ItemStack(Item i, int n) { item = i; count = n; }
    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * Null for an empty stack here; Minecraft returns the air item.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return count; }
    public void shrink(int n) { count -= n; }
    public ItemStack split(int n) { ItemStack c = copyWithCount(Math.min(n, count)); shrink(c.count); return c; }
    public ItemStack copyWithCount(int n) { ItemStack c = new ItemStack(item, n); c.components.putAll(components); return c; }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, item.max); }
    public boolean has(Type<?> t) { return components.containsKey(t); }
    public <T> T get(Type<T> t) { return (T) components.get(t); }
    public <T> T getOrDefault(Type<T> t, T d) { return (T) components.getOrDefault(t, d); }
    public <T> void set(Type<T> t, T v) { components.put(t, v); }
}
