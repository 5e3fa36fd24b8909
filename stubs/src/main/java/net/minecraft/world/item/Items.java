// Stand-in for Minecraft (the empty item, air).
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item();
    public static final Item AIR = f_41852_;
    static { f_41852_.name = "air"; }
}
