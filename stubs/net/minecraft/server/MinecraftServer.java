// Stand-in for Minecraft 1.21.4: the integrated server, with one level, run tick by tick.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel();

    public MinecraftServer() {
        Minecraft.getInstance().level = overworld;
        // The client is handed the server's own level object; in the game the client has a
        // separate ClientLevel.
        Minecraft.getInstance().player = null;
    }

    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return overworld; }

    public void startServer() { MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this)); }

    // Unloads the world: its entities are removed.
    public void stopServer() { overworld.getAllEntities().forEach(Entity::discard); }

    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
