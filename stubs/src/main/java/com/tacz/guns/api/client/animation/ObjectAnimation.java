// Stand-in for TaCZ client (one named animation).
package com.tacz.guns.api.client.animation;

public class ObjectAnimation {
    public enum PlayType { PLAY_ONCE_HOLD, PLAY_ONCE_STOP, LOOP }

    public final String name;

    public ObjectAnimation(String name) {
        this.name = name;
    }
}
