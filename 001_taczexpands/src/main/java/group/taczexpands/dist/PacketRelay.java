/*
 * Hands a camera-path packet to NetworkStateHandler, passing the negated allow-move and
 * allow-rotate flags; the network context is ignored.
 */
package group.taczexpands.dist;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public final class PacketRelay{
    public static final PacketRelay INSTANCE=new PacketRelay();
    private PacketRelay(){}

    public static void syncState(S2CSendCameraPath packet, Supplier<NetworkEvent.Context> contextSupplier){
        NetworkStateHandler.INSTANCE.applyCameraPath(packet.getCameraPathList(),!packet.getAllowMove(),!packet.getAllowRotate());
    }
}
