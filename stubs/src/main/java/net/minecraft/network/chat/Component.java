// Stand-in for Minecraft (chat text: literal or translatable, with siblings).
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

public interface Component {
    String getString();

    List<Component> getSiblings();

    MutableComponent copy();

    default MutableComponent m_6881_() { return copy(); }

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent m_237113_(String text) { return literal(text); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static MutableComponent m_237110_(String key, Object... args) { return translatable(key, args); }
    static MutableComponent m_237119_() { return empty(); }

    class Serializer {
        public static MutableComponent fromJson(String json) {
            return json == null ? null : fromJson(JsonParser.parseString(json));
        }

        public static MutableComponent fromJson(JsonElement e) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return Component.literal(e.getAsString());
            if (e.isJsonArray()) {
                MutableComponent c = null;
                for (JsonElement x : e.getAsJsonArray()) {
                    if (c == null) c = fromJson(x);
                    else c.append(fromJson(x));
                }
                return c;
            }
            JsonObject o = e.getAsJsonObject();
            MutableComponent c;
            if (o.has("translate")) {
                List<Object> args = new ArrayList<>();
                if (o.has("with")) for (JsonElement a : o.getAsJsonArray("with")) {
                    MutableComponent arg = fromJson(a);
                    args.add(arg.text != null && arg.siblings.isEmpty() ? arg.text : arg);
                }
                c = Component.translatable(o.get("translate").getAsString(), args.toArray());
            } else c = Component.literal(o.has("text") ? o.get("text").getAsString() : "");
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) c.append(fromJson(x));
            return c;
        }

        public static JsonElement toJsonTree(Component c) {
            MutableComponent m = (MutableComponent) c;
            JsonObject o = new JsonObject();
            if (m.key != null) {
                o.addProperty("translate", m.key);
                if (m.args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object a : m.args) with.add(a instanceof Component ac ? toJsonTree(ac) : new JsonPrimitive(String.valueOf(a)));
                    o.add("with", with);
                }
            } else o.addProperty("text", m.text);
            if (!m.siblings.isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component s : m.siblings) extra.add(toJsonTree(s));
                o.add("extra", extra);
            }
            return o;
        }

        public static String toJson(Component c) { return toJsonTree(c).toString(); }

        public static MutableComponent m_130701_(String json) { return fromJson(json); }
        public static String m_130703_(Component c) { return toJson(c); }
    }
}
