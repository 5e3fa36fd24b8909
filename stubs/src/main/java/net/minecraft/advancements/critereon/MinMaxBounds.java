// Stand-in for Minecraft (number range "a..b", "a..", "..b" or "a").
package net.minecraft.advancements.critereon;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public abstract class MinMaxBounds<T extends Number> {
    protected final T min, max;

    protected MinMaxBounds(StringReader reader, Function<String, T> parse) throws CommandSyntaxException {
        int start = reader.getCursor();
        T lo = number(reader, parse), hi = lo;
        if (reader.canRead(2) && reader.peek() == '.' && reader.peek(1) == '.') {
            reader.setCursor(reader.getCursor() + 2);
            hi = number(reader, parse);
        }
        if (lo == null && hi == null) {
            reader.setCursor(start);
            throw reader.error("Expected value or range of values");
        }
        min = lo;
        max = hi;
    }

    private static <T extends Number> T number(StringReader reader, Function<String, T> parse) {
        int start = reader.getCursor();
        while (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '-'
            || reader.peek() == '.' && !(reader.canRead(2) && reader.peek(1) == '.'))) reader.skip();
        String s = reader.getString().substring(start, reader.getCursor());
        try {
            return s.isEmpty() ? null : parse.apply(s);
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw reader.error("Invalid number '" + s + "'");
        }
    }

    protected boolean matches(double v) { return (min == null || min.doubleValue() <= v) && (max == null || v <= max.doubleValue()); }

    public static class Ints extends MinMaxBounds<Integer> {
        public Ints(StringReader reader) { super(reader, Integer::parseInt); }

        public boolean m_55390_(int v) { return matches(v); }
    }

    public static class Doubles extends MinMaxBounds<Double> {
        public Doubles(StringReader reader) { super(reader, Double::parseDouble); }

        public boolean m_154810_(double v) { return matches(v); }
    }
}
