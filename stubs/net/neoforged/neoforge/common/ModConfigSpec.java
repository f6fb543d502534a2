// Stand-in for NeoForge: values by name, at their defaults until set.
package net.neoforged.neoforge.common;
public class ModConfigSpec extends java.util.LinkedHashMap<String, ModConfigSpec.ConfigValue<?>> {
    public static class ConfigValue<T> { T value; public T get() { return value; } public void set(T v) { value = v; } public String toString() { return "" + value; } }
    public static class Builder {
        ModConfigSpec spec = new ModConfigSpec();
        <T> ConfigValue<T> add(String name, T v) { ConfigValue<T> c = new ConfigValue<>(); c.set(v); spec.put(name, c); return c; }
        /**
         * Min and max are ignored here; NeoForge checks values against the range.
         */
        public ConfigValue<Integer> defineInRange(String name, int v, int min, int max) { return add(name, v); }
        public ModConfigSpec build() { return spec; }
    }
}
