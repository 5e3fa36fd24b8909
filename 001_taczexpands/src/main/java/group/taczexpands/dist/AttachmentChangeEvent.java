package group.taczexpands.dist;

import net.minecraft.server.level.ServerPlayer;

public final class AttachmentChangeEvent extends PlayerEventContext {
   private final String _prevAttachmentId;
   private final String _nowAttachmentId;

   public final String getNowAttachmentId() {
      return this._nowAttachmentId;
   }

   public final String getPrevAttachmentId() {
      return this._prevAttachmentId;
   }

   public AttachmentChangeEvent(ServerPlayer player, String prevId, String nowId) {
      super(player, null, 2, null);
      this._prevAttachmentId = prevId;
      this._nowAttachmentId = nowId;
   }
}
