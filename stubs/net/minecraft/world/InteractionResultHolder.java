// Stand-in for Minecraft.
package net.minecraft.world;
public record InteractionResultHolder<T>(InteractionResult getResult, T getObject) {
    public static <T> InteractionResultHolder<T> sidedSuccess(T t, boolean client) { return new InteractionResultHolder<>(InteractionResult.sidedSuccess(client), t); }
}
