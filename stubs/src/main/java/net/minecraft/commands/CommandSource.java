// Stand-in for Minecraft (something that receives command feedback: console, player...).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void sendSystemMessage(Component component);

    default void m_213846_(Component component) { sendSystemMessage(component); }
    default boolean acceptsSuccess() { return true; }
    default boolean acceptsFailure() { return true; }
}
