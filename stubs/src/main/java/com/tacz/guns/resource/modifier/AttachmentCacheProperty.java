// Stand-in for TaCZ (the gun properties computed from its attachments).
package com.tacz.guns.resource.modifier;

import java.util.HashMap;
import java.util.Map;

public class AttachmentCacheProperty {
    private final Map<String, Object> cache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getCache(String key) { return (T) cache.get(key); }
    public <T> void setCache(String key, T value) { cache.put(key, value); }
}
