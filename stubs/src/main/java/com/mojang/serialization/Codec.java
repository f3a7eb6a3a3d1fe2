// Stand-in, not the game's code.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<String> STRING = JsonElement::getAsString;

    /**
     * Decodes JSON directly, unlike the real Codec, which returns a DataResult.
     */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return json -> decode(json.get(name)); }
}
