// Stand-in for Minecraft (a key binding). press()/release() stand for the physical key.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }

    public KeyMapping(String name, Object conflictContext, Object type, int key, String category) { this(name, key, category); }

    public String getName() { return name; }
    public String m_90860_() { return name; }
    public String getCategory() { return category; }
    public int getKey() { return key; }

    public void press() { down = true; clickCount++; }
    public void release() { down = false; }
    public void m_7249_(boolean d) { if (d && !down) clickCount++; down = d; }
    public void setDown(boolean d) { m_7249_(d); }

    public boolean m_90857_() { return down; }
    public boolean isDown() { return down; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean consumeClick() { return m_90859_(); }
}
