// Stand-in for TaCZ client (one part of a Bedrock model).
package com.tacz.guns.client.model.bedrock;

public class BedrockPart {
    public String name;
    public boolean visible = true;
}
