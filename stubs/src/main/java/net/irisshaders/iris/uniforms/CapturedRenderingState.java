// Stand-in for Iris (render state captured for shader uniforms).
package net.irisshaders.iris.uniforms;

public class CapturedRenderingState {
    public static final CapturedRenderingState INSTANCE = new CapturedRenderingState();
    private int currentEntity = -1;

    public int getCurrentRenderedEntity() { return currentEntity; }
    public void setCurrentEntity(int id) { currentEntity = id; }
}
