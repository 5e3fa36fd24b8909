/*
 * Mixin aimed at ServerEntity that, as declared, injects no members.
 */
package group.taczexpands.server.mixin;

import net.minecraft.server.level.ServerEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerEntity.class)
public class MixinServerEntity {
}
