// Stand-in for Minecraft (a server level's chunk source; here only its chunk map).
package net.minecraft.server.level;

public class ServerChunkCache {
    public final ChunkMap f_8325_;
    public ServerChunkCache(ServerLevel level) { f_8325_ = new ChunkMap(level); }
}
