// Stand-in for TaCZ (a gun's bullet data).
package com.tacz.guns.resource.pojo.data.gun;

public class BulletData {
    private float damage = 5;
    private float speed = 5;
    private float gravity = 0;
    private int life = 200;

    public float getDamageAmount() { return damage; }
    public void setDamageAmount(float damage) { this.damage = damage; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getGravity() { return gravity; }
    public void setGravity(float gravity) { this.gravity = gravity; }
    public int getLifeSecond() { return life; }
}
