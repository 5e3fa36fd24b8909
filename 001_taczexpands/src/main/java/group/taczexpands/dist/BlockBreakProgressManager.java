/*
 * Tracks partial block-break progress per level and per block position, for use across calls. A
 * static map keys each level's ResourceKey to a long-keyed map of ProgressTracker objects, using
 * pos.m_121878_() as the key. addProgress grows a tracker through getOrCreateProgress, drops the
 * tracker once it is full, and sends the resulting destroy stage to nearby players through
 * sendDestroyStage. tickProgress scans on a fixed tick interval and removes trackers that have
 * gone without an update for long enough, sending each one a last stage packet first.
 * getProgressMap hands out the live static map itself.
 */
package group.taczexpands.dist;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockDestructionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class BlockBreakProgressManager {
    /**
     * Insertion-ordered map from level key to that level's tracker map. An inner map is created
     * lazily on the first getOrCreateProgress or putProgress for its level, and no method in this
     * class removes it, even when it is empty.
     */
    private static final Map progressMap = new LinkedHashMap();
    public static final BlockBreakProgressManager INSTANCE = new BlockBreakProgressManager();

    private static final Long2ObjectOpenHashMap createLevelCache(ResourceKey key) {
        return new Long2ObjectOpenHashMap();
    }

    /**
     * Adds amount to the tracker, capped at 1.0, and returns the part that did not fit. For
     * example, progress 0.7 plus 0.5 gives remain 0.3, sets progress to 1.0 and leaves 0.2, while
     * 0.2 plus 0.3 gives 0.5 and leaves 0. The Pair's Boolean is picked by whether progress
     * reached 1.0.
     */
    public final Pair<Float, Boolean> addProgress(ServerLevel level, BlockPos pos, float amount) {
        ProgressTracker progress = this.getOrCreateProgress(level, pos);
        float remain = 1.0F - progress.getProgress();
        float leftover;
        if (remain <= amount) {
            progress.updateProgress(1.0F);
            leftover = amount - remain;
        } else {
            progress.updateProgress(progress.getProgress() + amount);
            leftover = 0.0F;
        }

        // The finished tracker leaves the map, but the local reference still holds it, so the
        // packet and the return value below read its final state.
        if (progress.getProgress() >= 1.0F) {
            this.removeProgress(level, pos);
        }

        // Sent on every call, including the finishing one, with the stage taken from
        // getProgressLevel.
        this.sendDestroyStage(level, pos, progress.getProgressLevel());
        return TuplesKt.to(leftover, progress.getProgress() >= 1.0F ? (((0 | 0x2f93eed5) ^ 0xd470831 | 0x227b4d5b) & 0x2193b728 ^ 0x2093a729) != 0 : ((0x7a53960 ^ 0x2b6d017 | 0x1497d44) ^ 0x55bfd77) != 0);
    }

    /**
     * Repeated calls for one level and position return the same tracker. The level factory ignores
     * its key and only builds an empty map.
     */
    public final ProgressTracker getOrCreateProgress(ServerLevel level, BlockPos pos) {
        Map progressMap = BlockBreakProgressManager.progressMap;
        ResourceKey key = level.m_46472_();
        Function1 factory = levelKey -> createLevelCacheForKey((ResourceKey) levelKey);
        return (ProgressTracker) ((Long2ObjectOpenHashMap) progressMap.computeIfAbsent(key,
                levelKey -> computeLevelCache(factory, levelKey)))
                .computeIfAbsent(pos.m_121878_(), BlockBreakProgressManager::createProgress);
    }

    /**
     * Replaces any tracker already at the position, creating the level's map first if it is
     * absent.
     */
    public final void putProgress(ServerLevel level, BlockPos pos, ProgressTracker tracker) {
        Map progressMap = BlockBreakProgressManager.progressMap;
        ResourceKey key = level.m_46472_();
        Function1 factory = levelKey -> createLevelCache((ResourceKey) levelKey);
        ((Map) ((Long2ObjectOpenHashMap) progressMap.computeIfAbsent(key,
                levelKey -> computeLevelCacheForKey(factory, levelKey)))).put(pos.m_121878_(), tracker);
    }

    /**
     * Does nothing when the level has no map, and leaves the inner map in place even after its
     * last entry is gone.
     */
    public final void removeProgress(ServerLevel level, BlockPos pos) {
        Long2ObjectOpenHashMap levelCache = (Long2ObjectOpenHashMap) progressMap.get(level.m_46472_());
        if (levelCache == null) {
            return;
        }
        levelCache.remove(pos.m_121878_());
    }

    private static final Long2ObjectOpenHashMap computeLevelCache(Function1 function, Object key) {
        return (Long2ObjectOpenHashMap) function.invoke(key);
    }

    /**
     * Read-only lookup that creates nothing: it returns null when either the level map or the
     * position entry is missing.
     */
    public final ProgressTracker getProgress(ServerLevel level, BlockPos pos) {
        Long2ObjectOpenHashMap levelCache = (Long2ObjectOpenHashMap) progressMap.get(level.m_46472_());
        if (levelCache == null) {
            return null;
        } else {
            return (ProgressTracker) levelCache.get(pos.m_121878_());
        }
    }

    private BlockBreakProgressManager() {
    }

    public final Map<ResourceKey<Level>, Long2ObjectOpenHashMap<ProgressTracker>> getProgressMap() {
        return progressMap;
    }

    public final void tickProgress() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Only ticks whose count from m_129921_ divides evenly by the constant below get past this
        // check, so the scan runs at a fixed interval.
        int currentTick = server.m_129921_();
        if (currentTick % ((24 >>> 4 >>> 2 << 2 | 0x265b0d95) ^ 0x265b0da7) != 0) {
            return;
        }
        Map progressMap = BlockBreakProgressManager.progressMap;
        int unusedMarker = ((0x138f7899 ^ 0x9116dc0) >> 4 | 0x140a33b) ^ 0x331b7f ^ 0x1cd9158 ^ 0x176958;
        for (Map.Entry entry : (Set<Map.Entry>) progressMap.entrySet()) {
            int unusedEntryMarker = ((0x79e90933 | 0x66fbac09) >>> 2 >> 2 | 0x4a48cd) ^ 0x7fffadf;
            ServerLevel level = server.m_129880_((ResourceKey) entry.getKey());
            // Levels that m_129880_ cannot resolve are skipped, and their trackers stay in the
            // map.
            if (level == null) {
                continue;
            }
            // fastIterator allows iterator.remove during the scan. It may reuse its entry object,
            // so progressEntry is only valid within one loop pass.
            ObjectIterator iterator = ((Long2ObjectOpenHashMap) entry.getValue()).long2ObjectEntrySet().fastIterator();
            while (iterator.hasNext()) {
                Long2ObjectMap.Entry progressEntry = (Long2ObjectMap.Entry) iterator.next();
                ProgressTracker tracker = (ProgressTracker) progressEntry.getValue();
                // A tracker counts as stale once the ticks since getLastUpdated reach the
                // threshold constant. Its position is rebuilt from the packed long so that one
                // last stage packet can be sent.
                if (currentTick - tracker.getLastUpdated() >= (((0xf ^ 0xb) >> 3 | 0x7bf4215e) << 4 ^ 0xbf421584)) {
                    INSTANCE.sendDestroyStage(level, BlockPos.m_122022_(progressEntry.getLongKey()), 1210446164 << 2 >>> 1 << 4 ^ 0xfb41d57f);
                    iterator.remove();
                }
            }
        }
    }

    private static final Long2ObjectOpenHashMap createLevelCacheForKey(ResourceKey key) {
        return new Long2ObjectOpenHashMap();
    }

    /**
     * Sends one ClientboundBlockDestructionPacket to each player that m_183262_ returns for the
     * chunk holding pos. pos.hashCode() is used as the breaker id, so every packet for one
     * position shares the same id.
     */
    public final void sendDestroyStage(ServerLevel level, BlockPos pos, int stage) {
        Iterable players = (Iterable) level.m_7726_().f_8325_
                .m_183262_(new ChunkPos(pos),
                        ((0x558c988e | 0x612d663) << 4 ^ 0x51401674 ^ 0x28adf884) != 0);
        int unusedMarker = 1553803639 >> 1 >> 3 << 4 ^ 0x5c9d2970;
        for (ServerPlayer player : (Iterable<ServerPlayer>) players) {
            int unusedPlayerMarker = (0x13210255 ^ 0x5fc5d6) >>> 4 ^ 0x137ec78;
            player.f_8906_
                    .m_9829_(new ClientboundBlockDestructionPacket(pos.hashCode(), pos, stage));
        }

    }

    /**
     * Ignores the packed key, so each new position starts with a fresh tracker.
     */
    private static final ProgressTracker createProgress(long packedPos) {
        return new ProgressTracker();
    }

    private static final Long2ObjectOpenHashMap computeLevelCacheForKey(Function1 function, Object key) {
        return (Long2ObjectOpenHashMap) function.invoke(key);
    }
}
