/*
 * Reads and writes health only for entities that are VehicleEntity instances, through a singleton
 * plus static wrappers. For any other entity the getters return null and setVehicleHealth does
 * nothing, so callers must null-check the boxed Float.
 */
package group.taczexpands.dist;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import net.minecraft.world.entity.Entity;

public final class HealthAdjuster {
    public static final HealthAdjuster INSTANCE;

    static {
        INSTANCE = new HealthAdjuster();
    }

    private HealthAdjuster() {
    }

    public final Float getVehicleHealth(Entity entity) {
        if (entity instanceof VehicleEntity) {
            return Float.valueOf(((VehicleEntity)entity).getHealth());
        }
        return null;
    }

    /**
     * Static, unlike the instance getters, so callers use it without going through INSTANCE.
     */
    public static void setVehicleHealth(Entity entity, float newValue) {
        if (entity instanceof VehicleEntity) {
            ((VehicleEntity)entity).setHealth(newValue);
        }
    }

    public final Float getVehicleMaxHealth(Entity entity) {
        if (entity instanceof VehicleEntity) {
            return Float.valueOf(((VehicleEntity)entity).getMaxHealth());
        }
        return null;
    }

    public static Float getHealth(Entity entity) {
        return INSTANCE.getVehicleHealth(entity);
    }

    public static Float getMaxHealth(Entity entity) {
        return INSTANCE.getVehicleMaxHealth(entity);
    }
}
