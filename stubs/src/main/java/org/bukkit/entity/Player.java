// Stand-in for Bukkit (a player with permission nodes, granted by the test; a node that no plugin registers is granted
// to operators).
package org.bukkit.entity;

import net.minecraft.server.level.ServerPlayer;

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
        return PERMISSIONS.getOrDefault(getHandle().m_20148_(), Set.of()).contains(node) || isOp();
    }

    public boolean isOp() { return getHandle() instanceof ServerPlayer p && p.permissionLevel > 0; }

    public static void grant(UUID player, String node) { PERMISSIONS.computeIfAbsent(player, k -> new HashSet<>()).add(node); }
}
