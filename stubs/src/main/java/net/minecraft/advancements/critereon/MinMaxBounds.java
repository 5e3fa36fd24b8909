// Stand-in for Minecraft (number range "a..b", "a..", "..b" or "a").
package net.minecraft.advancements.critereon;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public abstract class MinMaxBounds<T extends Number> {
    protected final T min, max;

    protected MinMaxBounds(T min, T max) {
        this.min = min;
        this.max = max;
    }

    public T getMin() { return min; }
    public T getMax() { return max; }
    public boolean isAny() { return min == null && max == null; }

    protected static <T extends Number> Number[] read(StringReader reader, Function<String, T> parse) {
        int start = reader.getCursor();
        T lo = number(reader, parse), hi = lo;
        if (reader.canRead(2) && reader.peek() == '.' && reader.peek(1) == '.') {
            reader.skip();
            reader.skip();
            hi = number(reader, parse);
            if (lo == null && hi == null) { reader.setCursor(start); throw reader.error("Expected value or range of values"); }
        } else if (lo == null) {
            reader.setCursor(start);
            throw reader.error("Expected value or range of values");
        }
        return new Number[]{lo, hi};
    }

    private static <T extends Number> T number(StringReader reader, Function<String, T> parse) {
        int start = reader.getCursor();
        while (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '-'
            || reader.peek() == '.' && !(reader.canRead(2) && reader.peek(1) == '.'))) reader.skip();
        String s = reader.getString().substring(start, reader.getCursor());
        if (s.isEmpty()) return null;
        try {
            return parse.apply(s);
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw reader.error("Invalid number '" + s + "'");
        }
    }

    public static class Ints extends MinMaxBounds<Integer> {
        public static final Ints ANY = new Ints(null, null);

        public Ints(Integer min, Integer max) { super(min, max); }

        public static Ints exactly(int v) { return new Ints(v, v); }
        public static Ints between(int a, int b) { return new Ints(a, b); }

        public static Ints fromReader(StringReader reader) throws CommandSyntaxException {
            Number[] r = read(reader, Integer::parseInt);
            return new Ints((Integer) r[0], (Integer) r[1]);
        }

        public boolean matches(int v) { return (min == null || min <= v) && (max == null || v <= max); }
        public boolean m_55390_(int v) { return matches(v); }
    }

    public static class Doubles extends MinMaxBounds<Double> {
        public static final Doubles ANY = new Doubles(null, null);

        public Doubles(Double min, Double max) { super(min, max); }

        public static Doubles exactly(double v) { return new Doubles(v, v); }
        public static Doubles between(double a, double b) { return new Doubles(a, b); }

        public static Doubles fromReader(StringReader reader) throws CommandSyntaxException {
            Number[] r = read(reader, Double::parseDouble);
            return new Doubles((Double) r[0], (Double) r[1]);
        }

        public boolean matches(double v) { return (min == null || min <= v) && (max == null || v <= max); }
        public boolean m_154810_(double v) { return matches(v); }
    }
}
