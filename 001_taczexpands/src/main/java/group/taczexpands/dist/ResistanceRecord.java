/*
 * Gson-mapped entry for one block's resistance settings. Each field is read from the JSON key in
 * its SerializedName, and absent keys leave Java defaults (null, 0, false).
 */
package group.taczexpands.dist;

import com.google.gson.annotations.SerializedName;

public class ResistanceRecord {

    @SerializedName("key")
    public String key; // 类似资源路径
    @SerializedName("resistance")
    public int resistance; // 方块抗性值
    @SerializedName("destroyable")
    public boolean destroyable;  // 子弹是否能够破坏方块
    @SerializedName("show_particle")
    public boolean showParticle; // 穿透方块时是否显示粒子特效
    @SerializedName("accumulate_damage") // 子弹穿透伤害是否可叠加
    public boolean accumulateDamage;
    @SerializedName("deflectable")
    public boolean deflectable; // 子弹是否可以被弹开
}
