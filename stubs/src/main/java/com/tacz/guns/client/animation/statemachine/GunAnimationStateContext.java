// Stand-in for TaCZ client (the state machine's view of the held gun and its animation tracks).
package com.tacz.guns.client.animation.statemachine;

import com.tacz.guns.api.client.animation.AnimationController;
import com.tacz.guns.api.client.animation.ObjectAnimation;
import net.minecraft.world.item.ItemStack;

public class GunAnimationStateContext {
    private final AnimationController controller;
    private ItemStack currentGunItem = ItemStack.EMPTY;
    private int tracks;

    public GunAnimationStateContext(AnimationController controller) {
        this.controller = controller;
    }

    public ItemStack getCurrentGunItem() { return currentGunItem; }
    public void setCurrentGunItem(ItemStack stack) { currentGunItem = stack; }

    public int assignNewTrack(int lineIndex) {
        return tracks++;
    }

    public void runAnimation(String name, int track, float startTime, float speed, float transitionTime) {
        controller.runAnimation(track, name, ObjectAnimation.PlayType.PLAY_ONCE_HOLD, transitionTime);
    }

    public void stopAnimation(int track) {
        controller.removeAnimation(track);
    }
}
