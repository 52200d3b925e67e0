// Stand-in for net.minecraftforge.common.ForgeConfigSpec (Forge 47): values read from a TOML file, numbers out of range
// brought to the nearest bound, defaults where missing or refused.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Reads the file itself and writes nothing back; in Forge the loader loads the mod's config
     * and saves corrected values to the file.
     */
    public void load(Path file) throws IOException {
        Config data = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory();
        for (ConfigValue<?> value : values) {
            Object raw = data.get(value.path);
            Object read = raw == null ? null : value.reader.apply(raw);
            value.value = read != null ? read : value.defaultValue;
        }
        loaded = true;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /**
         * Drops the comment; Forge writes it above the entry in the config file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(path(path), defaultValue, o -> validator.test(o) ? o : null));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path(path), defaultValue, o -> o instanceof Integer i ? Math.max(min, Math.min(max, i)) : null));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), defaultValue, o -> o instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : null));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Function<Object, Object> reader;
        private ForgeConfigSpec spec;
        private Object value;

        ConfigValue(List<String> path, T defaultValue, Function<Object, Object> reader) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.reader = reader;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return (T) value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, Function<Object, Object> reader) {
            super(path, defaultValue, reader);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, Function<Object, Object> reader) {
            super(path, defaultValue, reader);
        }
    }
}
