/*
 * Tracks active gun hooks, those latched to entities and those latched to blocks, in two static
 * lists. The attach methods add a hook, tell players tracking the shooter, and fire an attach
 * trigger for player shooters. updateHooks must be called repeatedly, such as once per tick. It
 * advances every hook, and each one that reports it has ended gets a detach packet and trigger,
 * then is removed.
 */
package group.taczexpands.dist;

import com.tacz.guns.entity.EntityKineticBullet;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class GunEntityRegistry {
   public static final GunEntityRegistry INSTANCE;
   /**
    * Plain ArrayLists shared by all callers and exposed as live lists through the static getters.
    * Adding or removing through a getter changes what updateHooks processes.
    */
   private static final List entityHooks;
   private static final List blockHooks;

   /**
    * removeIf runs each hook's update exactly once per call. A hook whose update returns false,
    * for example entity hook A still pulling while B has ended, leaves the list as B does, and A
    * stays for the next call.
    */
   public final void updateHooks() {
      Function1 entityPredicate = hook -> updateEntityHook((HookController) hook);
      entityHooks.removeIf((hook) -> {
         return invokeEntityPredicate(entityPredicate, hook);
      });
      Function1 blockPredicate = hook -> updateBlockHook((GrapplePull) hook);
      blockHooks.removeIf((hook) -> {
         return invokeBlockPredicate(blockPredicate, hook);
      });
   }

   public final void attachEntityHook(EntityKineticBullet bullet, LivingEntity from, LivingEntity to, EventData hookData) {
      entityHooks.add(new HookController(from, to, hookData));
      // The packet goes to players tracking from and carries both entity ids, so clients can draw
      // the link between the two.
      PacketSender.sendToTrackers(new ActionPacket(ActionPacket.Action.Hook, 0, 0.0F, 0.0F,
              new GunRecoilData(GunRecoilData.Type.ATTACH_ENTITY, from.m_19879_(), to.m_19879_(), Vec3.f_82478_, hookData),
              null, 46, null), (Entity)from);
      // Only player shooters dispatch a trigger, since the contexts need a ServerPlayer. Other
      // living shooters still get the packet and the tracked hook.
      if (from instanceof ServerPlayer) {
         CancelHandler.dispatch(EntryTrigger.ON_HOOK_ATTACH_ENTITY,
                 (PlayerEventContext)new EntityBulletContext((ServerPlayer)from, (Entity)to, bullet));
      }

   }

   public final void attachBlockHook(EntityKineticBullet bullet, LivingEntity from, BlockHitResult hit, EventData hookData) {
      // The position and hit vector come from the converted hit. GrapplePull, however, also
      // receives the hit as originally passed, and that object is what its detach context later
      // uses.
      BlockHitResult immutableHitResult = TargetHelper.toImmutableHit(hit);
      BlockPos pos = immutableHitResult.m_82425_();
      Vec3 hitVec = immutableHitResult.m_82450_();
      blockHooks.add(new GrapplePull(from, pos, hitVec, hookData, hit));
      // Block hooks send 0 in place of a target entity id and carry the hit vector instead.
      PacketSender.sendToTrackers(new ActionPacket(ActionPacket.Action.Hook, 0, 0.0F, 0.0F,
              new GunRecoilData(GunRecoilData.Type.ATTACH_BLOCK, from.m_19879_(), 0, hitVec, hookData),
              null, 46, null), (Entity)from);
      if (from instanceof ServerPlayer) {
         CancelHandler.dispatch(EntryTrigger.ON_HOOK_ATTACH_BLOCK,
                 (PlayerEventContext)new ImpactContext((ServerPlayer)from, immutableHitResult, bullet));
      }

   }

   // Returns true once the hook has ended, so that it is removed from the list.
   private static final boolean updateEntityHook(HookController hook) {
      if (!hook.updateHook()) {
         // The detach packet reuses the stored ids and hook data, so clients can match it to the
         // attach packet they got earlier.
         PacketSender.sendToTrackers(new ActionPacket(ActionPacket.Action.Hook, 0, 0.0F, 0.0F,
                 new GunRecoilData(GunRecoilData.Type.DETACH_ENTITY, hook.getFrom().m_19879_(), hook.getTo().m_19879_(), Vec3.f_82478_, hook.getHookData()),
                 null, 46, null), (Entity)hook.getFrom());
         if (hook.getFrom() instanceof ServerPlayer) {
            // No bullet exists at detach time, so the context is built with a null bullet, and
            // trigger handlers must allow for that.
            CancelHandler.dispatch(EntryTrigger.ON_HOOK_DETACH_ENTITY,
                    (PlayerEventContext)new EntityBulletContext((ServerPlayer)hook.getFrom(), (Entity)hook.getTo(), (EntityKineticBullet)null));
         }

         return true;
      } else {
         return false;
      }
   }

   private static final boolean invokeEntityPredicate(Function1 function, Object hook) {
      return (Boolean)function.invoke(hook);
   }

   // Returns true once the pull has ended, so that it is removed from the list.
   private static final boolean updateBlockHook(GrapplePull hook) {
      if (!hook.updatePull()) {
         // As with entity hooks, the packet names the shooter and the stored hit position, and the
         // trigger fires only for player shooters.
         PacketSender.sendToTrackers(new ActionPacket(ActionPacket.Action.Hook, 0, 0.0F, 0.0F,
                 new GunRecoilData(GunRecoilData.Type.DETACH_BLOCK, hook.getFrom().m_19879_(), 0, hook.getTo(), hook.getHookData()),
                 null, 46, null), (Entity)hook.getFrom());
         if (hook.getFrom() instanceof ServerPlayer) {
            CancelHandler.dispatch(EntryTrigger.ON_HOOK_DETACH_BLOCK,
                    (PlayerEventContext)new ImpactContext((ServerPlayer)hook.getFrom(), hook.getBlockHitResult(), (EntityKineticBullet)null));
         }

         return true;
      } else {
         return false;
      }
   }

   private static final boolean invokeBlockPredicate(Function1 function, Object hook) {
      return (Boolean)function.invoke(hook);
   }

   private GunEntityRegistry() {
   }

   /**
    * Returns the registry's own list, not a copy.
    */
   public static List<HookController> getHookControllers() {
      return entityHooks;
   }

   public static List<GrapplePull> getGrapplePulls() {
      return blockHooks;
   }

   static {
      INSTANCE = new GunEntityRegistry();
      entityHooks = new ArrayList();
      blockHooks = new ArrayList();
   }
}
