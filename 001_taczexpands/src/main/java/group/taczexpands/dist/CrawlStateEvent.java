/*
 * Forge event carrying an entity and whether it is crawling; both values are fixed at construction
 * and cannot be changed by listeners.
 */
package group.taczexpands.dist;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public final class CrawlStateEvent extends Event {
    private final boolean isCrawling;
    private final LivingEntity entity;

    public CrawlStateEvent(LivingEntity entity, boolean isCrawling) {
        this.entity = entity;
        this.isCrawling = isCrawling;
    }

    public final boolean isCrawling() {
        return this.isCrawling;
    }

    public final LivingEntity getEntity() {
        return this.entity;
    }
}
