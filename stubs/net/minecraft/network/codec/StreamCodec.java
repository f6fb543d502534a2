// Stand-in for Minecraft.
package net.minecraft.network.codec;
import java.util.function.*;
public record StreamCodec<B, V>(Function<B, V> decode, BiConsumer<B, V> encode) {
    public <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) { return new StreamCodec<>(b -> to.apply(decode.apply(b)), (b, o) -> encode.accept(b, from.apply(o))); }
}
