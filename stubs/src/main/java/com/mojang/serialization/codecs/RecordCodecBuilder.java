// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder (DataFixerUpper): a codec built from its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.function.Function;

public final class RecordCodecBuilder {
    private RecordCodecBuilder() {}

    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
    }
}
