// Stand-in for Minecraft (a parsed target: player name, UUID, or @s/@p/@a/@r/@e).
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public record EntitySelector(String selector) {
    public List<Entity> findEntities(CommandSourceStack source) {
        MinecraftServer server = source.getServer();
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        List<Entity> out = new ArrayList<>();
        switch (selector) {
            case "@s" -> { if (source.getEntity() != null) out.add(source.getEntity()); }
            case "@a" -> out.addAll(players);
            case "@p" -> players.stream().min(Comparator.comparingDouble(p -> p.m_20238_(source.getPosition()))).ifPresent(out::add);
            case "@r" -> { if (!players.isEmpty()) out.add(players.get((int) (Math.random() * players.size()))); }
            case "@e" -> { for (ServerLevel l : server.m_129785_()) for (Entity e : l.m_8583_()) out.add(e); }
            default -> {
                if (server.m_6846_().m_11255_(selector) != null) out.add(server.m_6846_().m_11255_(selector));
                else if (selector.length() == 36) try {
                    UUID id = UUID.fromString(selector);
                    for (ServerLevel l : server.m_129785_()) if (l.m_8791_(id) != null) out.add(l.m_8791_(id));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return out;
    }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<Entity> l = findEntities(source);
        l.removeIf(e -> !(e instanceof ServerPlayer));
        if (l.size() != 1) throw new CommandSyntaxException(l.isEmpty() ? "No player was found" : "Only one player is allowed, but the provided selector allows more than one");
        return (ServerPlayer) l.get(0);
    }
}
