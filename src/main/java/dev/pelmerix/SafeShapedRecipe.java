/*
 * A shaped crafting recipe that refuses to match while any ingredient still holds stored
 * experience or container items, so crafting cannot consume them. Each instance is built by
 * copying a parsed ShapedRecipe. Its serializer reuses the vanilla shaped codecs: it wraps each
 * decoded recipe and writes the recipe back out as a plain ShapedRecipe.
 */
package dev.pelmerix;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public final class SafeShapedRecipe extends ShapedRecipe {
    public SafeShapedRecipe(ShapedRecipe s) { super(s.getGroup(), s.category(), s.pattern, s.getResultItem(null), s.showNotification()); }
    @Override public boolean matches(CraftingInput in, Level l) {
        // ingredients still holding stored XP or items are not consumed
        for (ItemStack s : in.items()) if (BankItem.stored(s) > 0
                || s.has(DataComponents.CONTAINER) && s.get(DataComponents.CONTAINER).getSlots() > 0) return false;
        return super.matches(in, l);
    }
    @Override public RecipeSerializer<?> getSerializer() { return PelmeRix.SAFE_SHAPED.get(); }
    public static final class Serializer implements RecipeSerializer<SafeShapedRecipe> {
        @Override public MapCodec<SafeShapedRecipe> codec() {
            // Encoding needs no conversion because the subclass already is a ShapedRecipe.
            return ShapedRecipe.Serializer.CODEC.xmap(SafeShapedRecipe::new, s -> s);
        }
        @Override public StreamCodec<RegistryFriendlyByteBuf, SafeShapedRecipe> streamCodec() {
            return ShapedRecipe.Serializer.STREAM_CODEC.map(SafeShapedRecipe::new, s -> s);
        }
    }
}
