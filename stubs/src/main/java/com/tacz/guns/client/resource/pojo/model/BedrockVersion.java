// Stand-in for TaCZ client (Bedrock model format versions).
package com.tacz.guns.client.resource.pojo.model;

public enum BedrockVersion {
    LEGACY, NEW;

    public static boolean isLegacyVersion(BedrockModelPOJO pojo) {
        return "1.10.0".equals(pojo.getFormatVersion());
    }

    public static boolean isNewVersion(BedrockModelPOJO pojo) {
        return "1.12.0".equals(pojo.getFormatVersion());
    }
}
