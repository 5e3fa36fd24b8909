// Stand-in for MythicMobs (the plugin's access point).
package io.lumine.mythic.bukkit;

public final class MythicBukkit {
    private static final MythicBukkit INSTANCE = new MythicBukkit();
    private final BukkitAPIHelper apiHelper = new BukkitAPIHelper();

    public static MythicBukkit inst() { return INSTANCE; }

    public BukkitAPIHelper getAPIHelper() { return apiHelper; }
}
