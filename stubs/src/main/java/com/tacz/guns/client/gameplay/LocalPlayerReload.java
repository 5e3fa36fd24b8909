// Stand-in for TaCZ client (the local player's reload logic).
package com.tacz.guns.client.gameplay;

public class LocalPlayerReload {
    public boolean canceled;

    public void cancelReload() {
        canceled = true;
    }
}
