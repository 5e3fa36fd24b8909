// Stand-in for Minecraft (maths helpers).
package net.minecraft.util;

public final class Mth {
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14116_(float f) { return (float) Math.sqrt(f); }
    public static int m_14107_(double d) { return (int) Math.floor(d); }
    public static int m_14205_(double d) { return (int) Math.signum(d); }
    public static double m_14185_(double d) { return d - Math.floor(d); }
    public static float m_14036_(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static double m_14175_(double d) {
        double f = d % 360.0;
        return f >= 180.0 ? f - 360.0 : f < -180.0 ? f + 360.0 : f;
    }
}
