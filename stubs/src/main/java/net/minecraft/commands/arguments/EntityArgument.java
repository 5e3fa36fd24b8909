// Stand-in for Minecraft (command argument naming one player: a name, a UUID or @s/@p/@r).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument player() { return new EntityArgument(); }

    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String s = reader.canRead(2) && reader.peek() == '@' ? "" + reader.read() + reader.read() : reader.readString();
        if (s.startsWith("@") && !s.matches("@[spr]")) {
            reader.setCursor(start);
            throw reader.error(s.matches("@[ae]") ? "Only one player is allowed, but the provided selector allows more than one" : "Unknown selector type '" + s + "'");
        }
        if (s.isEmpty()) throw reader.error("Invalid name or UUID");
        return new EntitySelector(s);
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        return ctx.getArgument(name, EntitySelector.class).findSinglePlayer(ctx.getSource());
    }

    public static EntityArgument m_91466_() { return player(); }
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) { return getPlayer(ctx, name); }
}
