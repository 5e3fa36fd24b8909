// Stand-in for Minecraft (who runs a command, where, with which permission; feedback goes to the source and is recorded).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private CommandSource source;
    private final Vec3 worldPosition;
    private final ServerLevel level;
    private int permissionLevel;
    private String textName;
    private final MinecraftServer server;
    private Entity entity;
    private boolean silent;
    public List<Component> messages = new ArrayList<>();

    public CommandSourceStack(CommandSource source, Vec3 pos, Vec2 rot, ServerLevel level, int permissionLevel, String textName,
                              Component displayName, MinecraftServer server, Entity entity) {
        this.source = source;
        this.worldPosition = pos;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.server = server;
        this.entity = entity;
    }

    private CommandSourceStack copy() {
        CommandSourceStack c = new CommandSourceStack(source, worldPosition, null, level, permissionLevel, textName, null, server, entity);
        c.silent = silent;
        c.messages = messages;
        return c;
    }

    public CommandSourceStack withSource(CommandSource s) { CommandSourceStack c = copy(); c.source = s; return c; }
    public CommandSourceStack withPermission(int p) { CommandSourceStack c = copy(); c.permissionLevel = p; return c; }
    public CommandSourceStack withSuppressedOutput() { CommandSourceStack c = copy(); c.silent = true; return c; }

    public CommandSourceStack withEntity(Entity e) {
        CommandSourceStack c = copy();
        c.entity = e;
        c.textName = e.m_7755_().getString();
        return c;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public Vec3 getPosition() { return worldPosition; }
    public ServerLevel getLevel() { return level; }
    public MinecraftServer getServer() { return server; }
    public Entity getEntity() { return entity; }
    public String getTextName() { return textName; }
    public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (!(entity instanceof ServerPlayer p)) throw new CommandSyntaxException("A player is required to run this command here");
        return p;
    }

    public void sendSystemMessage(Component c) {
        messages.add(c);
        if (getPlayer() != null) getPlayer().m_213846_(c);
        else source.m_213846_(c);
    }

    public void sendSuccess(Supplier<Component> c, boolean broadcast) {
        if (silent || !source.acceptsSuccess()) return;
        messages.add(c.get());
        source.m_213846_(messages.get(messages.size() - 1));
    }

    public void sendFailure(Component c) {
        if (silent || !source.acceptsFailure()) return;
        messages.add(c);
        source.m_213846_(c);
    }

    public CommandSourceStack m_81329_(Entity e) { return withEntity(e); }
    public CommandSourceStack m_81325_(int p) { return withPermission(p); }
    public CommandSourceStack m_81324_() { return withSuppressedOutput(); }
    public boolean m_6761_(int level) { return hasPermission(level); }
    public void m_243053_(Component c) { sendSystemMessage(c); }
}
