/*
 * Checks the nametag history kept in config/galrifen-names-mod.json and how it renames villagers
 * that come back from saved chunks. The history is built by starting the game twice with different
 * villager nametags; later starts with an empty entity list still rename from it.
 */
package com.galrifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;

import org.junit.jupiter.api.Test;

class NamesTest {

    /**
     * The second start sees the villager nametag change from oldName to newName, which the test
     * expects the mod to record in the history.
     */
    private static void renameVillagers(String oldName, String newName) throws IOException {
        TestGame.start("{'aggresiveMode': false, 'entities': [{'entity': 'minecraft:villager', 'nametag': '" + oldName + "'}]}");
        TestGame.start("{'aggresiveMode': false, 'entities': [{'entity': 'minecraft:villager', 'nametag': '" + newName + "'}]}");
    }

    /**
     * Sets the name before adding the villager through addLegacyChunkEntities, so it arrives like
     * a saved mob loaded with its chunk rather than a fresh spawn.
     */
    private static Villager loadFromDisk(MinecraftServer server, String name) {
        Villager villager = new Villager(EntityType.VILLAGER, server.overworld());
        villager.setCustomName(Component.literal(name));
        server.overworld().addLegacyChunkEntities(Stream.<Entity>of(villager));
        return villager;
    }

    @Test
    void aChangedNametagMovesTheOldOneIntoTheHistory() throws Exception {
        renameVillagers("OLD", "NEW");

        // The names file is parsed with Gson into NamesConfigData, and the villager record is
        // picked out by its mob id.
        NamesConfigData saved = new Gson().fromJson(Files.readString(TestGame.configFile("galrifen-names-mod.json")), NamesConfigData.class);
        NameEntry villagers = saved.names.stream().filter(entry -> entry.mob.equals("minecraft:villager")).findFirst().orElseThrow();
        assertEquals("NEW", villagers.currentNametag);
        assertTrue(villagers.previousNametags.contains("OLD"));
    }

    @Test
    void outdatedNametagsAreUpdatedOnLoadOnlyWhenAsked() throws Exception {
        renameVillagers("OLD", "NEW");

        // The entity list is empty here, so the rename below can only come from the stored
        // history.
        MinecraftServer server = TestGame.start("{'entitiesUpdateOnEveryLoad': true, 'entities': []}");
        Villager outdated = loadFromDisk(server, "OLD");
        assertEquals("NEW", outdated.getCustomName().getString());
        assertTrue(outdated.isCustomNameVisible());
        // A name that was never a configured nametag is left untouched.
        assertEquals("Alex", loadFromDisk(server, "Alex").getCustomName().getString());

        server = TestGame.start("{'entitiesUpdateOnEveryLoad': false, 'entities': []}");
        // With updates off, a loaded villager keeps its outdated name.
        assertEquals("OLD", loadFromDisk(server, "OLD").getCustomName().getString());

        // Renaming NEW to an empty nametag puts NEW into the history; a villager still wearing NEW
        // is then stripped of its name and name visibility.
        renameVillagers("NEW", "");
        server = TestGame.start("{'entitiesUpdateOnEveryLoad': true, 'entities': []}");
        Villager unnamed = loadFromDisk(server, "NEW");
        assertNull(unnamed.getCustomName());
        assertFalse(unnamed.isCustomNameVisible());
    }
}
