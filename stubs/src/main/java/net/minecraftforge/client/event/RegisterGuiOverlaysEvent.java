// Stand-in for Forge (HUD overlay registration, mod bus); `overlays` keeps them in order.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    public final Map<String, IGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(Map<String, IGuiOverlay> overlays) { this.overlays = overlays; }

    public RegisterGuiOverlaysEvent() { this(new LinkedHashMap<>()); }

    public void registerAboveAll(String id, IGuiOverlay overlay) { overlays.put(id, overlay); }
    public void registerBelowAll(String id, IGuiOverlay overlay) { overlays.put(id, overlay); }
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) { overlays.put(id, overlay); }
    public void registerBelow(ResourceLocation other, String id, IGuiOverlay overlay) { overlays.put(id, overlay); }
}
