/*
 * Cancelable event-bus wrapper around an EntityHurtByGunEvent.Pre. Listeners read the wrapped
 * event through getEvent and, because of @Cancelable, may cancel this wrapper.
 */
package group.taczexpands.dist;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public final class HurtByGunPreEvent
extends Event {
    private final EntityHurtByGunEvent.Pre event;

    public HurtByGunPreEvent(EntityHurtByGunEvent.Pre event) {
        this.event = event;
    }

    public final EntityHurtByGunEvent.Pre getEvent() {
        return this.event;
    }
}
