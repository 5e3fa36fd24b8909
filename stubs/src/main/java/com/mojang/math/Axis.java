// Stand-in for Mojang math (rotation axes, JOML quaternions).
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
    Axis f_252495_ = r -> new Quaternionf().rotationAxis(r, -1, 0, 0);
    Axis f_252529_ = r -> new Quaternionf().rotationAxis(r, 1, 0, 0);
    Axis f_252392_ = r -> new Quaternionf().rotationAxis(r, 0, -1, 0);
    Axis f_252436_ = r -> new Quaternionf().rotationAxis(r, 0, 1, 0);
    Axis f_252393_ = r -> new Quaternionf().rotationAxis(r, 0, 0, -1);
    Axis f_252403_ = r -> new Quaternionf().rotationAxis(r, 0, 0, 1);

    Quaternionf m_252961_(float radians);

    default Quaternionf m_252977_(float degrees) { return m_252961_(degrees * ((float) Math.PI / 180f)); }
    default Quaternionf rotationDegrees(float degrees) { return m_252977_(degrees); }
}
