// Stand-in for Minecraft (objective criteria; only the dummy one).
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
    public enum RenderType { INTEGER, HEARTS }
    public static final ObjectiveCriteria f_83588_ = new ObjectiveCriteria("dummy");
    public static final ObjectiveCriteria DUMMY = f_83588_;

    private final String name;
    public ObjectiveCriteria(String name) { this.name = name; }
    public String m_83620_() { return name; }
    public RenderType m_83622_() { return RenderType.INTEGER; }
    public RenderType getDefaultRenderType() { return m_83622_(); }
}
