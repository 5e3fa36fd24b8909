// Stand-in for Blaze3D (a stack of transforms, kept with JOML).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85836_() { Pose p = stack.peek(); stack.push(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
    public void pushPose() { m_85836_(); }
    public void m_85849_() { if (stack.size() > 1) stack.pop(); }
    public void popPose() { m_85849_(); }
    public void m_85837_(double x, double y, double z) { stack.peek().pose.translate((float) x, (float) y, (float) z); }
    public void translate(double x, double y, double z) { m_85837_(x, y, z); }
    public void m_85841_(float x, float y, float z) { stack.peek().pose.scale(x, y, z); }
    public void scale(float x, float y, float z) { m_85841_(x, y, z); }
    public void m_252781_(Quaternionf q) { stack.peek().pose.rotate(q); stack.peek().normal.rotate(q); }
    public void mulPose(Quaternionf q) { m_252781_(q); }
    public Pose m_85850_() { return stack.peek(); }
    public Pose last() { return m_85850_(); }
    public int depth() { return stack.size(); }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_252922_() { return pose; }
        public Matrix4f pose() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
