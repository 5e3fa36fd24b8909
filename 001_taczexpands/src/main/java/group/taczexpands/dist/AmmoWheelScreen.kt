package group.taczexpands.dist

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.DefaultVertexFormat
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.Tesselator
import com.mojang.blaze3d.vertex.VertexFormat
import com.tacz.guns.api.TimelessAPI
import com.tacz.guns.api.item.IAmmo
import com.tacz.guns.api.item.IAmmoBox
import com.tacz.guns.api.item.builder.AmmoItemBuilder
import com.tacz.guns.init.ModItems
import com.tacz.guns.resource.index.CommonAmmoIndex
import com.tacz.guns.resource.pojo.data.gun.Bolt
import group.taczexpands.common.accessor.IAccessorGunData
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation

class AmmoWheelScreen(ammoList: List<ResourceLocation>) : Screen(Component.m_237113_(strings[0])) {

    // 统计背包中指定弹种的数量（散装子弹与弹药箱）
    private fun countAmmo(ammoId: ResourceLocation): Int {
        val player = f_96541_?.f_91074_ ?: return 0
        val inventory = player.m_150109_()
        
        var count = 0 
        for (i in 0 until inventory.m_6643_()) {
            val stack = inventory.m_8020_(i)
            
            // 匹配分散子弹
            if (stack.m_41720_() is IAmmo) {
                val ammo = stack.m_41720_() as IAmmo
                if (ammo.getAmmoId(stack) == ammoId) count += stack.m_41613_()
            }
            
            // 匹配弹药箱
            if (stack.m_41720_() is IAmmoBox) {
                val box = stack.m_41720_() as IAmmoBox
                if (box.getAmmoId(stack) == ammoId) {
                    // 创造模式弹药箱视为无限
                    if (box.isAllTypeCreative(stack) || box.isCreative(stack)) {
                        return 9999 
                    }
                    count += box.getAmmoCount(stack)
                }
            }
        }
        return count
    }


    private val radius = 80
    private val items = mutableListOf<Pair<ResourceLocation, CommonAmmoIndex>>()
    private var selectedIndex = -1

    init {
        ammoList.forEach { id ->
            TimelessAPI.getCommonAmmoIndex(id).ifPresent { items.add(Pair(id, it)) }
        }
    }

    fun selectAndClose() {
        if (selectedIndex >= 0) {
            // 发送更换子弹类型的消息
            NetworkChannel.sendToServer(AmmoTypeMessage(items[selectedIndex].first))
        }
        m_7379_()
    }

    override fun m_6348_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // 左键点击：选中当前悬停的弹种并关闭
        if (button == 0) { 
            selectAndClose()
            return true 
        }
        return super.m_6348_(mouseX, mouseY, button)
    }

    override fun m_88315_(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks)

        selectedIndex = -1

        val centerX = f_96543_ / 2
        val centerY = f_96544_ / 2

        val segments = 20
        val innerRadius = (radius - 32).toFloat()
        val outerRadius = (radius + 32).toFloat()

        // === 读取手里枪的弹种与弹量 ===
        val heldAmmoId = getHeldAmmoId()
        val heldAmmoCount = getHeldAmmoCount()

        for (i in items.indices) {
            val angle = (2 * Math.PI) / items.size
            val startAngle = (i * angle) - (Math.PI / 2) - (angle / 2)
            val endAngle = startAngle + angle

            val isHovered = isInSector(mouseX, mouseY, centerX, centerY, innerRadius, outerRadius, startAngle, endAngle)
            if (isHovered) selectedIndex = i

            // 颜色与提示
            val fillColor = if (isHovered) 0xC0FFFFFF.toInt() else 0x40FFFFFF
            drawSector(guiGraphics.m_280168_(), centerX, centerY, innerRadius, outerRadius, startAngle, endAngle, segments, fillColor)

            // 渲染子弹图标和数量
            val midAngle = (startAngle + endAngle) / 2
            val iconX = (centerX + radius * cos(midAngle)).toInt()
            val iconY = (centerY + radius * sin(midAngle)).toInt()

            val ammoId = items[i].first
            val ammoStack = AmmoItemBuilder.create().setId(ammoId).build()

            // 缩放渲染
            val scale = 2.0F
            val scaledX = iconX - 16 * scale / 2
            val scaledY = iconY - 16 * scale / 2

            guiGraphics.m_280168_().m_85836_()
            guiGraphics.m_280168_().m_85837_(iconX.toDouble(), iconY.toDouble(), 0.0)
            guiGraphics.m_280168_().m_85841_(scale, scale, scale)
            guiGraphics.m_280480_(ammoStack, -8, -8)
            guiGraphics.m_280168_().m_85849_()
// === 数量数字绘制 ===
            val isCreative = f_96541_?.f_91074_?.m_7500_() ?: false
            val count = when {
                isCreative -> 9999              
                // 手中枪械当前装填的弹种：枪内弹量加背包数量
                heldAmmoId != null && heldAmmoId == ammoId -> heldAmmoCount + countAmmo(ammoId)           
                // 其他弹种只统计背包数量
                else -> countAmmo(ammoId)       
            }
            val countStr = count.toString()
            val textWidth = f_96547_.m_92895_(countStr)
            val textHeight = f_96547_.f_92710_
            val countScale = 1.0F

            guiGraphics.m_280168_().m_85836_()
            // 平移到图标正下方 20 像素处
            guiGraphics.m_280168_().m_85837_(iconX.toDouble(), iconY + 12.0 + 8, 0.0) 
            guiGraphics.m_280168_().m_85841_(countScale, countScale, 1.0F)
            // 绘制数字，计算颜色
            guiGraphics.m_280056_(f_96547_, countStr, -textWidth / 2, -textHeight / 2, if (count > 0) 0xFFFFFFFF.toInt() else 0xFFFF0000.toInt(), true)
            guiGraphics.m_280168_().m_85849_()

            // 悬停时绘制名字
            if (isHovered) {
                val rawName = ammoStack.m_41786_().string
                val cleanName = Regex(strings[1]).replace(rawName, strings[2])
                val nameWidth = f_96547_.m_92895_(cleanName)

                guiGraphics.m_280056_(f_96547_, cleanName, f_96543_ / 2 - nameWidth / 2, f_96544_ - 48 - 8, if (count > 0) 0xFFFFFFFF.toInt() else 0xFFFF0000.toInt(), true)
            }
        }
    }

    // 获取玩家手持枪械当前装填的弹种
    private fun getHeldAmmoId(): ResourceLocation? {
        val player = f_96541_?.f_91074_ ?: return null
        val stack = player.m_21205_()
        
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        if (stack.m_41720_() != gunItem) return null
        
        val gunIndexOpt = TimelessAPI.getCommonGunIndex(gunItem.getGunId(stack))
        if (!gunIndexOpt.isPresent) return null
        val gunData = gunIndexOpt.get().gunData
        
        return IAccessorGunData.getCurrentAmmoId(gunData, stack)
    }

    // 手持枪械的弹量（含闭膛待击时膛内的一发）
    private fun getHeldAmmoCount(): Int {
        val player = f_96541_?.f_91074_ ?: return 0
        val stack = player.m_21205_()
        
        val gunItem = ModItems.MODERN_KINETIC_GUN.get()
        if (stack.m_41720_() != gunItem) return 0
        
        val gunIndexOpt = TimelessAPI.getCommonGunIndex(gunItem.getGunId(stack))
        if (!gunIndexOpt.isPresent) return 0
        
        val ammoCount = gunItem.getCurrentAmmoCount(stack)
        val hasBullet = gunItem.hasBulletInBarrel(stack) && gunIndexOpt.get().gunData.bolt != Bolt.OPEN_BOLT
        
        return ammoCount + if (hasBullet) 1 else 0
    }

    override fun m_7043_() = false

    private fun drawSector(
        pose: PoseStack,
        cx: Int, cy: Int,
        innerRadius: Float, outerRadius: Float,
        startAngle: Double, endAngle: Double,
        segments: Int,
        color: Int
    ) {
        val tesselator = Tesselator.m_85913_()
        val buffer = tesselator.m_85915_()
        RenderSystem.enableBlend()
        RenderSystem.defaultBlendFunc()

        RenderSystem.setShader(GameRenderer::m_172811_)
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_)

        for (i in 0..segments) {
            val angle = startAngle + (endAngle - startAngle) * i / segments
            val cos = cos(angle).toFloat()
            val sin = sin(angle).toFloat()

            val xOut = cx + outerRadius * cos
            val yOut = cy + outerRadius * sin
            val xIn = cx + innerRadius * cos
            val yIn = cy + innerRadius * sin

            val a = (color shr 24) and 255
            val r = (color shr 16) and 255
            val g = (color shr 8) and 255
            val b = color and 255

            buffer.m_252986_(pose.m_85850_().m_252922_(), xOut, yOut, 0.0f).m_6122_(r, g, b, a).m_5752_()
            buffer.m_252986_(pose.m_85850_().m_252922_(), xIn, yIn, 0.0f).m_6122_(r, g, b, a).m_5752_()
        }

        tesselator.m_85914_()
        RenderSystem.disableBlend()
    }

    private fun isInSector(
        x: Int, y: Int,
        cx: Int, cy: Int,
        innerRadius: Float, outerRadius: Float,
        startAngle: Double, endAngle: Double
    ): Boolean {

        // Step 1: 距离判断
        val dx = (x - cx).toDouble()
        val dy = (y - cy).toDouble()
        val distance = sqrt(dx * dx + dy * dy)
        if (distance < innerRadius || distance > outerRadius) {
            return false
        }

        // Step 2: 角度判断
        var mouseAngle = atan2(dy, dx)
        var start = startAngle
        var end = endAngle

        // 转换到 [-PI/2, 3PI/2]
        if (mouseAngle < -Math.PI / 2) mouseAngle += 2 * Math.PI
        if (start < -Math.PI / 2) start += 2 * Math.PI
        if (end < -Math.PI / 2) end += 2 * Math.PI

        return if (end < start) {
            mouseAngle >= start || mouseAngle <= end
        } else {
            mouseAngle in start..end
        }
    }
    private companion object {
        @Suppress("all")
        private lateinit var strings: Array<String>
        private fun initStrings() {
            
strings = arrayOf(
StringDecryptor.decrypt("QdMw1eVwjPVoG2Gx/69CWw==", longArrayOf(-5245180799923271354L, 8211728510279850586L)),
StringDecryptor.decrypt("f9PT5PN+qfg3N3kl0i6dnw==", longArrayOf(-3537508987851665798L, -5769980027757890620L)),
StringDecryptor.decrypt("lWMHU3ECG0cLvbInrlBQ1A==", longArrayOf(-6002776309706530516L, 2093097260790932481L))
)

        }
        init {
            initStrings()
        }
    }
}
