// Stand-in for Forge (client resource reload listener registration, mod bus).
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientReloadListenersEvent extends Event {
    public final List<PreparableReloadListener> listeners;

    public RegisterClientReloadListenersEvent(List<PreparableReloadListener> listeners) { this.listeners = listeners; }

    public RegisterClientReloadListenersEvent() { this(new ArrayList<>()); }

    public void registerReloadListener(PreparableReloadListener listener) { listeners.add(listener); }
}
