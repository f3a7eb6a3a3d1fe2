package com.mellavio.createworldofgearscore.util;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;

/**
 * Turns IDs into names for chat, e.g. "create_ultimate_factory" into "Create Ultimate Factory".
 */
public final class StructureNameResolver {
    private StructureNameResolver() {
    }

    /**
     * Only the path names the structure; the namespace is shown separately as its source.
     */
    public static String resolve(ResourceLocation id) {
        return toReadableName(id.getPath());
    }

    /**
     * Underscores and slashes both separate words, so "village/plains" reads "Village Plains".
     */
    public static String toReadableName(String id) {
        return Arrays.stream(id.split("[_/]"))
                .filter(word -> !word.isEmpty())
                .map(word -> word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1))
                .collect(Collectors.joining(" "));
    }
}
