// Stand-in for com.mojang.serialization.Codec (DataFixerUpper): reads a value from its JSON form.
package com.mojang.serialization;

import com.google.gson.JsonObject;

@FunctionalInterface
public interface Codec<A> {
    A decode(JsonObject json);
}
