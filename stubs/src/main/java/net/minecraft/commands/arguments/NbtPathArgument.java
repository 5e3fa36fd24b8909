// Stand-in for Minecraft (NBT path argument: a.b[0].c, "quoted key", [], [-1], {filter}, a{filter}, [{filter}]).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;

public class NbtPathArgument implements ArgumentType<NbtPathArgument.NbtPath> {
    public static NbtPathArgument nbtPath() { return new NbtPathArgument(); }
    public static NbtPathArgument m_99487_() { return nbtPath(); }

    private static boolean nameChar(char c) { return c != ' ' && c != '"' && c != '\'' && c != '[' && c != ']' && c != '.' && c != '{' && c != '}'; }

    public NbtPath parse(StringReader reader) throws CommandSyntaxException {
        List<BiConsumer<Tag, List<Tag>>> nodes = new ArrayList<>();
        int start = reader.getCursor();
        boolean root = true;
        while (reader.canRead() && reader.peek() != ' ') {
            char c = reader.peek();
            if (c == '{' && root) {
                CompoundTag filter = new TagParser(reader).readStruct();
                nodes.add((t, out) -> { if (matches(filter, t)) out.add(t); });
            } else if (c == '[') {
                reader.skip();
                if (reader.canRead() && reader.peek() == ']') {
                    nodes.add((t, out) -> { if (t instanceof ListTag l) out.addAll(l); });
                } else if (reader.canRead() && reader.peek() == '{') {
                    CompoundTag filter = new TagParser(reader).readStruct();
                    nodes.add((t, out) -> { if (t instanceof ListTag l) for (Tag e : l) if (matches(filter, e)) out.add(e); });
                } else {
                    int i = reader.readInt();
                    nodes.add((t, out) -> {
                        if (t instanceof ListTag l) {
                            int k = i < 0 ? l.size() + i : i;
                            if (k >= 0 && k < l.size()) out.add(l.get(k));
                        }
                    });
                }
                reader.expect(']');
            } else {
                String name;
                if (StringReader.isQuotedStringStart(c)) name = reader.readString();
                else {
                    int s = reader.getCursor();
                    while (reader.canRead() && nameChar(reader.peek())) reader.skip();
                    if (reader.getCursor() == s) throw reader.error("Invalid NBT path element");
                    name = reader.getString().substring(s, reader.getCursor());
                }
                CompoundTag filter = reader.canRead() && reader.peek() == '{' ? new TagParser(reader).readStruct() : null;
                nodes.add((t, out) -> {
                    if (t instanceof CompoundTag ct && ct.get(name) != null && (filter == null || matches(filter, ct.get(name)))) out.add(ct.get(name));
                });
            }
            root = false;
            if (reader.canRead() && reader.peek() == '.') reader.skip();
        }
        if (nodes.isEmpty()) throw reader.error("Invalid NBT path element");
        return new NbtPath(reader.getString().substring(start, reader.getCursor()), nodes);
    }

    static boolean matches(Tag expected, Tag actual) {
        if (expected instanceof CompoundTag e) {
            if (!(actual instanceof CompoundTag a)) return false;
            for (String k : e.getAllKeys()) if (a.get(k) == null || !matches(e.get(k), a.get(k))) return false;
            return true;
        }
        if (expected instanceof ListTag e && actual instanceof ListTag a) {
            for (Tag x : e) if (a.stream().noneMatch(y -> matches(x, y))) return false;
            return true;
        }
        return expected.equals(actual);
    }

    public static class NbtPath {
        private final String original;
        private final List<BiConsumer<Tag, List<Tag>>> nodes;

        public NbtPath(String original, List<BiConsumer<Tag, List<Tag>>> nodes) {
            this.original = original;
            this.nodes = nodes;
        }

        public List<Tag> get(Tag tag) throws CommandSyntaxException {
            List<Tag> cur = List.of(tag);
            for (BiConsumer<Tag, List<Tag>> n : nodes) {
                List<Tag> next = new ArrayList<>();
                for (Tag t : cur) n.accept(t, next);
                cur = next;
            }
            return cur;
        }

        public List<Tag> m_99638_(Tag tag) throws CommandSyntaxException { return get(tag); }

        @Override public String toString() { return original; }
    }
}
