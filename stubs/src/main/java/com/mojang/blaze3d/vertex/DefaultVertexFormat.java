// Stand-in for Blaze3D (the stock vertex layouts).
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85814_ = new VertexFormat("position");
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex");
    public static final VertexFormat f_85812_ = new VertexFormat("block");
    public static final VertexFormat f_85811_ = new VertexFormat("new_entity");
    public static final VertexFormat f_166850_ = new VertexFormat("position_tex_color");
}
