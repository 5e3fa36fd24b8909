package group.taczexpands.server.mixin;

import com.tacz.guns.entity.EntityKineticBullet;
import com.tacz.guns.resource.pojo.data.gun.BulletData;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import group.taczexpands.dist.BlockImpactEvent;
import group.taczexpands.dist.BlockResistanceRegistry;
import group.taczexpands.dist.BulletClipTrace;
import group.taczexpands.dist.BulletExtraData;
import group.taczexpands.dist.CrossVersionHelper;
import group.taczexpands.dist.GunEntityRegistry;
import group.taczexpands.dist.MissileGuidance;
import group.taczexpands.dist.TargetHelper;
import group.taczexpands.server.accessor.IAccessorBullet;

import kotlin.Pair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// TaCZ's bullet: its extra data, the missile spawn and tick hooks, the pass-through block trace, hooks and block resistance on hits.
@Mixin(EntityKineticBullet.class)
public abstract class MixinEntityKineticBullet implements IAccessorBullet {
  @Unique private BulletExtraData taczexpands$extraData;
  @Unique private boolean taczexpands$generated;
  @Unique private Vec3 taczexpands$overridePosition;
  @Unique private ItemStack taczexpands$gunItem;

  @Unique
  private EntityKineticBullet taczexpands$self() {
    return (EntityKineticBullet) (Object) this;
  }

  @Override
  public BulletExtraData taczexpands$getBulletExtraData() {
    if (taczexpands$extraData == null) taczexpands$extraData = new BulletExtraData();
    return taczexpands$extraData;
  }

  @Override
  public void taczexpands$onDiscard() {
    taczexpands$overridePosition = taczexpands$self().m_20182_();
  }

  @Override
  public void taczexpands$initCustomData(double x, double y, double z, float speed) {
    EntityKineticBullet self = taczexpands$self();
    taczexpands$generated = true;
    self.m_6034_(self.m_20185_() + x, self.m_20186_() + y, self.m_20189_() + z);
  }

  @Override
  public boolean taczexpands$isGenerated() {
    return taczexpands$generated;
  }

  @Override
  public Vec3 taczexpands$getOverridePosition() {
    return taczexpands$overridePosition;
  }

  @Override
  public ItemStack taczexpands$getGunItem() {
    return taczexpands$gunItem;
  }

  @Inject(method = "<init>(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/resources/ResourceLocation;Lnet/minecraft/resources/ResourceLocation;Lnet/minecraft/resources/ResourceLocation;ZLcom/tacz/guns/resource/pojo/data/gun/GunData;Lcom/tacz/guns/resource/pojo/data/gun/BulletData;)V", at = @At("RETURN"))
  private void taczexpands$onInit(Level level, LivingEntity shooter, ItemStack gunItem, ResourceLocation ammoId, ResourceLocation gunId,
                                  ResourceLocation displayId, boolean tracer, GunData gunData, BulletData bulletData, CallbackInfo ci) {
    CrossVersionHelper.defineData(taczexpands$self());
    taczexpands$getBulletExtraData().setBulletData(bulletData);
    taczexpands$gunItem = gunItem == null ? ItemStack.f_41583_ : gunItem.m_41777_();
    MissileGuidance.INSTANCE.onMissileSpawn(taczexpands$self());
  }

  @Inject(method = "m_8119_", at = @At("HEAD"))
  private void taczexpands$onTick(CallbackInfo ci) {
    EntityKineticBullet self = taczexpands$self();
    if (!MissileGuidance.INSTANCE.tickMissile(self)) return;
    Pair<Boolean, Boolean> result = MissileGuidance.INSTANCE.tickGuidance(self);
    if (!result.getSecond()) return;
    // Proximity fuze: aim this tick's move into the target so the bullet hits it now.
    BulletExtraData data = taczexpands$getBulletExtraData();
    Entity target = data.getJamTarget() != null ? data.getJamTarget() : data.getTargetEntity();
    if (target == null) return;
    Vec3 toTarget = TargetHelper.getCenterPosition(target).m_82546_(self.m_20182_());
    double length = toTarget.m_82553_();
    if (length > 1.0E-4) self.m_20256_(toTarget.m_82490_((length + 0.5) / length));
  }

  // The bullet's block trace is the mod's, which honours TaCZ's pass-through config and the bullet-ignore tag.
  @Redirect(method = "m_8119_", at = @At(value = "INVOKE", target = "Lcom/tacz/guns/util/block/BlockRayTrace;rayTraceBlocks(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/level/ClipContext;)Lnet/minecraft/world/phys/BlockHitResult;"))
  private BlockHitResult taczexpands$clipBlocks(Level level, ClipContext context) {
    return BulletClipTrace.clip(level, context);
  }

  @Inject(method = "onHitEntity", at = @At("HEAD"))
  private void taczexpands$onHitEntity(EntityHitResult result, Vec3 startVec, Vec3 endVec, CallbackInfo ci) {
    EntityKineticBullet self = taczexpands$self();
    if (self.m_9236_().f_46443_) return;
    taczexpands$getBulletExtraData().setLastHitVec(result.m_82450_());
    if (self.m_19749_() instanceof LivingEntity from && result.m_82443_() instanceof LivingEntity to) {
      BulletData bulletData = taczexpands$getBulletExtraData().getBulletData();
      if (bulletData == null) return;
      var hook = group.taczexpands.common.accessor.IAccessorBulletData.getBulletExtraHolder(bulletData).getHookData();
      if (hook != null) GunEntityRegistry.INSTANCE.attachEntityHook(self, from, to, hook);
    }
  }

  @Inject(method = "onHitBlock", at = @At("HEAD"), cancellable = true)
  private void taczexpands$onHitBlock(BlockHitResult result, Vec3 startVec, Vec3 endVec, CallbackInfo ci) {
    EntityKineticBullet self = taczexpands$self();
    if (self.m_9236_().f_46443_) return;
    MinecraftForge.EVENT_BUS.post(new BlockImpactEvent(self, result));
    if (BlockResistanceRegistry.INSTANCE.onBulletHitBlock(self, result)) {
      ci.cancel();
      return;
    }
    if (self.m_19749_() instanceof LivingEntity from) {
      BulletData bulletData = taczexpands$getBulletExtraData().getBulletData();
      if (bulletData == null) return;
      var hook = group.taczexpands.common.accessor.IAccessorBulletData.getBulletExtraHolder(bulletData).getHookData();
      if (hook != null) GunEntityRegistry.INSTANCE.attachBlockHook(self, from, result, hook);
    }
  }
}
