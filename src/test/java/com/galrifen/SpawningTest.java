/*
 * Checks what happens to configured mobs when they enter the world: fresh spawns get their nametag
 * at once, chunk-loaded ones only when entitiesUpdateOnEveryLoad is on. It also checks that
 * non-tradeable mobs refuse a player's right-click unless the player sneaks. Each TestGame.start
 * replaces both the config and the server.
 */
package com.galrifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;

import org.junit.jupiter.api.Test;

class SpawningTest {

    @Test
    void configuredMobsGetTheirNametagWhenTheyJoin() throws Exception {
        // QUIET sets aggressive mode off and one non-tradeable villager named GALRIFEN.
        MinecraftServer server = TestGame.start(TestGame.QUIET);
        Villager spawned = TestGame.villager(server, 2, 2);
        assertEquals("GALRIFEN", spawned.getCustomName().getString());
        assertTrue(spawned.isCustomNameVisible());

        // The trader is not in QUIET's list, so it stays unnamed; the chunk-loaded villager stays
        // unnamed because QUIET leaves entitiesUpdateOnEveryLoad at its default, false.
        WanderingTrader trader = new WanderingTrader(EntityType.WANDERING_TRADER, server.overworld());
        Villager loaded = new Villager(EntityType.VILLAGER, server.overworld());
        server.overworld().addFreshEntity(trader);
        server.overworld().addLegacyChunkEntities(Stream.of(loaded));
        assertNull(trader.getCustomName());
        assertNull(loaded.getCustomName());

        // With updates on every load, the same chunk-loaded villager now receives the nametag.
        server = TestGame.start("{'entitiesUpdateOnEveryLoad': true, 'aggresiveMode': false, 'entities': [{'entity': 'minecraft:villager', 'nametag': 'GALRIFEN'}]}");
        loaded = new Villager(EntityType.VILLAGER, server.overworld());
        server.overworld().addLegacyChunkEntities(Stream.of(loaded));
        assertEquals("GALRIFEN", loaded.getCustomName().getString());
    }

    @Test
    void nonTradeableMobsRefuseTradingUnlessThePlayerSneaks() throws Exception {
        MinecraftServer server = TestGame.start("{'aggresiveMode': false, 'entities': [{'entity': 'minecraft:villager', 'nametag': 'GALRIFEN', 'tradeable': false},"
                + " {'entity': 'minecraft:wandering_trader', 'nametag': 'Bob', 'tradeable': false}]}");
        ServerPlayer player = TestGame.player(server);
        Villager villager = TestGame.villager(server, 2, 2);
        WanderingTrader trader = new WanderingTrader(EntityType.WANDERING_TRADER, server.overworld());
        server.overworld().addFreshEntity(trader);

        // A false result means the interaction was refused: the villager plays its refusal sound
        // and its unhappy counter reads 40, while the trader gets the bass note sound instead.
        assertFalse(player.interactOn(villager));
        assertEquals(List.of(SoundEvents.VILLAGER_NO), villager.sounds);
        assertEquals(40, villager.getUnhappyCounter());
        assertFalse(player.interactOn(trader));
        assertEquals(List.of(SoundEvents.NOTE_BLOCK_BASS.value()), trader.sounds);

        // Sneaking lets the same villager be traded with despite tradeable being false.
        player.setShiftKeyDown(true);
        assertTrue(player.interactOn(villager));

        // With tradeable true, the click goes through and no refusal sound is played.
        server = TestGame.start("{'aggresiveMode': false, 'entities': [{'entity': 'minecraft:villager', 'nametag': 'GALRIFEN', 'tradeable': true}]}");
        Entity tradeable = TestGame.villager(server, 2, 2);
        assertTrue(TestGame.player(server).interactOn(tradeable));
        assertTrue(tradeable.sounds.isEmpty());
    }
}
