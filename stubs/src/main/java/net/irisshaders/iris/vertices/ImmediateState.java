// Stand-in for Iris (immediate-mode vertex state).
package net.irisshaders.iris.vertices;

public class ImmediateState {
    public static boolean renderWithExtendedVertexFormat = true;
}
