// Stand-in for TaCZ (the client's reload message: the server feeds the held gun from the ammo carried, loose or in ammo
// boxes, after the reload's ticks, during which the player's reload state is feeding).
package com.tacz.guns.network.message;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.item.IAmmo;
import com.tacz.guns.api.item.IAmmoBox;
import com.tacz.guns.api.item.IGun;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.network.NetworkEvent;

public class ClientMessagePlayerReloadGun {
    public static final int TICKS = 40;

    public static void encode(ClientMessagePlayerReloadGun message, FriendlyByteBuf buf) {
    }

    public static ClientMessagePlayerReloadGun decode(FriendlyByteBuf buf) {
        return new ClientMessagePlayerReloadGun();
    }

    public static void handle(ClientMessagePlayerReloadGun message, Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        ItemStack gun = player == null ? ItemStack.f_41583_ : player.m_21205_();
        IGun iGun = IGun.getIGunOrNull(gun);
        int max = iGun == null ? 0 : TimelessAPI.getCommonGunIndex(iGun.getGunId(gun)).map(i -> i.getGunData().getAmmoAmount()).orElse(0);
        ReloadState state = player == null ? null : IGunOperator.fromLivingEntity(player).getSynReloadState();
        if (iGun != null && iGun.getCurrentAmmoCount(gun) < max && !state.getStateType().isReloading()) {
            state.setStateType(iGun.getCurrentAmmoCount(gun) == 0 ? ReloadState.StateType.EMPTY_RELOAD_FEEDING : ReloadState.StateType.TACTICAL_RELOAD_FEEDING);
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, new Consumer<>() {
                int ticks = TICKS;

                public void accept(TickEvent.ServerTickEvent event) {
                    if (event.phase != TickEvent.Phase.END || --ticks > 0) return;
                    MinecraftForge.EVENT_BUS.unregister(this);
                    state.setStateType(ReloadState.StateType.NOT_RELOADING);
                    feed(player.m_150109_(), gun, iGun, max);
                }
            });
        }
        context.get().setPacketHandled(true);
    }

    private static void feed(Inventory inventory, ItemStack gun, IGun iGun, int max) {
        int count = iGun.getCurrentAmmoCount(gun);
        for (int i = 0; i < inventory.m_6643_() && count < max; i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41720_() instanceof IAmmo ammo && ammo.isAmmoOfGun(gun, stack)) {
                int n = Math.min(max - count, stack.m_41613_());
                stack.m_41774_(n);
                count += n;
            } else if (stack.m_41720_() instanceof IAmmoBox box && box.isAmmoBoxOfGun(gun, stack)) {
                boolean creative = box.isCreative(stack) || box.isAllTypeCreative(stack); // it feeds without using any
                int n = creative ? max - count : Math.min(max - count, box.getAmmoCount(stack));
                if (!creative) box.setAmmoCount(stack, box.getAmmoCount(stack) - n);
                count += n;
            }
        }
        iGun.setCurrentAmmoCount(gun, count);
    }
}
