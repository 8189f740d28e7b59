// Stand-in for Minecraft 1.21.4: the server's players; the first one is the client's own.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.level().addFreshEntity(player);
        // Minecraft's does not set the client's player here.
        if (players.size() == 1) Minecraft.getInstance().player = player;
    }
}
