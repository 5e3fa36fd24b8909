// Stand-in for the Forge dedicated server: loads the mods, starts a level with one player ("Dev"), posts the lifecycle,
// command and reload events, ticks at 20 tps and runs console commands from standard input until "stop".
// Of the game's own commands it offers say, give, reload, summon, tp, setblock, op and deop in their plainest form.
// Start settings (system properties): taczexpands.hybrid=true makes it a Bukkit hybrid server with PlaceholderAPI and
// MythicMobs (else the loader hides Bukkit's classes, see ServerMain); taczexpands.superbwarfare=true and
// taczexpands.taczaddon=true install those mods.
package net.minecraftforge.server;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.tacz.guns.resource.CommonAssetsManager;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public class StandInServer {
    public final MinecraftServer server;
    public final ServerLevel level;
    public ServerPlayer player;
    public final List<RepositorySource> packSources = new ArrayList<>();
    public final List<Pack> packs = new ArrayList<>();
    public final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    public final List<String> console = new CopyOnWriteArrayList<>();
    public boolean echo = true;

    private StandInServer(MinecraftServer server) {
        this.server = server;
        this.level = server.m_129783_();
    }

    // Loads the mods found on the context class loader and starts the server in <gameDir>.
    public static StandInServer start(Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (ModList.get().size() == 0) {
            ModLoader.loadMods(cl);
            ModLoader.postOnModBuses(new net.minecraftforge.registries.RegisterEvent(ForgeRegistries.ENTITY_TYPES)); // the registry mods add to here
            installProducts();
            ModLoader.postOnModBuses(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
            ModLoader.postOnModBuses(new FMLCommonSetupEvent());
        } else ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get()); // a later start: its own folder
        StandInServer host = new StandInServer(new MinecraftServer(FMLPaths.GAMEDIR.get().resolve("world").toFile()));
        ServerLifecycleHooks.setCurrentServer(host.server);
        ModLoader.postOnModBuses(new AddPackFindersEvent(PackType.SERVER_DATA, host.packSources::add));
        host.dispatcher().register(Commands.literal("say").requires(s -> s.hasPermission(2))
                .then(Commands.argument("message", StringArgumentType.greedyString()).executes(c -> {
                    host.log("[" + c.getSource().getTextName() + "] " + StringArgumentType.getString(c, "message"));
                    return 1;
                })));
        // give <player> <item>[{nbt}]
        host.dispatcher().register(Commands.literal("give").requires(s -> s.hasPermission(2))
                .then(Commands.argument("player", StringArgumentType.word()).then(Commands.argument("item", StringArgumentType.greedyString()).executes(c -> {
                    ServerPlayer p = host.server.m_6846_().m_11255_(StringArgumentType.getString(c, "player"));
                    String spec = StringArgumentType.getString(c, "item");
                    int nbt = spec.indexOf('{');
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt < 0 ? spec : spec.substring(0, nbt)));
                    if (p == null || item == null) {
                        host.log("Unknown player or item");
                        return 0;
                    }
                    ItemStack stack = new ItemStack(item);
                    if (nbt >= 0) stack.m_41751_(TagParser.m_129359_(spec.substring(nbt)));
                    p.m_150109_().m_36054_(stack);
                    host.log("Gave " + spec + " to " + p.m_6302_());
                    return 1;
                }))));
        // reload: the data reload (gun packs, entity-type tags and the mods' reload listeners)
        host.dispatcher().register(Commands.literal("reload").requires(s -> s.hasPermission(2)).executes(c -> {
            try {
                host.reload();
            } catch (Exception e) {
                host.log("Reload failed: " + e);
                return 0;
            }
            host.log("Reloaded data packs and gun packs");
            return 1;
        }));
        // summon <type> <x> <y> <z>
        host.dispatcher().register(Commands.literal("summon").requires(s -> s.hasPermission(2))
                .then(Commands.argument("type", ID).then(position(c -> {
                    EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(c.getArgument("type", ResourceLocation.class));
                    Entity entity = type == null ? null : type.m_20615_(host.level);
                    if (entity == null) {
                        host.log("Unable to summon entity");
                        return 0;
                    }
                    entity.m_6034_(FloatArgumentType.getFloat(c, "x"), FloatArgumentType.getFloat(c, "y"), FloatArgumentType.getFloat(c, "z"));
                    host.level.m_7967_(entity);
                    host.log("Summoned new " + entity.m_7755_().getString());
                    return 1;
                }))));
        // tp <player> <x> <y> <z> [<yaw> <pitch>]
        host.dispatcher().register(Commands.literal("tp").requires(s -> s.hasPermission(2))
                .then(Commands.argument("player", StringArgumentType.word()).then(position(c -> host.teleport(c, false),
                        Commands.argument("yaw", FloatArgumentType.floatArg()).then(Commands.argument("pitch", FloatArgumentType.floatArg()).executes(c -> host.teleport(c, true)))))));
        // setblock <x> <y> <z> <block>
        host.dispatcher().register(Commands.literal("setblock").requires(s -> s.hasPermission(2))
                .then(Commands.argument("x", IntegerArgumentType.integer()).then(Commands.argument("y", IntegerArgumentType.integer()).then(Commands.argument("z", IntegerArgumentType.integer())
                        .then(Commands.argument("block", ID).executes(c -> {
                            Block block = ForgeRegistries.BLOCKS.getValue(c.getArgument("block", ResourceLocation.class));
                            if (block == null) {
                                host.log("Unknown block type");
                                return 0;
                            }
                            BlockPos pos = new BlockPos(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
                            host.level.m_46597_(pos, block.m_49966_());
                            host.log("Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_());
                            return 1;
                        }))))));
        // op <player>, deop <player>: the player's permission level (4 as an operator, else 0)
        for (String verb : new String[] {"op", "deop"})
            host.dispatcher().register(Commands.literal(verb).requires(s -> s.hasPermission(3))
                    .then(Commands.argument("player", StringArgumentType.word()).executes(c -> {
                        ServerPlayer p = host.namedPlayer(c);
                        if (p == null) return 0;
                        p.permissionLevel = verb.equals("op") ? 4 : 0;
                        host.log("Made " + p.m_6302_() + (verb.equals("op") ? " a server operator" : " no longer a server operator"));
                        return 1;
                    })));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(host.dispatcher()));
        host.reload();
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(host.server));
        host.player = new ServerPlayer(host.server, host.level, "Dev");
        host.server.m_6846_().placeNewPlayer(host.player);
        // With TaCZ Addon installed, the player's attachments are liberated (its virtual inventory)
        if (ModList.get().isLoaded("taczaddon")) com.mafuyu404.taczaddon.common.LiberateAttachment.LIBERATED.add(host.player);
        host.log("Dev joined the game");
        return host;
    }

    // The start settings' products: the hybrid server's plugins, Superb Warfare with one of its vehicles, TaCZ Addon.
    private static void installProducts() {
        if (Boolean.getBoolean("taczexpands.hybrid"))
            for (String plugin : new String[] {"PlaceholderAPI", "MythicMobs"}) org.bukkit.Bukkit.getPluginManager().setPluginEnabled(plugin, true);
        if (Boolean.getBoolean("taczexpands.superbwarfare")) {
            ModList.get().add(new ModContainer("superbwarfare", "Superb Warfare", "1"));
            ForgeRegistries.ENTITY_TYPES.register("superbwarfare:lav_150",
                    new EntityType<VehicleEntity>("superbwarfare:lav_150", (type, level) -> new VehicleEntity(type, level, 250f), EntityDimensions.m_20395_(3f, 2.5f)));
        }
        if (Boolean.getBoolean("taczexpands.taczaddon")) ModList.get().add(new ModContainer("taczaddon", "TaCZ Addon", "1"));
    }

    // A registry id (namespace:path)
    private static final ArgumentType<ResourceLocation> ID = reader -> {
        int start = reader.getCursor();
        while (reader.canRead() && !Character.isWhitespace(reader.peek())) reader.skip();
        return new ResourceLocation(reader.getString().substring(start, reader.getCursor()));
    };

    // <x> <y> <z>, running command, with more arguments after <z>
    @SafeVarargs
    private static RequiredArgumentBuilder<CommandSourceStack, Float> position(Command<CommandSourceStack> command, ArgumentBuilder<CommandSourceStack, ?>... more) {
        RequiredArgumentBuilder<CommandSourceStack, Float> z = Commands.argument("z", FloatArgumentType.floatArg()).executes(command);
        for (ArgumentBuilder<CommandSourceStack, ?> m : more) z.then(m);
        return Commands.argument("x", FloatArgumentType.floatArg()).then(Commands.argument("y", FloatArgumentType.floatArg()).then(z));
    }

    // The player the command names, or null (said on the console)
    private ServerPlayer namedPlayer(CommandContext<CommandSourceStack> c) {
        ServerPlayer p = server.m_6846_().m_11255_(StringArgumentType.getString(c, "player"));
        if (p == null) log("No player was found");
        return p;
    }

    private int teleport(CommandContext<CommandSourceStack> c, boolean turn) {
        ServerPlayer p = namedPlayer(c);
        if (p == null) return 0;
        p.m_7678_(FloatArgumentType.getFloat(c, "x"), FloatArgumentType.getFloat(c, "y"), FloatArgumentType.getFloat(c, "z"),
                turn ? FloatArgumentType.getFloat(c, "yaw") : p.m_146908_(), turn ? FloatArgumentType.getFloat(c, "pitch") : p.m_146909_());
        log("Teleported " + p.m_6302_() + " to " + p.m_20185_() + ", " + p.m_20186_() + ", " + p.m_20189_());
        return 1;
    }

    public CommandDispatcher<CommandSourceStack> dispatcher() { return server.m_129892_().m_82094_(); }

    // The data packs: each mod's own resources, <gamedir>/world/datapacks/*, and the packs of the mods' pack sources.
    public List<PackResources> dataPacks() throws Exception {
        List<PackResources> out = new ArrayList<>();
        for (ModLoader.ModFile f : ModLoader.scan(Thread.currentThread().getContextClassLoader())) {
            URI uri = f.toml().toURI();
            Path root = uri.getScheme().equals("jar")
                    ? FileSystems.newFileSystem(Paths.get(URI.create(uri.toString().substring(4, uri.toString().indexOf("!/")))), (ClassLoader) null).getPath("/")
                    : Paths.get(uri).getParent().getParent();
            out.add(new PathPackResources("mod:" + f.mod().get("modId"), root, true));
        }
        File[] dps = FMLPaths.GAMEDIR.get().resolve("world/datapacks").toFile().listFiles();
        if (dps != null) {
            Arrays.sort(dps);
            for (File dp : dps) {
                if (dp.isDirectory()) out.add(new PathPackResources("file/" + dp.getName(), dp.toPath(), false));
                else if (dp.getName().endsWith(".zip"))
                    out.add(new PathPackResources("file/" + dp.getName(), FileSystems.newFileSystem(dp.toPath(), (ClassLoader) null).getPath("/"), false));
            }
        }
        packs.clear();
        for (RepositorySource s : packSources) s.m_7686_(packs::add);
        for (Pack p : packs) out.add(p.m_10445_());
        return out;
    }

    // Reads TaCZ's gun packs and the data packs' entity-type tags, posts AddReloadListenerEvent and runs its listeners over
    // the data packs, as a data reload does.
    public void reload() throws Exception {
        CommonAssetsManager.reload(FMLPaths.GAMEDIR.get());
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        reloadListeners.clear();
        reloadListeners.addAll(event.getListeners());
        MultiPackResourceManager manager = new MultiPackResourceManager(PackType.SERVER_DATA, dataPacks());
        // Entity-type tags: data/<ns>/tags/entity_types/<name>.json, {"values": ["<entity id>", ...]} (the last pack's file wins)
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) type.tags.clear();
        for (Map.Entry<ResourceLocation, Resource> e : manager.m_214159_("tags/entity_types", id -> id.getPath().endsWith(".json")).entrySet()) {
            String name = e.getKey().getPath().substring("tags/entity_types/".length()).replaceAll("\\.json$", "");
            TagKey<EntityType<?>> tag = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(e.getKey().getNamespace(), name));
            try (Reader r = e.getValue().m_215508_()) {
                for (JsonElement id : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) {
                    EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id.getAsString()));
                    if (type != null) type.tags.add(tag);
                }
            }
        }
        ProfilerFiller profiler = ProfilerFiller.EMPTY;
        for (PreparableReloadListener l : reloadListeners)
            l.m_5540_(PreparableReloadListener.PreparationBarrier.NONE, manager, profiler, profiler, Runnable::run, Runnable::run).join();
    }

    // One server tick: config files changed since read are read again, then ServerTickEvent START, player ticks
    // (PlayerTickEvent START/END around the level tick), END.
    public void tick() {
        ConfigTracker.INSTANCE.reloadChanged();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        List<ServerPlayer> players = new ArrayList<>(server.m_6846_().m_11314_());
        for (ServerPlayer p : players) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        server.tick();
        for (ServerPlayer p : players) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
    }

    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }

    // Runs a console command (permission 4); its feedback goes to the console. Returns the command's result, or 0.
    public int run(String command) {
        String c = command.startsWith("/") ? command.substring(1) : command;
        CommandSource out = this::log;
        CommandSourceStack source = server.m_129893_().withSource(out).withPermission(4);
        try {
            return dispatcher().execute(c, source);
        } catch (CommandSyntaxException e) {
            log(e.getMessage());
        } catch (Throwable e) {
            log("Command failed: " + e);
        }
        return 0;
    }

    private void log(Component c) { log(c.getString()); }

    public void log(String line) {
        console.add(line);
        if (echo) System.out.println(line);
    }

    public void stop() {
        server.m_7570_(false);
        server.saveAll();
        ServerLifecycleHooks.setCurrentServer(null);
    }

    // The console's lines as they are typed; "stop" when standard input ends.
    public static BlockingQueue<String> consoleLines() {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(System.in))) {
                for (String l; (l = r.readLine()) != null; ) lines.add(l.trim());
            } catch (Exception ignored) {
            }
            lines.add("stop");
        }, "console");
        reader.setDaemon(true);
        reader.start();
        return lines;
    }

    public static void main(String[] args) throws Exception {
        StandInServer host = start(Paths.get(System.getProperty("taczexpands.gamedir", "run")));
        host.log("Done. Type commands (e.g. taczexpands reload), \"stop\" to quit.");
        BlockingQueue<String> lines = consoleLines();
        long next = System.nanoTime();
        loop:
        while (true) {
            host.tick();
            for (String l; (l = lines.poll()) != null; ) {
                if (l.isEmpty()) continue;
                if (l.equals("stop") || l.equals("/stop")) break loop;
                host.run(l);
            }
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            else next = System.nanoTime();
        }
        host.log("Stopping the server");
        host.stop();
        System.exit(0);
    }
}
