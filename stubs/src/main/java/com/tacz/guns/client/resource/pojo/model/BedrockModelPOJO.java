// Stand-in for TaCZ client (a Bedrock model file: its format version and geometry).
package com.tacz.guns.client.resource.pojo.model;

import com.google.gson.annotations.SerializedName;

public class BedrockModelPOJO {
    @SerializedName("format_version")
    private final String formatVersion;
    @SerializedName("geometry.model")
    private final Object geometryModelLegacy;
    @SerializedName("minecraft:geometry")
    private final Object geometryModelNew;

    public BedrockModelPOJO(String formatVersion, Object geometryModelLegacy, Object geometryModelNew) {
        this.formatVersion = formatVersion;
        this.geometryModelLegacy = geometryModelLegacy;
        this.geometryModelNew = geometryModelNew;
    }

    public String getFormatVersion() { return formatVersion; }
    public Object getGeometryModelLegacy() { return geometryModelLegacy; }
    public Object getGeometryModelNew() { return geometryModelNew; }
}
