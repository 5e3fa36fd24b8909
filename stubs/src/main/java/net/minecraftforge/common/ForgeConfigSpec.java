// Stand-in for Forge (config spec: a tree of named values with defaults).
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    public final Map<String, ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }

    public boolean isLoaded() { return loaded; }
    public void setLoaded(boolean value) { loaded = value; }

    // Sets values from "a.b.c" paths (used by the host when it reads a config file); unknown paths are ignored. A value
    // that does not parse as its type or lies outside its range is set to its default, with a warning. Returns whether
    // any was (the host then writes the file back).
    public boolean acceptValues(Map<String, String> raw) {
        boolean corrected = false;
        for (Map.Entry<String, String> e : raw.entrySet()) {
            ConfigValue<?> cv = values.get(e.getKey());
            if (cv == null || cv.accept(e.getValue())) continue;
            System.err.println("[forge] Config value " + e.getKey() + " = " + e.getValue() + " is not valid; corrected to its default, " + cv.def);
            corrected = true;
        }
        loaded = true;
        return corrected;
    }

    public static class Builder {
        private final Deque<String> path = new ArrayDeque<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private String comment;

        public Builder push(String name) { path.addLast(name); return this; }
        public Builder pop() { path.removeLast(); return this; }
        public Builder pop(int n) { for (int i = 0; i < n; i++) pop(); return this; }
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public Builder translation(String key) { return this; }
        public Builder worldRestart() { return this; }

        private <V, C extends ConfigValue<V>> C add(String name, C value) {
            value.path = path.isEmpty() ? name : String.join(".", path) + "." + name;
            value.comment = comment;
            comment = null;
            values.put(value.path, value);
            return value;
        }

        public BooleanValue define(String name, boolean def) { return add(name, new BooleanValue(def)); }
        public <T> ConfigValue<T> define(String name, T def) { return add(name, new ConfigValue<>(def)); }
        public <T> ConfigValue<T> define(String name, T def, Predicate<Object> validator) { return add(name, new ConfigValue<>(def)); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(name, new IntValue(def, min, max)); }
        public LongValue defineInRange(String name, long def, long min, long max) { return add(name, new LongValue(def, min, max)); }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(name, new DoubleValue(def, min, max)); }
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> validator) {
            return add(name, new ConfigValue<List<? extends T>>(def));
        }
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> name, Supplier<List<? extends T>> def, Predicate<Object> validator) {
            return add(String.join(".", name), new ConfigValue<List<? extends T>>(def.get()));
        }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V def) { return add(name, new EnumValue<>(def)); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(new LinkedHashMap<>(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        public String path;
        public String comment;
        protected final T def;
        protected T value;

        ConfigValue(T def) { this.def = def; this.value = def; }

        public T get() { return value; }
        public T getDefault() { return def; }
        public void set(T v) { value = v; }
        public void save() { }
        public List<String> getPath() { return Arrays.asList(path.split("\\.")); }

        @SuppressWarnings("unchecked")
        void parse(String raw) {
            String s = raw.trim();
            Object v;
            if (def instanceof Boolean) v = switch (s) { case "true" -> true; case "false" -> false; default -> throw new IllegalArgumentException(s); };
            else if (def instanceof Integer) v = Integer.parseInt(s);
            else if (def instanceof Long) v = Long.parseLong(s);
            else if (def instanceof Double) v = Double.parseDouble(s);
            else if (def instanceof Enum<?> e) v = Enum.valueOf(e.getDeclaringClass(), s.replace("\"", ""));
            else if (def instanceof List<?>) {
                List<String> l = new ArrayList<>();
                String in = s.replaceAll("^\\[|]$", "").trim();
                // entries are split at the commas outside quoted strings
                if (!in.isEmpty()) for (String p : in.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) l.add(p.trim().replaceAll("^\"|\"$", ""));
                v = l;
            } else v = s.replaceAll("^\"|\"$", "");
            value = (T) v;
        }

        // Parses raw into the value; false, the default set, where it does not parse or is out of range.
        boolean accept(String raw) {
            try {
                parse(raw);
                if (inRange(value)) return true;
            } catch (IllegalArgumentException e) { }
            value = def;
            return false;
        }

        boolean inRange(T v) { return true; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(boolean d) { super(d); } }

    public static class IntValue extends ConfigValue<Integer> {
        public final int min, max;
        IntValue(int d, int min, int max) { super(d); this.min = min; this.max = max; }
        @Override boolean inRange(Integer v) { return v >= min && v <= max; }
    }

    public static class LongValue extends ConfigValue<Long> {
        public final long min, max;
        LongValue(long d, long min, long max) { super(d); this.min = min; this.max = max; }
        @Override boolean inRange(Long v) { return v >= min && v <= max; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        public final double min, max;
        DoubleValue(double d, double min, double max) { super(d); this.min = min; this.max = max; }
        @Override boolean inRange(Double v) { return v >= min && v <= max; }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> { EnumValue(T d) { super(d); } }
}
