// Stand-in for Minecraft (the client's entry point): the stand-in server with the stand-in client joined as its player,
// in the transforming class loader (coremod and mixins applied).
// Console: server commands as on the server, plus "key <name>" (press a key mapping once), "keys", "screen".
package net.minecraft.client.main;

import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.TransformingClassLoader;
import net.minecraftforge.server.ServerMain;
import net.minecraftforge.server.StandInServer;

public class Main {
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
                if (mc.f_91080_ != null) mc.f_91080_.m_88315_(drawn, 0, 0, 1f);
                drawn.calls.forEach(host::log);
            }
            default -> { return false; }
        }
        return true;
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
