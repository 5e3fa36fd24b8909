// Stand-in for Iris (API implementation).
package net.irisshaders.iris.apiimpl;

import net.irisshaders.iris.api.v0.IrisApi;

public class IrisApiV0Impl implements IrisApi {
    public static final IrisApiV0Impl INSTANCE = new IrisApiV0Impl();
    public boolean shaderPackInUse;

    @Override
    public boolean isShaderPackInUse() { return shaderPackInUse; }
}
