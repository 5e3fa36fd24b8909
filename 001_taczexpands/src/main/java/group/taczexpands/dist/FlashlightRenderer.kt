package group.taczexpands.dist

import com.mojang.blaze3d.pipeline.RenderTarget
import com.mojang.blaze3d.pipeline.TextureTarget
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.tacz.guns.client.model.bedrock.BedrockPart
import com.tacz.guns.init.ModItems
import group.taczexpands.client.mixin.accessor.IAccessorPostChain
import group.taczexpands.common.accessor.IAccessorAttachmentData
import net.minecraft.client.Minecraft
import net.minecraft.client.Screenshot
import net.minecraft.client.renderer.PostChain
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemDisplayContext
import net.minecraft.world.item.ItemStack
import org.joml.Matrix4f
import org.joml.Vector3f
import org.joml.Vector4f
import kotlin.math.abs

object FlashlightRenderer {
    val flashlights: MutableList<FlashlightInstance> = mutableListOf()
    var postChain: PostChain? = null
    private val decodedStrings = decryptStrings()

    var width = 0
    var height = 0
    var firstPersonFlashlightData: FlashlightInstance? = null

    val firstPersonDepthCache by lazy {
        createFirstPersonDepthCache()
    }
    val depthCache by lazy {
        createDepthCacheList()
    }
    val mainDepthBackup by lazy {
        createMainDepthBackup()
    }

    fun updateFirstPersonFlashlight(
        itemStack: ItemStack?,
        mainhandItem: ItemStack?,
        poseStack: PoseStack,
        displayContext: ItemDisplayContext,
        parts: MutableList<out BedrockPart>
    ) {
        if (itemStack == null) {
            return
        }
        if (mainhandItem == null) {
            return
        }
        if (!displayContext.m_269069_()) {
            return // 没有进行第一人称渲染
        }
        poseStack.m_85836_()
        parts.forEach { part -> part.translateAndRotateAndScale(poseStack) }
        val pose: Matrix4f = poseStack.m_85850_().m_252922_()
        val player = Minecraft.m_91087_().f_91075_
        if (player != null && player is LivingEntity) {
            val flashlight = IAccessorAttachmentData.getFlashlight(player.m_21205_())
            if (flashlight != null && flashlight.enable && GunNbtHelper.isFlashlightOn(player.m_21205_())) {
                firstPersonFlashlightData =
                    FlashlightInstance(
                        true,
                        player,
                        firstPersonDepthCache,
                        flashlight.range,
                        flashlight.angle,
                        flashlight.luminance,
                        Matrix4f(), Matrix4f()
                    ).also { instance ->
                        instance.baseViewMatrix.set(pose).mul(RenderSystem.getModelViewMatrix())
                        instance.baseProjMatrix.set(RenderSystem.getProjectionMatrix())
                    }
            }
        }
        poseStack.m_85849_()
    }

    fun removeDisabledFlashlights() {
        flashlights.removeIf(fun(instance): Boolean {
            instance.targetHolder.isOccupied = false
            return true
        })
    }

    // 清空后处理链与所有手电筒数据
    fun reset() {
        postChain = null
        firstPersonFlashlightData = null
        flashlights.clear()
    }

    fun renderFlashlights(partialTicks: Float, poseStack: PoseStack) {
        val mc = Minecraft.m_91087_()
        val localPlayer = mc.f_91074_ ?: return
        // 仅当手电筒开启且处于第一人称时保留第一人称手电筒数据
        val firstPerson =
            Minecraft.m_91087_().f_91075_?.let {
                if (it is LivingEntity) {
                    IAccessorAttachmentData.getFlashlight(it.m_21205_())?.let { flashlight ->
                        flashlight.enable && GunNbtHelper.isFlashlightOn(
                            it.m_21205_()
                        ) && Minecraft.m_91087_()
                            .f_91066_.m_92176_().m_90612_()
                    } ?: false
                } else false
            } ?: false
        if (!firstPerson) {
            firstPersonFlashlightData = null
        }
        // 没有第一人称手电筒数据时，为本地玩家添加手电筒
        if (firstPersonFlashlightData == null) {
            addFlashlightFor(localPlayer)
        }
        // 获取周围的Entity
        val entities: Iterable<Entity> = localPlayer.m_9236_().m_6249_(
            localPlayer,
            localPlayer.m_20191_().m_82400_(128.0),
            ::isLivingEntity
        ).sortedWith(compareBy { localPlayer.m_20280_(it) })
        // 获取周围的有灯的枪的携带者
        entities.forEach(fun(target) {
            if (target is LivingEntity) {
                addFlashlightFor(target)
            }
        })
        // 初始化PostChain
        if (postChain == null) {
            initPostChain()
        }
        val chain = postChain ?: return
        // 获取窗口大小和相机信息
        val mainWindow = mc.m_91268_()
        if (mainWindow.m_85441_() != width || mainWindow.m_85442_() != height) {
            chain.m_110025_(mainWindow.m_85441_(), mainWindow.m_85442_())
            width = mainWindow.m_85441_()
            height = mainWindow.m_85442_()
        }
        val camera = mc.f_91063_.m_109153_()
        val projectionMatrix = RenderSystem.getProjectionMatrix()
        val modelViewMatrix = Matrix4f(poseStack.m_85850_().m_252922_()).apply { mul(RenderSystem.getModelViewMatrix()) }
        val inverseProjMat: Matrix4f = Matrix4f(projectionMatrix).invert()
        val inverseViewMat: Matrix4f = Matrix4f(modelViewMatrix).invert()
        // 获取所有手电筒并应用渲染
        val allFlashlights = firstPersonFlashlightData?.let {
            it.updateMatrices(modelViewMatrix, projectionMatrix)
            flashlights + it
        } ?: flashlights
        allFlashlights.forEach { instance ->
            FlashlightManager.bindDepthTarget(instance)
        }
        for (i in 0..<allFlashlights.size) {
            val instance = allFlashlights[i]
            val hasNext = i + 1 < flashlights.size
            if (FlashlightManager.captureDepth) {
                Screenshot.m_92289_(
                    Minecraft.m_91087_().f_91069_,
                    instance.targetHolder.textureTarget as RenderTarget
                ) { }
            }
            val view = instance.viewMatrix
            val proj = instance.projMatrix
            val inverseLightView = Matrix4f(view).invert()
            Matrix4f(proj).invert()
            val level = mc.f_91073_ ?: return
            val coneStart = Vector4f(
                0F,
                0F,
                (0F),
                1F
            ).mul(inverseLightView)
            coneStart.add(instance.camera.m_90583_().f_82479_.toFloat(), instance.camera.m_90583_().f_82480_.toFloat(), instance.camera.m_90583_().f_82481_.toFloat(), 0F)
            coneStart.sub(camera.m_90583_().f_82479_.toFloat(), camera.m_90583_().f_82480_.toFloat(), camera.m_90583_().f_82481_.toFloat(), 0F)
            coneStart.mul(modelViewMatrix)
            val coneEnd = Vector4f(
                0F,
                0F,
                (0F) - instance.range, 1F
            ).mul(inverseLightView)
            coneEnd.add(instance.camera.m_90583_().f_82479_.toFloat(), instance.camera.m_90583_().f_82480_.toFloat(), instance.camera.m_90583_().f_82481_.toFloat(), 0F)
            coneEnd.sub(camera.m_90583_().f_82479_.toFloat(), camera.m_90583_().f_82480_.toFloat(), camera.m_90583_().f_82481_.toFloat(), 0F)
            coneEnd.mul(modelViewMatrix)

            val texture = chain.m_110036_(decodedStrings[2]).also {
                if (it.isStencilEnabled && !instance.targetHolder.textureTarget.isStencilEnabled) {
                    instance.targetHolder.textureTarget.enableStencil()
                }
                it.m_83945_(instance.targetHolder.textureTarget as RenderTarget)
            }
            (chain as IAccessorPostChain).passes.forEach { postPass ->
                postPass.m_110074_().m_108960_(decodedStrings[3]).m_5679_(
                    inverseProjMat
                )
                postPass.m_110074_().m_108960_(decodedStrings[4]).m_5679_(
                    Matrix4f(RenderSystem.getModelViewMatrix()).invert()
                )
                postPass.m_110074_().m_108960_(decodedStrings[5]).m_5679_(
                    inverseViewMat
                )
                postPass.m_110074_().m_108960_(decodedStrings[6]).m_5679_(
                    instance.projMatrix
                )
                postPass.m_110074_().m_108960_(decodedStrings[7]).m_5679_(
                    instance.viewMatrix
                )
                postPass.m_110074_().m_108960_(decodedStrings[8]).m_142276_(
                    Vector3f(
                        camera.m_90583_().f_82479_.toFloat() - instance.camera.m_90583_().f_82479_.toFloat(),
                        camera.m_90583_().f_82480_.toFloat() - instance.camera.m_90583_().f_82480_.toFloat(),
                        camera.m_90583_().f_82481_.toFloat() - instance.camera.m_90583_().f_82481_.toFloat()
                    )
                )
                postPass.m_110074_().m_108960_(decodedStrings[9]).m_7971_(
                    1F / texture.f_83915_,
                    1F / texture.f_83916_
                )
                postPass.m_110074_().m_108960_(decodedStrings[10]).m_142558_(
                    coneStart
                )
                postPass.m_110074_().m_108960_(decodedStrings[11]).m_142558_(
                    coneEnd
                )
                postPass.m_110074_().m_108960_(decodedStrings[12]).m_5985_(
                    Math.toRadians(
                        instance.angle.toDouble()
                    ).toFloat()
                )
                postPass.m_110074_().m_108960_(decodedStrings[13]).m_5985_(
                    instance.range + abs((0F))
                )
                postPass.m_110074_().m_108960_(decodedStrings[14]).m_5985_(
                    instance.luminance
                )
                postPass.m_110074_().m_108960_(decodedStrings[15]).m_5985_(
                    0F
                )
            }
            val window = Minecraft.m_91087_().m_91268_()
            if (mainDepthBackup.f_83915_ != window.m_85441_() || mainDepthBackup.f_83916_ != window.m_85442_()) {
                mainDepthBackup.m_83941_(window.m_85441_(), window.m_85442_(), Minecraft.f_91002_)
            }
            mainDepthBackup.m_83954_(Minecraft.f_91002_)
            if (mc.m_91385_().isStencilEnabled) {
                mainDepthBackup.enableStencil()
            }
            mainDepthBackup.m_83945_(mc.m_91385_())
            mc.m_91385_().m_83947_(false)
            mc.m_91385_().m_83956_()
            chain.m_110023_(partialTicks)
            mc.m_91385_().m_83945_(mainDepthBackup as RenderTarget)
            mc.m_91385_().m_83947_(false)
            mc.m_91385_().m_83956_()
        }
        FlashlightManager.captureDepth = false
        removeDisabledFlashlights()
    }

    fun addFlashlightFor(entity: LivingEntity) {
        if (entity == Minecraft.m_91087_().f_91074_ && Minecraft.m_91087_()
                .f_91066_.m_92176_().m_90612_()
        ) {
            return
        }
        val stack = entity.m_21205_()
        if (stack.m_41720_() != ModItems.MODERN_KINETIC_GUN.get()) return
        if (!GunNbtHelper.isFlashlightOn(stack)) {
            return
        }
        IAccessorAttachmentData.getFlashlight(stack)?.let {

            if (it.enable && GunNbtHelper.isFlashlightOn(stack)) {
                flashlights.add(
                    FlashlightInstance(
                        false,
                        entity,
                        acquireDepthCache() ?: return,
                        it.range, it.angle, it.luminance,
                        Matrix4f(), Matrix4f()
                    )
                )
            }
        }
    }

    private fun createMainDepthBackup() = TextureTarget(
        Minecraft.m_91087_().m_91268_().m_85441_(),
        Minecraft.m_91087_().m_91268_().m_85442_(), true, Minecraft.f_91002_
    )

    private fun createFirstPersonDepthCache() = TextureTargetHolder().also {
        it.isOccupied = true
    }

    private fun createDepthCacheList(): List<TextureTargetHolder> = ArrayList<TextureTargetHolder>(8).also {
        for (i in 0..<8) {
            it.add(TextureTargetHolder())
        }
    }

    private fun isLivingEntity(entity: Entity) = entity is LivingEntity

    fun acquireDepthCache() = depthCache.firstOrNull { !it.isOccupied }?.also {
        it.isOccupied =
            true
    }

    fun initPostChain() {
        val mc = Minecraft.m_91087_()
        postChain = PostChain(
            mc.f_90987_, mc.m_91098_(), mc
                .m_91385_(), ResourceLocation(decodedStrings[0], decodedStrings[1])
        )
        postChain!!.m_110025_(mc.m_91268_().m_85441_(), mc.m_91268_().m_85442_())
        width = mc.m_91268_().m_85441_()
        height = mc.m_91268_().m_85442_()
    }

    private fun decryptStrings(): Array<String> {
        return arrayOf(
            StringDecryptor.decrypt("2tB31K4a/pFsYSJE/blsAQ==", longArrayOf(8644447096705699841, 4048853020029109827)),

            StringDecryptor.decrypt("JJzcq9KM6k3a1zmdSRXatyxG0z25T97Y5pqThwnQplE=",
                longArrayOf(6398885867136200944, -316812454747799071)),

            StringDecryptor.decrypt("ZSenYxSHepDnPpnAEa9gUQ==",
                longArrayOf(2134946306348992356, -5748446846403846264)),

            StringDecryptor.decrypt("7n+si4FvReDISfubNElPaw==",
                longArrayOf(-3678466879998155597, 709610676464041254)),

            StringDecryptor.decrypt("u4nt94ms8Gt789x+PWGrrg==",
                longArrayOf(-5631705303727426623, 972864277314406510)),

            StringDecryptor.decrypt("YIm3U0/pgOB4wM/sCPP+8hJk4LFA/G1xxY450JnI4NY=",
                longArrayOf(-2816054124249305788, 5095081979765158952)),

            StringDecryptor.decrypt("WsNtmoq6LouXWEBAcv7aRZmlVvNPTp2FchOpSCFSI6E=",
                longArrayOf(-3450923374393673406, 6650617142490058144)),

            StringDecryptor.decrypt("g0PwK910icKzDLSW6xE1M89natbbiTPduPgeZwPhAXI=",
                longArrayOf(1399778885265891062, -6129780995034248062)),

            StringDecryptor.decrypt("jpEz0RELOB1wqcfS5A2ECg==",
                longArrayOf(5128673284194596679, 7288186895815771492)),

            StringDecryptor.decrypt("K49eAnc+2FuvY6t6QAp7Yg==",
                longArrayOf(4334257690229576543, 6184016676195746327)),

            StringDecryptor.decrypt("AVTYN4WAhbCFjW8lVRFgCw==",
                longArrayOf(2509057348494865291, 7653091667706558298)),

            StringDecryptor.decrypt("0GCEoXZF3axLTfIh64sVuQ==",
                longArrayOf(5400663368181776981, -1532851109654624521)),

            StringDecryptor.decrypt("OfHUrYg4iFp6ozK4/bZ0KQ==",
                longArrayOf(5688038955398697854, 1110619273067987865)),

            StringDecryptor.decrypt("ZAp2q3DMuGXOdZTrYvXl6A==",
                longArrayOf(6679895909203321396, -4883901543334408706)),

            StringDecryptor.decrypt("ylWM3/QvUxA7gu9y54AIbw==",
                longArrayOf(7813961914905929933, -2376628340923789168)),

            StringDecryptor.decrypt("S/IUHV7vYfkcpaS3E5olwg==",
                longArrayOf(7390593062575082259, 2153797464961935266))
        )
    }
}
