// Stand-in for DataFixerUpper.
package com.mojang.serialization;
import java.util.function.Function;
/**
 * Decodes and encodes through two plain functions, with no DynamicOps or DataResult, unlike the
 * library's MapCodec.
 */
public record MapCodec<A>(Function<Object, A> decode, Function<A, Object> encode) {
    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return new MapCodec<>(o -> to.apply(decode.apply(o)), b -> encode.apply(from.apply(b))); }
}
