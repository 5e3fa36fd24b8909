// Stand-in for Forge coremods (ASMAPI). The stand-in classes carry their SRG names, so the mapping is the identity.
package net.minecraftforge.coremod.api;

public final class ASMAPI {
    private ASMAPI() {
    }

    public static String mapMethod(String name) {
        return name;
    }
}
