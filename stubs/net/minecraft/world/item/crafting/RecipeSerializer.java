// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;
public interface RecipeSerializer<T> {
    com.mojang.serialization.MapCodec<T> codec();
    net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, T> streamCodec();
}
