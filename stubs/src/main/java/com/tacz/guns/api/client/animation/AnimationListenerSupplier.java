// Stand-in for TaCZ client (something animations can drive: a model).
package com.tacz.guns.api.client.animation;

public interface AnimationListenerSupplier {
}
