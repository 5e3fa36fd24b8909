/*
 * Gson TypeToken subclass that fixes the target type as a map from ResourceLocation to a list of
 * strings; GunRegistry uses it when parsing its data files.
 */
package group.taczexpands.dist;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class GunSkillsTypeToken extends TypeToken<Map<ResourceLocation, List<String>>> {
    GunSkillsTypeToken() {
    }
}
