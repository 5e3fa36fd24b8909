/*
 * Process-wide holder for one VolatileVariablesConfig: a default instance is created when the
 * class loads, and setVolatileVariablesConfig replaces it for every later getter call.
 */
package group.taczexpands.dist;

public final class ConfigManager {
    private static VolatileVariablesConfig GLOBAL_VOLATILE_VARIABLES;

    public static final void setVolatileVariablesConfig(VolatileVariablesConfig config) {
        GLOBAL_VOLATILE_VARIABLES = config;
    }

    public static final VolatileVariablesConfig getVolatileVariablesConfig() {
        return GLOBAL_VOLATILE_VARIABLES;
    }

    static {
        GLOBAL_VOLATILE_VARIABLES = new VolatileVariablesConfig();
    }
}
