// Stand-in for Minecraft (an available pack: id, title, how to open its resources).
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class Pack {
    public enum Position { TOP, BOTTOM }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources m_247679_(String id);
    }

    private final String id;
    private final Component title;
    private final boolean required;
    private final ResourcesSupplier resources;
    private final PackType type;
    private final Position position;
    private final PackSource source;

    public Pack(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        this.id = id;
        this.title = title;
        this.required = required;
        this.resources = resources;
        this.type = type;
        this.position = position;
        this.source = source;
    }

    public static Pack readMetaAndCreate(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        return new Pack(id, title, required, resources, type, position, source);
    }

    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        return readMetaAndCreate(id, title, required, resources, type, position, source);
    }

    public String getId() { return id; }
    public Component getTitle() { return title; }
    public boolean isRequired() { return required; }
    public PackType getType() { return type; }
    public Position getDefaultPosition() { return position; }
    public PackSource getPackSource() { return source; }
    public PackResources open() { return resources.m_247679_(id); }

    public String m_10446_() { return id; }
    public Component m_10429_() { return title; }
    public PackResources m_10445_() { return open(); }
}
