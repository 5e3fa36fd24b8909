// Stand-in for Minecraft (the client's entry point): the stand-in server with the stand-in client joined as its player,
// in the transforming class loader (coremod and mixins applied).
// Console: server commands as on the server, plus "key <name>" (press a key mapping once), "keys", "screen", and TaCZ's
// inputs on the held gun: "shoot", "aim on|off", "swap" (hands), "reload", "refit <slot>", "unload <attachment type>",
// "mouse <x> <y>" and "click" (on the open screen), and "look <yaw> <pitch>" (mouse look: turns the player).
package net.minecraft.client.main;

import com.mafuyu404.taczaddon.common.LiberateAttachment;
import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;
import com.tacz.guns.api.item.IAttachment;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.network.NetworkHandler;
import com.tacz.guns.network.message.ClientMessageRefitGun;
import com.tacz.guns.network.message.ClientMessageUnloadAttachment;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.stream.IntStream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.TransformingClassLoader;
import net.minecraftforge.server.ServerMain;
import net.minecraftforge.server.StandInServer;

public class Main {
    private static int mouseX, mouseY;

    public static StandInServer startClient(java.nio.file.Path gameDir) throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        StandInServer host = StandInServer.start(gameDir);
        Minecraft mc = Minecraft.getInstance();
        mc.start();
        mc.connect(host.player);
        return host;
    }

    public static boolean clientCommand(Minecraft mc, StandInServer host, String line) {
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "key" -> {
                KeyMapping k = w.length > 1 ? mc.f_91066_.find(w[1]) : null;
                if (k == null) host.log("Unknown key; \"keys\" lists them");
                else k.press();
            }
            case "keys" -> mc.f_91066_.keyMappings.forEach(k -> host.log(k.getName()));
            case "screen" -> {
                host.log(String.valueOf(mc.f_91080_));
                GuiGraphics drawn = new GuiGraphics();
                if (mc.f_91080_ != null) mc.f_91080_.m_88315_(drawn, mouseX, mouseY, 1f);
                drawn.calls.forEach(host::log);
            }
            case "shoot", "aim", "swap", "reload", "refit", "unload", "mouse", "click", "look" -> {
                try {
                    gunInput(mc, host, w);
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    host.log("Usage: shoot, aim on|off, swap, reload, refit <slot>, unload <attachment type>, mouse <x> <y>, click, look <yaw> <pitch>");
                }
            }
            default -> { return false; }
        }
        return true;
    }

    // TaCZ's inputs on the held gun (the gun in the selected slot) and the mouse on the open screen.
    private static void gunInput(Minecraft mc, StandInServer host, String[] w) {
        IClientPlayerGunOperator operator = IClientPlayerGunOperator.fromLocalPlayer(mc.f_91074_);
        Inventory inventory = mc.f_91074_.m_150109_();
        ItemStack gun = inventory.m_8020_(inventory.f_35977_);
        Screen screen = mc.f_91080_;
        switch (w[0]) {
            case "shoot" -> host.log(operator.shoot() ? "Ammo left: " + IGun.getIGunOrNull(gun).getCurrentAmmoCount(gun) : "Shot refused");
            case "aim" -> operator.aim(switch (w[1]) { case "on" -> true; case "off" -> false; default -> throw new IllegalArgumentException(); });
            case "swap" -> { // as vanilla's server does on the swap key
                ItemStack main = host.player.m_21205_();
                host.player.m_8061_(EquipmentSlot.MAINHAND, host.player.m_21206_());
                host.player.m_8061_(EquipmentSlot.OFFHAND, main);
            }
            case "reload" -> operator.reload();
            case "refit" -> {
                int slot = Integer.parseInt(w[1]); // with TaCZ Addon, a liberated player's attachments are in its virtual inventory
                Inventory held = LiberateAttachment.isLiberated(inventory.f_35978_) ? LiberateAttachment.useVirtualInventory(inventory) : inventory;
                IAttachment attachment = IAttachment.getIAttachmentOrNull(held.m_8020_(slot));
                if (attachment == null) host.log("No attachment in slot " + slot + "; attachments are in slots "
                        + IntStream.range(0, 36).filter(i -> IAttachment.getIAttachmentOrNull(held.m_8020_(i)) != null).boxed().toList());
                else NetworkHandler.CHANNEL.sendToServer(new ClientMessageRefitGun(slot, inventory.f_35977_, attachment.getType(held.m_8020_(slot))));
            }
            case "look" -> { // the client turns its player and tells the server
                for (var p : new Entity[] {mc.f_91074_, host.player}) {
                    p.m_146922_(Float.parseFloat(w[1]));
                    p.m_146926_(Float.parseFloat(w[2]));
                }
            }
            case "unload" -> NetworkHandler.CHANNEL.sendToServer(new ClientMessageUnloadAttachment(inventory.f_35977_, AttachmentType.valueOf(w[1].toUpperCase())));
            case "mouse" -> {
                mouseX = Integer.parseInt(w[1]);
                mouseY = Integer.parseInt(w[2]);
                if (screen != null) screen.m_88315_(new GuiGraphics(), mouseX, mouseY, 1f);
            }
            default -> { // click: press and release the left button
                if (screen != null) screen.m_6375_(mouseX, mouseY, 0);
                if (screen != null && mc.f_91080_ == screen) screen.m_6348_(mouseX, mouseY, 0);
            }
        }
    }

    public static void main(String[] args) throws Throwable {
        if (!(Main.class.getClassLoader() instanceof TransformingClassLoader)) {
            ServerMain.run(Main.class.getName(), args, true);
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        mc.printCamera = true;
        net.minecraftforge.network.simple.SimpleChannel.print = true;
        StandInServer host = startClient(Paths.get(System.getProperty("taczexpands.gamedir", "run")));
        host.log("Done. Client connected as " + host.player.getPlayerName() + ". Type commands, \"key <name>\", \"keys\", \"stop\".");
        BlockingQueue<String> lines = StandInServer.consoleLines();
        while (true) {
            long start = System.nanoTime();
            host.tick();
            for (String l; (l = lines.poll()) != null; ) {
                if (l.isEmpty()) continue;
                if (l.equals("stop") || l.equals("/stop")) {
                    host.stop();
                    System.exit(0);
                }
                if (!clientCommand(mc, host, l)) host.run(l);
            }
            mc.runTick();
            long wait = 50_000_000L - (System.nanoTime() - start);
            if (wait > 0) Thread.sleep(wait / 1_000_000L);
        }
    }
}
