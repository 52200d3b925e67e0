// Stand-in for com.mojang.datafixers.Products (DataFixerUpper): a record's fields, applied to its constructor.
package com.mojang.datafixers;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class Products {
    private Products() {}

    public static final class P1<O, T1> {
        private final Codec<T1> field;

        public P1(Codec<T1> field) {
            this.field = field;
        }

        public Codec<O> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, O> constructor) {
            // Ignores the instance and only decodes, whereas DataFixerUpper's record codecs also
            // encode.
            return (JsonObject json) -> constructor.apply(field.decode(json));
        }
    }
}
