// Stand-in for TaCZ (IGunOperator: the synced gun state of a living entity).
package com.tacz.guns.api.entity;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;

public interface IGunOperator {
    Map<LivingEntity, IGunOperator> OPERATORS = new WeakHashMap<>();

    static IGunOperator fromLivingEntity(LivingEntity entity) {
        return OPERATORS.computeIfAbsent(entity, e -> new State());
    }

    ReloadState getSynReloadState();
    boolean getSynIsAiming();
    float getSynAimingProgress();

    class State implements IGunOperator {
        public final ReloadState reloadState = new ReloadState();
        public boolean aiming;
        public float aimingProgress;

        public ReloadState getSynReloadState() { return reloadState; }
        public boolean getSynIsAiming() { return aiming; }
        public float getSynAimingProgress() { return aimingProgress; }
    }
}
