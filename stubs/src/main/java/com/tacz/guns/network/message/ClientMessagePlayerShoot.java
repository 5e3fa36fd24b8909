// Stand-in for TaCZ (the client's shoot message: the server fires one bullet of the held gun and uses one of its ammo).
package com.tacz.guns.network.message;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.entity.EntityKineticBullet;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.BulletData;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.InaccuracyType;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ClientMessagePlayerShoot {
    public static int received;
    public final long timestamp;

    public ClientMessagePlayerShoot(long timestamp) {
        this.timestamp = timestamp;
    }

    public static void encode(ClientMessagePlayerShoot message, FriendlyByteBuf buf) {
        buf.writeLong(message.timestamp);
    }

    public static ClientMessagePlayerShoot decode(FriendlyByteBuf buf) {
        return new ClientMessagePlayerShoot(buf.readLong());
    }

    public static void handle(ClientMessagePlayerShoot message, Supplier<NetworkEvent.Context> context) {
        received++;
        ServerPlayer player = context.get().getSender();
        ItemStack gun = player == null ? ItemStack.f_41583_ : player.m_21205_();
        IGun iGun = IGun.getIGunOrNull(gun);
        CommonGunIndex index = iGun == null ? null : TimelessAPI.getCommonGunIndex(iGun.getGunId(gun)).orElse(null);
        IGunOperator operator = player == null ? null : IGunOperator.fromLivingEntity(player);
        if (index != null && iGun.getCurrentAmmoCount(gun) > 0 && !operator.getSynReloadState().getStateType().isReloading()) {
            iGun.setCurrentAmmoCount(gun, iGun.getCurrentAmmoCount(gun) - 1);
            GunData data = index.getGunData();
            BulletData bulletData = data.getBulletData();
            EntityKineticBullet bullet = new EntityKineticBullet(player.m_9236_(), player, gun, data.getAmmoId(), iGun.getGunId(gun),
                    index.getPojo().getDisplay(), false, data, bulletData);
            float inaccuracy = data.getInaccuracy().getOrDefault(operator.getSynIsAiming() ? InaccuracyType.AIM : InaccuracyType.STAND, 0f);
            bullet.m_37251_(player, player.m_146909_(), player.m_146908_(), 0f, bulletData.getSpeed() / 20f, inaccuracy);
            player.m_9236_().m_7967_(bullet);
        }
        context.get().setPacketHandled(true);
    }
}
