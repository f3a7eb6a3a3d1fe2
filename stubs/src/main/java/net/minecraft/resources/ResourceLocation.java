// Stand-in, not the game's code.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    /**
     * No character check here; the game throws on invalid ids.
     */
    public static ResourceLocation parse(String id) {
        String[] parts = id.contains(":") ? id.split(":", 2) : new String[] {"minecraft", id};
        return new ResourceLocation(parts[0], parts[1]);
    }

    @Override
    public String toString() { return getNamespace + ":" + getPath; }
}
