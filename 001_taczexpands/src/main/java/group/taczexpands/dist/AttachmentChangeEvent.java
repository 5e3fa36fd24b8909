/*
 * Carries a player event's previous and new attachment id strings. Both ids are stored exactly as
 * passed, with no null or equality check, so "no change" must be filtered by the caller.
 */
package group.taczexpands.dist;

import net.minecraft.server.level.ServerPlayer;

public final class AttachmentChangeEvent extends PlayerEventContext {
   private final String prevAttachmentId;
   private final String nowAttachmentId;

   public final String getNowAttachmentId() {
      return this.nowAttachmentId;
   }

   public final String getPrevAttachmentId() {
      return this.prevAttachmentId;
   }

   public AttachmentChangeEvent(ServerPlayer player, String prevId, String nowId) {
      super(player, null, 2, null);
      this.prevAttachmentId = prevId;
      this.nowAttachmentId = nowId;
   }
}
