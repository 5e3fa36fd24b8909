// Stand-in for Minecraft (the client). One local client in the JVM: start() posts the client start events on the mod
// buses; connect(serverPlayer) gives it a local player linked to that server player; runTick() posts the client tick
// and renders one frame: the camera (ViewportEvent.ComputeCameraAngles), the level's render stages (RenderLevelStageEvent),
// in first person the held TaCZ gun's model, and the level's entities that have a renderer; between them the client level
// ticks its copies of the level's entities. A resource load reads the gun packs' models and animations.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.model.BedrockGunModel;
import com.tacz.guns.client.resource.ClientAssetsManager;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    public static final boolean f_91002_ = false;
    public static final boolean ON_OSX = f_91002_;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Level f_91073_;
    public Entity f_91075_;
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer(this);
    public final Options f_91066_ = new Options();
    public final File f_91069_ = new File(".");
    public final TextureManager f_90987_ = new TextureManager();
    public final Window window = new Window(854, 480);
    public final RenderTarget mainRenderTarget = new TextureTarget(854, 480, true, false);
    public ResourceManager resourceManager = new net.minecraft.client.resources.ClasspathResourceManager();
    public ClientPacketListener connection;
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new LinkedHashMap<>();
    public final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    public final BedrockGunModel heldGunModel = new BedrockGunModel();
    public final ClientLevel clientLevel = new ClientLevel();
    private boolean started;
    public boolean printCamera = Boolean.getBoolean("taczexpands.printCamera");
    private float lastYaw = Float.NaN, lastPitch = Float.NaN;
    private boolean moved;

    public static Minecraft getInstance() { return INSTANCE; }
    public static Minecraft m_91087_() { return INSTANCE; }

    // The client's start: its configs loaded (written with the defaults when missing), then on the mod buses keys,
    // overlays, renderers, reload listeners and client setup, then a resource load.
    public void start() {
        if (started) return;
        started = true;
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, FMLPaths.CONFIGDIR.get());
        ModLoader.postOnModBuses(new RegisterKeyMappingsEvent(f_91066_));
        ModLoader.postOnModBuses(new RegisterGuiOverlaysEvent(overlays));
        ModLoader.postOnModBuses(new EntityRenderersEvent.RegisterRenderers(entityRenderers));
        ModLoader.postOnModBuses(new RegisterClientReloadListenersEvent(reloadListeners));
        ModLoader.postOnModBuses(new FMLClientSetupEvent());
        reloadResources();
    }

    public void reloadResources() {
        ClientAssetsManager.INSTANCE.reload(FMLPaths.GAMEDIR.get());
        for (PreparableReloadListener l : reloadListeners)
            l.m_5540_(PreparableReloadListener.PreparationBarrier.NONE, resourceManager, ProfilerFiller.EMPTY, ProfilerFiller.EMPTY,
                    Runnable::run, Runnable::run).join();
    }

    public LocalPlayer connect(ServerPlayer serverPlayer) {
        f_91073_ = serverPlayer.m_9236_();
        f_91074_ = new LocalPlayer(f_91073_, serverPlayer);
        f_91075_ = f_91074_;
        connection = new ClientPacketListener(serverPlayer);
        return f_91074_;
    }

    public void disconnect() {
        f_91074_ = null; f_91073_ = null; f_91075_ = null; connection = null; f_91080_ = null;
    }

    public LocalPlayer getPlayer() { return f_91074_; }
    public Level getLevel() { return f_91073_; }
    public Entity getCameraEntity() { return f_91075_; }
    public void setCameraEntity(Entity e) { f_91075_ = e == null ? f_91074_ : e; }
    public Entity m_91288_() { return getCameraEntity(); }
    public void m_91118_(Entity e) { setCameraEntity(e); }
    public ClientPacketListener getConnection() { return connection; }
    public ClientPacketListener m_91403_() { return connection; }
    public ResourceManager m_91098_() { return resourceManager; }
    public ResourceManager getResourceManager() { return resourceManager; }
    public Window m_91268_() { return window; }
    public RenderTarget m_91385_() { return mainRenderTarget; }
    public GameRenderer getGameRenderer() { return f_91063_; }
    public Options getOptions() { return f_91066_; }
    public Screen getScreen() { return f_91080_; }

    public void setScreen(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public void m_91152_(Screen screen) { setScreen(screen); }

    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) f_91074_.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (f_91073_ != null) clientLevel.tickFrom(f_91073_);
        renderFrame(1.0f);
    }

    public void renderFrame(float partialTick) {
        Camera camera = f_91063_.m_109153_();
        Entity e = f_91075_;
        if (e == null) return;
        camera.setup(e);
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(f_91063_, camera, partialTick,
                camera.m_90590_(), camera.m_90589_(), 0.0f);
        MinecraftForge.EVENT_BUS.post(event);
        camera.setRotation(event.getYaw(), event.getPitch(), event.getRoll());
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), RenderSystem.getProjectionMatrix(), partialTick, camera));
        ItemStack held = f_91074_ == null ? ItemStack.EMPTY : f_91074_.m_21205_();
        if (f_91066_.m_92176_().m_90612_() && held.m_41720_() instanceof IGun)
            heldGunModel.render(new PoseStack(), held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, null, 0xF000F0, 0);
        if (printCamera && (camera.m_90590_() != lastYaw || camera.m_90589_() != lastPitch)) {
            boolean nowMoved = camera.m_90590_() != e.m_146908_() || camera.m_90589_() != e.m_146909_();
            if (nowMoved || moved)
                System.out.printf("[client] camera yaw=%.3f pitch=%.3f%s%n", camera.m_90590_(), camera.m_90589_(), nowMoved ? "" : " (settled)");
            moved = nowMoved;
        }
        lastYaw = camera.m_90590_();
        lastPitch = camera.m_90589_();
        renderEntities(partialTick);
    }

    // Each entity of the level whose type has a registered renderer is drawn (the draw calls go nowhere).
    private final Map<EntityType<?>, net.minecraft.client.renderer.entity.EntityRenderer<Entity>> renderers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private void renderEntities(float partialTick) {
        if (f_91073_ == null) return;
        for (Entity e : f_91073_.getAllEntities()) {
            EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) entityRenderers.get(e.m_6095_());
            if (provider == null) continue;
            renderers.computeIfAbsent(e.m_6095_(), t -> provider.m_174009_(new EntityRendererProvider.Context()))
                    .m_7392_(e, e.m_146908_(), partialTick, new PoseStack(), type -> null, 0xF000F0);
        }
    }
}
