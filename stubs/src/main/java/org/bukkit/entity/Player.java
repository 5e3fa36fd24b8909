// Stand-in for Bukkit (a player with permission nodes, granted by the test or the start).
package org.bukkit.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Player extends Entity {
    public static final Map<UUID, Set<String>> PERMISSIONS = new HashMap<>();

    public Player(net.minecraft.world.entity.Entity handle) { super(handle); }

    @Override
    public net.minecraft.world.entity.Entity getHandle() { return super.getHandle(); }

    public boolean hasPermission(String node) {
        return PERMISSIONS.getOrDefault(getHandle().m_20148_(), Set.of()).contains(node);
    }

    public static void grant(UUID player, String node) { PERMISSIONS.computeIfAbsent(player, k -> new HashSet<>()).add(node); }
}
