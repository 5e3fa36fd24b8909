package group.taczexpands.dist

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.DefaultVertexFormat
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.ShaderInstance
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.packs.resources.PreparableReloadListener
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.util.profiling.ProfilerFiller

class ReloadListener : PreparableReloadListener {
    override fun m_5540_(
        preparationBarrier: PreparableReloadListener.PreparationBarrier,
        resourceManager: ResourceManager,
        preparationsProfiler: ProfilerFiller,
        reloadProfiler: ProfilerFiller,
        backgroundExecutor: Executor,
        gameExecutor: Executor
    ): CompletableFuture<Void> {
        return CompletableFuture.runAsync(
            { scheduleReload() },
            gameExecutor
        ).thenCompose(AwaitPreparation(preparationBarrier))
    }

    companion object {
        private fun scheduleReload() {
            RenderSystem.recordRenderCall { reloadShaders() }
        }

        private fun reloadShaders() {
            FlashlightRenderer.reset()
            ClientCleanup.clear()
            
            if (ShaderManager.blitScreenScopeShader != null) {
                ShaderManager.blitScreenScopeShader!!.close()
                ShaderManager.blitScreenScopeShader = null
            }
            
            if (ShaderManager.armorCutoutNoCullShader != null) {
                ShaderManager.armorCutoutNoCullShader!!.close()
                ShaderManager.armorCutoutNoCullShader = null
            }
            
            if (ShaderManager.entityCutoutNoCullShader != null) {
                ShaderManager.entityCutoutNoCullShader!!.close()
                ShaderManager.entityCutoutNoCullShader = null
            }
            
            if (ShaderManager.entityTranslucentShader != null) {
                ShaderManager.entityTranslucentShader!!.close()
                ShaderManager.entityTranslucentShader = null
            }
            
            if (ShaderManager.cursorShader != null) {
                ShaderManager.cursorShader!!.close()
                ShaderManager.cursorShader = null
            }
            
            try {
                ShaderManager.blitScreenScopeShader = ShaderInstance(
                    Minecraft.m_91087_().m_91098_(), rl(0), DefaultVertexFormat.f_166850_)
                ShaderManager.armorCutoutNoCullShader = ShaderInstance(
                    Minecraft.m_91087_().m_91098_(), rl(1), DefaultVertexFormat.f_85812_)
                ShaderManager.entityCutoutNoCullShader = ShaderInstance(
                    Minecraft.m_91087_().m_91098_(), rl(2), DefaultVertexFormat.f_85812_)
                ShaderManager.entityTranslucentShader = ShaderInstance(
                    Minecraft.m_91087_().m_91098_(), rl(3), DefaultVertexFormat.f_85812_)
                ShaderManager.cursorShader = ShaderInstance(
                    Minecraft.m_91087_().m_91098_(), rl(4), DefaultVertexFormat.f_85812_)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        private val encodedStrings = arrayOf(
            StringDecryptor.decrypt("z8WmbsEh91zLS+n7g+zEqg==", longArrayOf(-2346655404756219824L, 299037664048324855L)),
            StringDecryptor.decrypt("+Km65xMAxzGUaWVeb4U0XOn5mmpDTbAOYGwiru4X/Yc=", longArrayOf(-8504956532071728494L, -4955319443984815812L)),
            StringDecryptor.decrypt("MWA4FOm08hgVG+k1anXnGA==", longArrayOf(-3203578382832788876L, -560731384557894466L)),
            StringDecryptor.decrypt("0XHUoOmraSMYwHHDyJDcAZn702/NXeiNEqjJ3rXev9g=", longArrayOf(2566213369620713820L, 4552225127188462410L)),
            StringDecryptor.decrypt("RSBN3WeaymoyGABsY/+wHQ==", longArrayOf(-9095909519407868196L, 8878402083106521503L)),
            StringDecryptor.decrypt("6ehEjS8bHjftdJRsWuXJh6zoypusRNRRBVdqq/l/+fdLug/f/rgbXamyLyOohbd+", longArrayOf(-7442814319603040541L, -1430010258103426227L)),
            StringDecryptor.decrypt("davCznYrlXIlqtARNect5A==", longArrayOf(-3444440350378585266L, -5966123184647087135L)),
            StringDecryptor.decrypt("22X6VW+OYGbcutRFAG+VLrYgl6SkxUAC53RJ82YxLvM=", longArrayOf(6787933685989833979L, -3987479229149916218L)),
            StringDecryptor.decrypt("TmGFLP+trRa5JKFZZcytPA==", longArrayOf(7883328576554479979L, 6018392985718353704L)),
            StringDecryptor.decrypt("cHlLLevvWWA0IxtimvxrxUpLPMzvVpJ5u9SB4WvdGy8=", longArrayOf(948052522586796730L, 1824139272032738059L))
        )
        
        // Namespace and path of the i-th shader are stored as consecutive pairs
        private fun rl(i: Int): ResourceLocation {
            return ResourceLocation(encodedStrings[i * 2], encodedStrings[i * 2 + 1])
        }
    }
}
