/*
 * Creates one TextureTarget on the first read of textureTarget and returns that same instance on
 * every later read; isOccupied is a flag callers set themselves.
 */
package group.taczexpands.dist

import com.mojang.blaze3d.pipeline.TextureTarget
import net.minecraft.client.Minecraft

class TextureTargetHolder {
    private var _textureTarget: TextureTarget? = null

    val textureTarget: TextureTarget get() {
        // The target is built only once, so it is not rebuilt if the values read through Minecraft
        // change later.
        if (_textureTarget == null) {
            _textureTarget = TextureTarget(
                Minecraft.m_91087_().m_91268_().m_85441_(),
                Minecraft.m_91087_().m_91268_().m_85442_(),
                true,
                Minecraft.f_91002_
            )
        }
        return _textureTarget!!
    }

    var isOccupied: Boolean = false
}
