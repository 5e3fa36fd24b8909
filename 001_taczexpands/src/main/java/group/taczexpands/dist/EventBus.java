/*
 * Lets other code read extra per-player NBT data without knowing which side it runs on. Server and
 * client each register a delegate through the setters. getPlayerExtraData then picks the delegate
 * from the entity's side. Both delegates are static fields, so a later set call replaces the
 * earlier one for every caller.
 */
package group.taczexpands.dist;

import kotlin.jvm.functions.Function1;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public final class EventBus {
   public static final EventBus INSTANCE;
   private static Function1 serverGetPlayerExtraDataDelegate;
   private static Function1 clientGetPlayerExtraDataDelegate;

   public final void setServerGetPlayerExtraDataDelegate(Function1<? super LivingEntity, ? extends CompoundTag> serverGetPlayerExtraDataDelegate) {
      EventBus.serverGetPlayerExtraDataDelegate = serverGetPlayerExtraDataDelegate;
   }

   public final Function1<LivingEntity, CompoundTag> getServerGetPlayerExtraDataDelegate() {
      return serverGetPlayerExtraDataDelegate;
   }

   public final Function1<LivingEntity, CompoundTag> getClientGetPlayerExtraDataDelegate() {
      return clientGetPlayerExtraDataDelegate;
   }

   public final void setClientGetPlayerExtraDataDelegate(Function1<? super LivingEntity, ? extends CompoundTag> clientGetPlayerExtraDataDelegate) {
      EventBus.clientGetPlayerExtraDataDelegate = clientGetPlayerExtraDataDelegate;
   }

   public final CompoundTag getPlayerExtraData(LivingEntity player) {
      Function1 delegate;
      // When m_9236_().f_46443_ is false the server delegate answers, otherwise the client one. A
      // side whose delegate was never set yields null rather than throwing.
      if (!player.m_9236_().f_46443_) {
         delegate = serverGetPlayerExtraDataDelegate;
         return delegate != null ? (CompoundTag)delegate.invoke(player) : null;
      } else {
         delegate = clientGetPlayerExtraDataDelegate;
         return delegate != null ? (CompoundTag)delegate.invoke(player) : null;
      }
   }

   private EventBus() {
   }

   static {
      INSTANCE = new EventBus();
   }
}
