package com.galrifen;

import com.galrifen.villagers.events.ActiveBehavior;
import com.galrifen.villagers.events.VillagerBehaviorManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;

// Runs the mod as the game joins it: loaded once by the stand-in loader, in a game folder of the tests' own, and a new server for each test.
public class TestGame {

    public static final String QUIET = "{'aggresiveMode': false, 'entities': [{'entity': 'minecraft:villager', 'nametag': 'GALRIFEN', 'tradeable': false}]}";

    private static MinecraftServer server;

    static {
        try {
            // This runs once, before any config is written, so every test shares one temporary
            // game folder and files such as the name history persist from test to test.
            FMLPaths.gameDir = Files.createTempDirectory("galrifen");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Writes config/galrifen-mod.json (single quotes for double; null removes it), then starts a new server, which reads it.
    public static MinecraftServer start(String config) throws IOException {
        Path file = configFile("galrifen-mod.json");
        if (config == null) Files.deleteIfExists(file);
        else Files.writeString(file, config.replace('\'', '"'));
        ModLoader.loadMods();
        // Only one server runs at a time: the one from the previous start is stopped.
        if (server != null) server.stopServer();
        server = new MinecraftServer();
        server.startServer();
        return server;
    }

    public static Path configFile(String name) { return FMLPaths.CONFIGDIR.get().resolve(name); }

    public static ServerPlayer player(MinecraftServer server) {
        ServerPlayer player = new ServerPlayer(server.overworld(), "Steve");
        // This is the centre of block (0, 0) at y 64. Tests place villagers by x and z around it;
        // for example, villager(server, 3, 0) is about 2.5 blocks away.
        player.setPos(0.5, 64, 0.5);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public static Villager villager(MinecraftServer server, double x, double z) {
        Villager villager = new Villager(EntityType.VILLAGER, server.overworld());
        // Same height as the player.
        villager.setPos(x, 64, z);
        server.overworld().addFreshEntity(villager);
        return villager;
    }

    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    // The behaviours that VillagerBehaviorManager runs, so that a test can start a given one.
    @SuppressWarnings("unchecked")
    public static Map<UUID, ActiveBehavior> behaviors() throws ReflectiveOperationException {
        // This depends on the private static field being named active; get(null) works because the
        // field is static.
        Field active = VillagerBehaviorManager.class.getDeclaredField("active");
        active.setAccessible(true);
        return (Map<UUID, ActiveBehavior>) active.get(null);
    }
}
