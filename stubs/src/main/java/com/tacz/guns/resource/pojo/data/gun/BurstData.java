// Stand-in for TaCZ (a gun's burst-fire data).
package com.tacz.guns.resource.pojo.data.gun;

public class BurstData {
    private int bpm = 200;

    public int getBpm() { return bpm; }
    public void setBpm(int bpm) { this.bpm = bpm; }
}
