// Stand-in for TaCZ client (one part of a Bedrock model).
package com.tacz.guns.client.model.bedrock;

public class BedrockPart {
    public String name;
    public boolean visible = true;
    public float x, y, z, xRot, yRot, zRot, xScale = 1, yScale = 1, zScale = 1;

    public void translateAndRotateAndScale(com.mojang.blaze3d.vertex.PoseStack pose) {
        pose.m_85837_(x / 16.0, y / 16.0, z / 16.0);
        if (zRot != 0) pose.m_252781_(com.mojang.math.Axis.f_252403_.m_252961_(zRot));
        if (yRot != 0) pose.m_252781_(com.mojang.math.Axis.f_252436_.m_252961_(yRot));
        if (xRot != 0) pose.m_252781_(com.mojang.math.Axis.f_252529_.m_252961_(xRot));
        pose.m_85841_(xScale, yScale, zScale);
    }
}
