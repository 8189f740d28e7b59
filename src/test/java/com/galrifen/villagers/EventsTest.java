/*
 * Checks the long-running events: over simulated days, a villager wearing the configured nametag
 * near a player gets a creepy face or loses its nose. A villager wearing a previous nametag only
 * does so when oldNames is on. firstCreepy drives the server and polls CreepyFaceManager and
 * MissingNoseManager after each tick.
 */
package com.galrifen.villagers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.galrifen.TestGame;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;

import org.junit.jupiter.api.Test;

class EventsTest {

    // Server ticks until one of the villagers gets a creepy face or loses its nose; null when none does.
    private static Villager firstCreepy(MinecraftServer server, List<Villager> villagers, int ticks) {
        // The check runs after every tick, so the first villager to change is returned; 24000
        // ticks make one in-game day, so 10 * 24000 bounds the wait at ten days.
        for (int tick = 0; tick < ticks; tick++) {
            server.tickServer();
            for (Villager villager : villagers) {
                if (CreepyFaceManager.hasCreepyFace(villager.getUUID()) || MissingNoseManager.hasMissingNose(villager.getUUID())) return villager;
            }
        }
        return null;
    }

    @Test
    void aNamedVillagerNearThePlayerTurnsCreepyAndRefusesRightClicks() throws Exception {
        // Null config gives the defaults: GALRIFEN villagers, with aggressive mode on. The three
        // villagers stand about 2.5, 19.5 and 7.1 blocks from the player at (0.5, 0.5), and any of
        // them may be the one that turns.
        MinecraftServer server = TestGame.start(null);
        ServerPlayer player = TestGame.player(server);
        List<Villager> villagers = List.of(TestGame.villager(server, 3, 0), TestGame.villager(server, 0, 20), TestGame.villager(server, -5, 5));

        Villager turned = firstCreepy(server, villagers, 10 * 24000);

        assertNotNull(turned);
        // Unlike a non-tradeable villager, a creepy one refuses even when the player sneaks.
        player.setShiftKeyDown(true);
        assertFalse(player.interactOn(turned));
    }

    @Test
    void aVillagerWearingAPreviousNametagTakesPartOnlyWithOldNames() throws Exception {
        // This start records FORMER as the villager nametag, so the GALRIFEN starts in the loop
        // move it into the history.
        TestGame.start("{'aggresiveMode': false, 'entities': [{'entity': 'minecraft:villager', 'nametag': 'FORMER'}]}");
        for (boolean oldNames : new boolean[] {false, true}) {
            MinecraftServer server = TestGame.start("{'oldNames': " + oldNames + ", 'entities': [{'entity': 'minecraft:villager', 'nametag': 'GALRIFEN'}]}");
            TestGame.player(server);
            Villager former = TestGame.villager(server, 3, 0);
            // addFreshEntity already gave the villager GALRIFEN, so the name is overwritten
            // afterwards to make it wear the previous nametag.
            former.setCustomName(Component.literal("FORMER"));

            // With oldNames on, a change must happen within ten days; with it off, none may happen
            // within four.
            assertEquals(oldNames, firstCreepy(server, List.of(former), (oldNames ? 10 : 4) * 24000) != null);
        }
    }
}
