// Stand-in for Minecraft (chat text that can be appended to; translatable keys render through Language).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    public final String text, key;
    public final Object[] args;
    public final List<Component> siblings = new ArrayList<>();

    public MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent m_7220_(Component c) { return append(c); }
    public MutableComponent m_130946_(String s) { return append(s); }

    public List<Component> getSiblings() { return siblings; }

    public MutableComponent copy() {
        MutableComponent c = new MutableComponent(text, key, args);
        c.siblings.addAll(siblings);
        return c;
    }

    public String getString() {
        StringBuilder b = new StringBuilder(key == null ? text : format(Language.getInstance().getOrDefault(key), args));
        for (Component s : siblings) b.append(s.getString());
        return b.toString();
    }

    static String format(String pattern, Object[] args) {
        StringBuilder b = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) { b.append(c); continue; }
            int j = i + 1, n = -1;
            while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
            if (j > i + 1 && j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
                n = Integer.parseInt(pattern.substring(i + 1, j)) - 1;
                i = j + 1;
            } else if (pattern.charAt(i + 1) == 's') {
                n = next++;
                i++;
            } else if (pattern.charAt(i + 1) == '%') {
                b.append('%');
                i++;
                continue;
            } else { b.append(c); continue; }
            if (n >= 0 && n < args.length) b.append(args[n] instanceof Component ac ? ac.getString() : String.valueOf(args[n]));
        }
        return b.toString();
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(m.text, text) && Objects.equals(m.key, key) && Arrays.equals(m.args, args) && m.siblings.equals(siblings);
    }

    @Override public int hashCode() { return Objects.hash(text, key, siblings); }

    @Override public String toString() { return key == null ? "literal{" + text + "}" + (siblings.isEmpty() ? "" : siblings) : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}" + (siblings.isEmpty() ? "" : siblings); }
}
