// Stand-in for Minecraft (SNBT text parser).
package net.minecraft.nbt;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TagParser {
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private static final Pattern DEC = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private final StringReader reader;

    public TagParser(StringReader reader) { this.reader = reader; }

    public static CompoundTag parseTag(String s) throws CommandSyntaxException {
        TagParser p = new TagParser(new StringReader(s));
        CompoundTag t = p.readStruct();
        p.reader.skipWhitespace();
        if (p.reader.canRead()) throw p.reader.error("Unexpected trailing data");
        return t;
    }

    public static CompoundTag m_129359_(String s) throws CommandSyntaxException { return parseTag(s); }

    public Tag readValue() {
        reader.skipWhitespace();
        if (!reader.canRead()) throw reader.error("Expected value");
        char c = reader.peek();
        if (c == '{') return readStruct();
        if (c == '[') return readList();
        if (StringReader.isQuotedStringStart(c)) return StringTag.valueOf(reader.readQuotedString());
        String s = reader.readUnquotedString();
        if (s.isEmpty()) throw reader.error("Expected value");
        return type(s);
    }

    private static Tag type(String s) {
        try {
            char last = Character.toLowerCase(s.charAt(s.length() - 1));
            String body = s.substring(0, s.length() - 1);
            if (last == 'b' && INT.matcher(body).matches()) return ByteTag.valueOf(Byte.parseByte(body));
            if (last == 's' && INT.matcher(body).matches()) return ShortTag.valueOf(Short.parseShort(body));
            if (last == 'l' && INT.matcher(body).matches()) return LongTag.valueOf(Long.parseLong(body));
            if (last == 'f' && DEC.matcher(body).matches()) return FloatTag.valueOf(Float.parseFloat(body));
            if (last == 'd' && DEC.matcher(body).matches()) return DoubleTag.valueOf(Double.parseDouble(body));
            if (INT.matcher(s).matches()) return IntTag.valueOf(Integer.parseInt(s));
            if (DEC.matcher(s).matches()) return DoubleTag.valueOf(Double.parseDouble(s));
        } catch (NumberFormatException ignored) {
        }
        if (s.equalsIgnoreCase("true")) return new ByteTag((byte) 1);
        if (s.equalsIgnoreCase("false")) return new ByteTag((byte) 0);
        return StringTag.valueOf(s);
    }

    public CompoundTag readStruct() {
        reader.skipWhitespace();
        reader.expect('{');
        CompoundTag t = new CompoundTag();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != '}') {
            int start = reader.getCursor();
            String key = reader.readString();
            if (key.isEmpty()) { reader.setCursor(start); throw reader.error("Expected key"); }
            reader.skipWhitespace();
            reader.expect(':');
            t.put(key, readValue());
            if (!separator()) break;
        }
        reader.skipWhitespace();
        reader.expect('}');
        return t;
    }

    private boolean separator() {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') { reader.skip(); reader.skipWhitespace(); return true; }
        return false;
    }

    private Tag readList() {
        reader.expect('[');
        reader.skipWhitespace();
        if (reader.canRead(2) && reader.peek(1) == ';' && "BIL".indexOf(reader.peek()) >= 0) {
            char kind = reader.read();
            reader.skip();
            List<Long> v = new ArrayList<>();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                if (!(readValue() instanceof NumericTag n)) throw reader.error("Invalid array element");
                v.add(n.m_7046_());
                if (!separator()) break;
            }
            reader.skipWhitespace();
            reader.expect(']');
            if (kind == 'B') { byte[] a = new byte[v.size()]; for (int i = 0; i < a.length; i++) a[i] = v.get(i).byteValue(); return new ByteArrayTag(a); }
            if (kind == 'I') { int[] a = new int[v.size()]; for (int i = 0; i < a.length; i++) a[i] = v.get(i).intValue(); return new IntArrayTag(a); }
            return new LongArrayTag(v.stream().mapToLong(Long::longValue).toArray());
        }
        ListTag l = new ListTag();
        while (reader.canRead() && reader.peek() != ']') {
            int start = reader.getCursor();
            Tag t = readValue();
            try {
                l.add(t);
            } catch (UnsupportedOperationException e) {
                reader.setCursor(start);
                throw reader.error("Can't insert tag of another type into a list");
            }
            if (!separator()) break;
        }
        reader.skipWhitespace();
        reader.expect(']');
        return l;
    }
}
