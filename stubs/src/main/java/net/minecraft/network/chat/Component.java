// Stand-in for Minecraft (chat text: literal or translatable, with siblings).
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    class Serializer {
        public static MutableComponent m_130701_(String json) { return json == null ? null : fromJson(JsonParser.parseString(json)); }

        private static MutableComponent fromJson(JsonElement e) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            if (e.isJsonArray()) {
                MutableComponent c = null;
                for (JsonElement x : e.getAsJsonArray()) c = c == null ? fromJson(x) : c.m_7220_(fromJson(x));
                return c;
            }
            JsonObject o = e.getAsJsonObject();
            List<Object> args = new ArrayList<>();
            if (o.has("with")) for (JsonElement a : o.getAsJsonArray("with")) args.add(fromJson(a));
            MutableComponent c = o.has("translate") ? m_237110_(o.get("translate").getAsString(), args.toArray())
                : m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) c.m_7220_(fromJson(x));
            return c;
        }
    }
}
