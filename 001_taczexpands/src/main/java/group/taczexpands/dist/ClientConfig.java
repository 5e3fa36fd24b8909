package group.taczexpands.dist;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ClientConfig {
    private ForgeConfigSpec.BooleanValue enableRenderFunc;
    private ForgeConfigSpec.BooleanValue enableAdvancedRenderingByDefault;
    private ForgeConfigSpec.IntValue hudAmmoFadeOut;
    private ForgeConfigSpec.BooleanValue enableAdvancedBeamRendering;
    private ForgeConfigSpec.BooleanValue enableClientMissilePosPredicate;
    private ForgeConfigSpec.BooleanValue enableClientMissilePosBufferTV;
    private ForgeConfigSpec.BooleanValue enableClientMissilePosBufferOthers;
    private ForgeConfigSpec.BooleanValue enableModsCompatibilityCheck;

    private final ForgeConfigSpec.Builder builder;
    private ForgeConfigSpec clientConfig;

    public final ForgeConfigSpec.BooleanValue getEnableRenderFunc() {
        return this.enableRenderFunc;
    }

    public final void setEnableRenderFunc(ForgeConfigSpec.BooleanValue enableRenderFunc) {
        this.enableRenderFunc = enableRenderFunc;
    }

    public final ForgeConfigSpec.BooleanValue getEnableAdvancedRenderingByDefault() {
        return this.enableAdvancedRenderingByDefault;
    }

    public final void setEnableAdvancedRenderingByDefault(ForgeConfigSpec.BooleanValue enableAdvancedRenderingByDefault) {
        this.enableAdvancedRenderingByDefault = enableAdvancedRenderingByDefault;
    }

    public final ForgeConfigSpec.IntValue getHudAmmoFadeOut() {
        return this.hudAmmoFadeOut;
    }

    public final void setHudAmmoFadeOut(ForgeConfigSpec.IntValue hudAmmoFadeOut) {
        this.hudAmmoFadeOut = hudAmmoFadeOut;
    }

    public final ForgeConfigSpec.BooleanValue getEnableAdvancedBeamRendering() {
        return this.enableAdvancedBeamRendering;
    }

    public final void setEnableAdvancedBeamRendering(ForgeConfigSpec.BooleanValue enableAdvancedBeamRendering) {
        this.enableAdvancedBeamRendering = enableAdvancedBeamRendering;
    }

    public final ForgeConfigSpec.BooleanValue getEnableClientMissilePosPredicate() {
        return this.enableClientMissilePosPredicate;
    }

    public final void setEnableClientMissilePosPredicate(ForgeConfigSpec.BooleanValue enableClientMissilePosPredicate) {
        this.enableClientMissilePosPredicate = enableClientMissilePosPredicate;
    }

    public final ForgeConfigSpec.BooleanValue getEnableClientMissilePosBufferTV() {
        return this.enableClientMissilePosBufferTV;
    }

    public final void setEnableClientMissilePosBufferTV(ForgeConfigSpec.BooleanValue enableClientMissilePosBufferTV) {
        this.enableClientMissilePosBufferTV = enableClientMissilePosBufferTV;
    }

    public final ForgeConfigSpec.BooleanValue getEnableClientMissilePosBufferOthers() {
        return this.enableClientMissilePosBufferOthers;
    }

    public final void setEnableClientMissilePosBufferOthers(ForgeConfigSpec.BooleanValue enableClientMissilePosBufferOthers) {
        this.enableClientMissilePosBufferOthers = enableClientMissilePosBufferOthers;
    }

    public final ForgeConfigSpec.BooleanValue getEnableModsCompatibilityCheck() {
        return this.enableModsCompatibilityCheck;
    }

    public final void setEnableModsCompatibilityCheck(ForgeConfigSpec.BooleanValue enableModsCompatibilityCheck) {
        this.enableModsCompatibilityCheck = enableModsCompatibilityCheck;
    }

    public final ForgeConfigSpec.Builder getBuilder() {
        return this.builder;
    }

    public final ForgeConfigSpec getClientConfig() {
        return this.clientConfig;
    }

    public final void setClientConfig(ForgeConfigSpec clientConfig) {
        this.clientConfig = clientConfig;
    }

    private ClientConfig() {
        this.builder = new ForgeConfigSpec.Builder();

        this.builder.push(strings[0]);

        this.enableRenderFunc = this.builder.define(strings[1], (((0 ^ 0x5B1B8472 | 0x3D33A0BF) >>> 2 | 0xDAB0029) ^ 0x1FEFE93E) != 0);
        this.enableAdvancedRenderingByDefault = this.builder.define(strings[2], (((0x5D3FCA2C & 0x270A8C11) << 2 | 0xED2F716) & 0xA65FF87 ^ 0xA60F706) != 0);
        this.hudAmmoFadeOut = this.builder.defineInRange(strings[3], 329348370 >>> 4 >> 1 & 0x8C79AB ^ 0x8C09A8, 1947496889 << 1 << 1 & 0x4EFCA9A8 ^ 0xC05080A0, (1167872760 << 1 & 0x56AFD53) << 1 ^ 0x7DAEB55F);
        this.enableAdvancedBeamRendering = this.builder.define(strings[4], (((0 | 0x65F23F57) & 0x6B4E00B) >> 2 ^ 0x12C0801) != 0);

        this.builder.pop();

        this.builder.push(strings[5]);

        this.enableClientMissilePosPredicate = this.builder.define(strings[6], ((0x173FFB53 ^ 0x11A13EAA) >>> 1 ^ 0x34F62FC) != 0);
        this.enableClientMissilePosBufferTV = this.builder.define(strings[7], (2059375533 >> 1 << 1 ^ 0x7ABF93AC) != 0);
        this.enableClientMissilePosBufferOthers = this.builder.define(strings[8], (((0 & 0xCB85DEB) >>> 2 >> 4 | 0x52834823) ^ 0x52834822) != 0);

        this.builder.pop();

        this.builder.push(strings[9]);

        this.enableModsCompatibilityCheck = this.builder.define(strings[10], (((0 & 0x60DDEEDD) >> 4 & 0x3F17AE3) << 2 ^ 1) != 0);

        this.builder.pop();

        this.clientConfig = this.builder.build();
    }

    private static String[] strings;

    private static void initStrings() {
        strings = new String[]{StringDecryptor.decrypt("tP7qDDqBruWA6hDCy5u0iQ==", new long[]{-5115686960548722251L, -299320382533718093L}),
                StringDecryptor.decrypt("K04Fyt4TPScUetkF/IZaHZUbnxg+lWmBxx+u4KDGYFs=", new long[]{4532268198191514005L, -3745637146459008864L}),
                StringDecryptor.decrypt("uwY+s2XAPgx95LO7Qk9snJWExBqL2UryiI7dtUTESeud+xvDHI6A+Q2gyGfPabPL", new long[]{-9111375526165193578L, -6692734450928577819L}),
                StringDecryptor.decrypt("0URazwd4pPbI2b89EURkNQ==", new long[]{1899309176680049462L, -9141853926034463848L}),
                StringDecryptor.decrypt("HrVieELQHAWCskEAQNWukV3cShGQJ+0TbCbP8zd3I8A=", new long[]{-6955340819227770471L, -1081551047247731089L}),
                StringDecryptor.decrypt("3tkhxTcx39quhmLads5zcCwT+33YlTDgucNpqMCTaKE=", new long[]{-9179680783401732652L, 7029934725354542129L}),
                StringDecryptor.decrypt("1LqVQGAEHj/1WaibHNMZ4aqNbSMboxs9H0ZxwbuiItQ=", new long[]{-8575561308901312977L, -2962572413847323094L}),
                StringDecryptor.decrypt("OIifTkM9u3XzqdRgiMcI/EvLznnv62JknZacxwn7uSU=", new long[]{5641977486006171314L, -8985200824368626757L}),
                StringDecryptor.decrypt("MrOzmf2jFA3uW/RYoyLcxf+GwdrNs3Cp/HlR0ESLDwmUUIF/vD4Db2n9mwvdS4Ez", new long[]{5856875807940600494L, 5021519235381022200L}),
                StringDecryptor.decrypt("dmopAzIRhRJsQDbBI04AFA==", new long[]{-8690692370671746298L, 7146405487008319995L}),
                StringDecryptor.decrypt("1SuTwLhJ53TXbxzs9+I1BMfUkSaacfMeSytqVV+I/Zc=", new long[]{2791476881944701674L, 8308631863367095310L})};
    }

    static {
        initStrings();
    }

    public static final ClientConfig INSTANCE = new ClientConfig();
}
