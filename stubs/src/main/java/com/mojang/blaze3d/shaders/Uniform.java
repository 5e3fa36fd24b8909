// Stand-in for Blaze3D (a shader uniform: keeps the last value set).
package com.mojang.blaze3d.shaders;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class Uniform {
    public final String name;
    public Object value;

    public Uniform(String name) { this.name = name; }

    public void m_5679_(Matrix4f m) { value = new Matrix4f(m); }
    public void m_142276_(Vector3f v) { value = new Vector3f(v); }
    public void m_142558_(Vector4f v) { value = new Vector4f(v); }
    public void m_7971_(float a, float b) { value = new float[]{a, b}; }
    public void m_5985_(float a) { value = a; }
}
