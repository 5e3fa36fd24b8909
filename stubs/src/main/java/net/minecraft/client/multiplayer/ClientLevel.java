// Stand-in for Minecraft (the client's level: its own copy of each entity of the server's level but players, made by the
// entity's type (when it has one) and kept in step with it each tick as the server's entity tracking would (position,
// saved data, health), ticked on the client side; a copy goes when its entity leaves the server's level).
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }

    public void tickFrom(Level server) {
        Set<Entity> seen = new HashSet<>();
        for (Entity e : server.getAllEntities()) {
            Entity copy = m_6815_(e.m_19879_());
            if (copy == null && !(e instanceof Player) && e.m_6095_() != null && (copy = e.m_6095_().m_20615_(this)) != null) {
                copy.m_20234_(e.m_19879_());
                m_7967_(copy);
            }
            if (copy == null) continue;
            seen.add(copy);
            copy.m_20258_(e.m_20240_(new CompoundTag()));
            if (copy instanceof LivingEntity l && e instanceof LivingEntity s) l.m_21153_(s.m_21223_());
        }
        for (Entity copy : getAllEntities()) if (!seen.contains(copy)) copy.m_146870_();
        tick();
    }
}
