// Stand-in for Bukkit (the server's static access point).
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();

    private Bukkit() {}

    public static PluginManager getPluginManager() { return PLUGIN_MANAGER; }
}
