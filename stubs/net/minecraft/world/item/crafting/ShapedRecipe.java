// Stand-in for Minecraft: the pattern is its grid of items; parsing is the game's, so the codecs hand the parsed recipe on.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.*;
public class ShapedRecipe {
    String group, category;
    public List<Item> pattern;
    ItemStack result;
    boolean notify;
    public ShapedRecipe(String g, String c, List<Item> p, ItemStack r, boolean n) { group = g; category = c; pattern = p; result = r; notify = n; }
    public String getGroup() { return group; }
    public String category() { return category; }
    public ItemStack getResultItem(Object registries) { return result; }
    public boolean showNotification() { return notify; }
    /**
     * Needs equal item lists in slot order; Minecraft matches ingredients over the grid, mirrored
     * too.
     */
    public boolean matches(CraftingInput in, net.minecraft.world.level.Level l) { return in.items().stream().map(ItemStack::getItem).toList().equals(pattern); }
    /**
     * Null here; Minecraft returns the shaped recipe serializer.
     */
    public RecipeSerializer<?> getSerializer() { return null; }
    public static class Serializer {
        public static final MapCodec<ShapedRecipe> CODEC = new MapCodec<>(o -> (ShapedRecipe) o, r -> r);
        public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = new StreamCodec<>(b -> (ShapedRecipe) b.poll(), ArrayDeque::add);
    }
}
