// Stand-in for Minecraft (chat text that can be appended to; translatable keys render through Language).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    public final String text, key;
    public final Object[] args;
    public final List<Component> siblings = new ArrayList<>();

    public MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }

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

    // %s and %n$s take the arguments in turn or by position, %% is a percent sign
    private static String format(String pattern, Object[] args) {
        StringBuilder b = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("%(?:(\\d+)\\$)?([s%])").matcher(pattern);
        int next = 0, at = 0;
        while (m.find()) {
            b.append(pattern, at, m.start());
            at = m.end();
            if (m.group(2).equals("%")) { b.append('%'); continue; }
            int n = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (n >= 0 && n < args.length) b.append(args[n] instanceof Component c ? c.getString() : String.valueOf(args[n]));
        }
        return b.append(pattern.substring(at)).toString();
    }

    @Override public String toString() { return (key == null ? "literal{" + text + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}") + (siblings.isEmpty() ? "" : siblings); }
}
