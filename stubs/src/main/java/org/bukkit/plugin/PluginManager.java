// Stand-in for Bukkit (the plugin manager; which plugins are enabled is set by the test or the start).
package org.bukkit.plugin;

import java.util.HashSet;
import java.util.Set;

public class PluginManager {
    private final Set<String> enabled = new HashSet<>();

    public boolean isPluginEnabled(String name) { return enabled.contains(name); }

    public void setPluginEnabled(String name, boolean on) { if (on) enabled.add(name); else enabled.remove(name); }
}
