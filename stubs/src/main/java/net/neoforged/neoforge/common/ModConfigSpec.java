// Stand-in, not the game's code.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.*;

public class ModConfigSpec {
    private final List<BooleanValue> values = new ArrayList<>();
    private final Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig config;

    public void load(Path file) {
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        for (BooleanValue value : values) {
            if (!(config.get(value.path) instanceof Boolean)) {
                config.set(value.path, value.defaultValue);
            }
        }
        comments.forEach(config::setComment);
        save();
    }

    public void save() { config.save(); }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String... comment) { this.comment = String.join("\n", comment); return this; }
        /**
         * Translation keys and the restart flag are dropped here, where the game's builder records
         * both.
         */
        public Builder translation(String translationKey) { return this; }
        public Builder gameRestart() { return this; }
        public Builder push(String name) { path.add(name); return commented(); }
        public Builder pop() { path.removeLast(); return this; }
        public ModConfigSpec build() { return spec; }

        /**
         * Only boolean entries can be defined here; the game's builder also defines numbers,
         * strings, lists and enums.
         */
        public BooleanValue define(String name, boolean defaultValue) {
            path.add(name);
            BooleanValue value = new BooleanValue(spec, List.copyOf(path), defaultValue);
            spec.values.add(value);
            commented();
            path.removeLast();
            return value;
        }

        private Builder commented() { spec.comments.put(List.copyOf(path), comment); comment = null; return this; }
    }

    public record BooleanValue(ModConfigSpec spec, List<String> path, boolean defaultValue) {
        public List<String> getPath() { return path; }
        public void set(Boolean value) { spec.config.set(path, value); }

        public Boolean get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return spec.config.get(path);
        }
    }
}
