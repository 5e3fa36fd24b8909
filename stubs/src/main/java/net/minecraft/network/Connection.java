// Stand-in for Minecraft (a network connection: packets sent on it are recorded, and printed on the stand-in client's
// console as its [network] lines).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraftforge.network.simple.SimpleChannel;

public class Connection {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void send(Packet<?> packet) {
        sent.add(packet);
        if (SimpleChannel.print) System.out.println("[network] server -> client " + packet);
    }
}
