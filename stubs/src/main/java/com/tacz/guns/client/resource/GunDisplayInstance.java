// Stand-in for TaCZ client (the loaded display of one gun: its animation state machine).
package com.tacz.guns.client.resource;

import com.tacz.guns.api.client.animation.AnimationController;
import com.tacz.guns.api.client.animation.statemachine.LuaAnimationStateMachine;
import com.tacz.guns.client.animation.statemachine.GunAnimationStateContext;
import java.util.ArrayList;

public class GunDisplayInstance {
    private final LuaAnimationStateMachine<GunAnimationStateContext> animationStateMachine;

    public GunDisplayInstance() {
        AnimationController controller = new AnimationController(new ArrayList<>(), null);
        animationStateMachine = new LuaAnimationStateMachine<>(new GunAnimationStateContext(controller), controller);
    }

    public LuaAnimationStateMachine<GunAnimationStateContext> getAnimationStateMachine() { return animationStateMachine; }
}
