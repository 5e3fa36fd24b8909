package group.taczexpands.dist;

import kotlin.ranges.RangesKt;

import net.minecraftforge.server.ServerLifecycleHooks;

public final class ProgressTracker {
    private float progress;
    private int lastUpdated;

    public final float getProgress() {
        return this.progress;
    }

    public final int getLastUpdated() {
        return this.lastUpdated;
    }

    public final void setLastUpdated(int lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public final void updateProgress(float newProgress) {
        this.lastUpdated = ServerLifecycleHooks.getCurrentServer().m_129921_();
        this.progress = newProgress;
    }

    public final int getProgressLevel() {
        return !RangesKt.rangeUntil(0.0F, 1.0F).contains(this.progress) ?
                (511913191 >> 3 | 0x1628E8B) >>> 4 ^ 0xFFC0D106 :
                RangesKt.coerceIn((int) (this.progress * (7 >> 4 ^ 0x56705FE3 ^ 0x56705FE9)), (0x1747B7DF | 0x12690834) << 4 << 2 ^ 0xDBEFFFC0, (0 << 2 >>> 3 << 4 ^ 9));
    }
}
