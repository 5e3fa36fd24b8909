package group.taczexpands.dist;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class GrapplePull {
    public final BlockPos getBlockPos() {
        return blockPos;
    }

    public final LivingEntity getFrom() {
        return from;
    }

    public final boolean updatePull() {
        if (this.removed) {
            return (441968283 << 1 >>> 2 >>> 4 ^ 0xBB6170 ^ 0x69DE44) != 0;
        } else {
            this.tick += (0 << 2 << 1 | 0x6E65A9D8) ^ 0x6E65A9D9;
            HookType hookType = this.hookData.type;
            double speed = this.hookData.force;
            if (!this.from.m_6084_()) {
                return (((0x60CF317 ^ 0x534E8F1 | 0x2462884 | 0x2D14FBA) ^ 0x1E65FFF) >> 4 ^ 0x219200) != 0;
            } else {
                LivingEntity player = this.from;
                Level level = player.m_9236_();
                BlockState blockState = level.m_8055_(this.blockPos);
                if (!blockState.m_60795_() && !blockState.m_278721_()) {
                    if (hookType == HookType.PULLING) {
                        return ((0x147136F5 | 0xE739A91) >>> 4 << 2 ^ 0x79CEFBC) != 0;
                    } else if ((double) this.to.m_82546_(this.from.m_20182_()).m_82553_() > this.hookData.maxLength) {
                        return ((0x2828A1BB ^ 0x975DAF1) << 4 >>> 4 ^ 0x15D7B4A) != 0;
                    } else {
                        Vec3 playerHeadPos = this.from.m_146892_();
                        Vec3 playerPos = this.from.m_20182_();
                        Vec3 hitPos = this.to;
                        BlockHitResult headCollision = level.m_45547_(new ClipContext(playerHeadPos, hitPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.from));
                        BlockHitResult feetCollision = this.tick > (0 >>> 3 << 1 >> 4 << 1 ^ 0xA) ? level.m_45547_(new ClipContext(playerPos, hitPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.from)) : null;
                        BlockHitResult result = headCollision.m_6662_() == HitResult.Type.BLOCK ? headCollision : (feetCollision != null ? feetCollision.m_6662_() : null) == HitResult.Type.BLOCK ? feetCollision : null;
                        if (result != null) {
                            return ((0x2458F4A1 | 0x1C9F6D0E) & 0xBF2B0E3 & 0x6F015BA ^ 0xD010A2) != 0;
                        } else {
                            AABB targetBox = (new AABB(this.to.f_82479_, this.to.f_82480_, this.to.f_82481_, this.to.f_82479_, this.to.f_82480_, this.to.f_82481_)).m_82400_((double) 2.0F);
                            if (this.from.m_20191_().m_82381_(targetBox)) {
                                return ((1564552015 >>> 1 << 1 | 0x16CAB3AF) ^ 0x5FCBBBEF) != 0;
                            } else {
                                if (hookType != null) {
                                    switch (hookType) {
                                        case CHASING:
                                        case CONVERGING:
                                            HookUtil.pullTowards(this.from, this.to, speed);
                                        case PULLING:
                                        default:
                                            break;
                                    }
                                }
                                return (((0 | 0x20B24FB2) ^ 0x1412B83A | 0xA37F309) ^ 0x3EB7F788) != 0;
                            }
                        }
                    }
                } else {
                    return (438385729 >> 2 >>> 3 ^ 0xD109E2) != 0;
                }
            }
        }
    }

    public final int getTick() {
        return this.tick;
    }

    public final EventData getHookData() {
        return this.hookData;
    }

    public final Vec3 getTo() {
        return this.to;
    }

    public GrapplePull(LivingEntity from, BlockPos blockPos, Vec3 to, EventData hookData, BlockHitResult blockHitResult) {
        this.from = from;
        this.blockPos = blockPos;
        this.to = to;
        this.hookData = hookData;
        this.blockHitResult = blockHitResult;
    }

    public final BlockHitResult getBlockHitResult() {
        return this.blockHitResult;
    }

    public final boolean isRemoved() {
        return this.removed;
    }

    public final void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public final void setTick(int tick) {
        this.tick = tick;
    }

    private final LivingEntity from;
    private final BlockPos blockPos;
    private final Vec3 to;
    private final EventData hookData;
    private final BlockHitResult blockHitResult;
    private boolean removed;
    private int tick;
}
