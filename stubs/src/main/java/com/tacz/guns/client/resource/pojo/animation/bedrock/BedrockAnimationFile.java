// Stand-in for TaCZ client (a Bedrock animation file: the names of its animations).
package com.tacz.guns.client.resource.pojo.animation.bedrock;

import java.util.List;

public class BedrockAnimationFile {
    public final List<String> names;

    public BedrockAnimationFile(List<String> names) {
        this.names = names;
    }
}
