// Stand-in for TaCZ client (the gun's animation state machine: records the inputs it is triggered with).
package com.tacz.guns.api.client.animation.statemachine;

import com.tacz.guns.api.client.animation.AnimationController;
import java.util.ArrayList;
import java.util.List;

public class LuaAnimationStateMachine<T> {
    private final T context;
    private final AnimationController animationController;
    public final List<String> triggered = new ArrayList<>();

    public LuaAnimationStateMachine(T context, AnimationController animationController) {
        this.context = context;
        this.animationController = animationController;
    }

    public T getContext() { return context; }
    public AnimationController getAnimationController() { return animationController; }

    public void trigger(String input) {
        triggered.add(input);
    }
}
