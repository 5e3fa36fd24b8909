/*
 * Routes outgoing messages through the INSTANCE singleton. Server-bound messages go through
 * ModChannel's channel, while player-bound ones are handed straight to PacketSender.
 */
package group.taczexpands.dist;

import net.minecraft.client.Minecraft;

public final class NetworkChannel {
   public static final NetworkChannel INSTANCE = new NetworkChannel();

   public final native boolean init();

   private NetworkChannel() {
   }

   public static void sendToServer(Object msg) {
      INSTANCE.sendPacketToServer(msg);
   }

   public static <T> void sendToPlayer(T msg, net.minecraft.server.level.ServerPlayer player) {
      PacketSender.sendToPlayer(msg, player);
   }

   public final void sendPacketToServer(Object msg) {
      // Only send while connected to a server.
      if (Minecraft.m_91087_().m_91403_() == null) {
         // When the check fails, the message is dropped silently and the caller gets no error.
         return;
      }

      ModChannel.INSTANCE.getChannel().sendToServer(msg);
   }
}
