/*
 * Reload listener that reads, for each resource namespace, one JSON file mapping resource
 * locations to lists of strings, and publishes the combined result through a static lookup.
 * prepareData walks the namespaces and parses each file found into a per-namespace map. applyData
 * then swaps that result into the shared static dataMap. getGunName reads dataMap afterwards,
 * collecting the lists registered for a location across all namespaces and dropping repeats, so
 * lookups only see data from the most recent completed apply step.
 */
package group.taczexpands.dist;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.tacz.guns.resource.CommonAssetsManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;

public final class GunRegistry extends SimplePreparableReloadListener {
    private static String[] encryptedStrings;
    private static final String PACK_SKILLS_NAME;
    /**
     * Keyed by namespace, then by location; it is filled only by applyData and read only by
     * getGunName.
     */
    private static final HashMap dataMap;
    public static final GunRegistry INSTANCE;

    static {
        // initStrings must run first because PACK_SKILLS_NAME is read from the array it fills;
        // that one path is then looked up under every namespace.
        initStrings();
        INSTANCE = new GunRegistry();
        PACK_SKILLS_NAME = encryptedStrings[0];
        dataMap = Maps.newHashMap();
    }

    private GunRegistry() {
    }

    private static void initStrings() {
        encryptedStrings = new String[]{StringDecryptor.decrypt("9FDZnLp1wSn/X1e8jggzfCpOvDzypwwnDs95VfhwVls=",
                new long[]{-2848008674429467798L, 8699050626859803374L})};
    }

    /**
     * Forwards to prepareData and returns its namespace map unchanged.
     */
    public Object m_5944_(ResourceManager resourceManager, ProfilerFiller profiler) {
        return this.prepareData(resourceManager, profiler);
    }

    /**
     * Casts the prepared object back to the map built by prepareData and hands it to applyData.
     */
    public void m_5787_(Object prepared, ResourceManager resourceManager, ProfilerFiller profiler) {
        this.applyData((Map)prepared, resourceManager, profiler);
    }

    protected Map<String, Map<ResourceLocation, List<String>>> prepareData(ResourceManager resourceManager, ProfilerFiller profiler) {
        Map map = (Map)Maps.newHashMap();

        // Each namespace contributes at most one file, at the fixed path PACK_SKILLS_NAME; when
        // the Optional is empty the namespace is simply skipped.
        for (String namespace : (Set<String>)(Set)resourceManager.m_7187_()) {
            Optional optional = resourceManager.m_213713_(new ResourceLocation(namespace, PACK_SKILLS_NAME));
            // loadDataFile writes into the local map and logs its own failures, so one bad file
            // does not stop the loop over the remaining namespaces.
            Function1 function = resource -> loadDataFile(map, namespace, (Resource)resource);
            optional.ifPresent(resource -> invokeFunction(function, resource));
        }
        return map;
    }

    protected void applyData(Map<String, ? extends Map<ResourceLocation, ? extends List<String>>> data, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Clearing first means namespaces missing from the new data do not linger from the
        // previous reload.
        dataMap.clear();
        dataMap.putAll(data);
    }

    private static final void invokeFunction(Function1 function, Object argument) {
        function.invoke(argument);
    }

    /**
     * Example: if namespace a maps location L to [x, y] and namespace b maps L to [y, z], the
     * result holds x, y and z once each, ordered by dataMap's iteration order; a location found in
     * no namespace yields an empty list.
     */
    public static List<String> getGunName(ResourceLocation location) {
        Iterable values = (Iterable)dataMap.values();
        int mask = (0x2f860553 ^ 0x726237e ^ 0x15be9f75) >> 4 & 0x205c3d9 ^ 0x824b8a ^ 0x283881b;
        Iterable source = values;
        Collection destination = (Collection)(new ArrayList());
        int seed = (727437279 >> 4 << 1 | 0x21d96) ^ 0x56b7dfe;
        Iterable entries = source;
        int shift = (0x38387ca6 | 0x17eedb95) >> 1 << 1 << 2 ^ 0xfffbfed8;

        for (Object element : entries) {
            int bias = 1208457047 >> 1 >> 4 ^ 0x2403cba;
            Map gunEntries = (Map)element;
            int offset = 615491981 << 2 << 2 ^ 0x39103063 ^ 0x73eaa8b3;
            List list = (List)gunEntries.get(location);
            // Namespaces with no entry for the location return null here and add nothing.
            if (list != null) {
                List found = list;
                int flags = (0x696838c6 ^ 0x2594c3e3) >>> 4 ^ 0x22c2a6d ^ 0x6e3e5df;
                destination.add(found);
            }
        }

        // Flattens the per-namespace lists into one list and removes repeated strings, keeping
        // each first occurrence.
        return CollectionsKt.distinct((Iterable)CollectionsKt.flatten((Iterable)(List)destination));
    }

    /**
     * Parses the resource as JSON into a location-to-strings map and stores it under the
     * namespace. If put returns an earlier map for the same namespace, an IllegalStateException is
     * raised and then handled by the outer catch.
     */
    private static final Unit loadDataFile(Map data, String namespace, Resource resource) {
        try {
            Closeable closeable = resource.m_215508_();
            Throwable error = null;

            try {
                BufferedReader reader = (BufferedReader)closeable;
                int mask = (2142582795 >>> 3 | 0xfeb3d53) ^ 0xfffbf53;
                if (((Map)data.put(namespace, (Map)GsonHelper.m_13767_(CommonAssetsManager.GSON, (Reader)reader, (TypeToken)(new GunSkillsTypeToken())))) != null) {
                    int mask1 = (0x73367a1f ^ 0xc63630e) << 1 & 0x776a394b ^ 0x762a3002;
                    String message = "Duplicate data file ignored with namespace " + namespace;
                    throw new IllegalStateException(message.toString());
                }

                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                // The failure is recorded so that closeFinally can attach any error from closing
                // the reader to it as suppressed before it is rethrown.
                error = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(closeable, error);
            }
        } catch (Exception e) {
            TargetHelper.getLogger().error("Failed to load data file with namespace " + namespace, e);
        }

        return Unit.INSTANCE;
    }
}
