/*
 * Checks that Config takes each option from config/galrifen-mod.json: values written in the file,
 * defaults written back when the file is missing, and defaults kept for keys a file leaves out.
 * Each TestGame.start writes the file and starts a new server, so Config's static fields hold what
 * the latest start read.
 */
package com.galrifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void everyOptionIsReadFromTheFile() throws Exception {
        // Every option is set opposite to its default (the defaults appear in the next test), so
        // each assertion can only pass if the value came from the file.
        TestGame.start("{'entitiesUpdateOnEveryLoad': true, 'aggresiveMode': false, 'oldNames': true, 'teleport': false, 'jumpscares': false,"
                + " 'entities': [{'entity': 'minecraft:wandering_trader', 'nametag': 'Bob', 'tradeable': true}]}");

        assertTrue(Config.entitiesUpdateOnEveryLoad);
        assertFalse(Config.aggresiveMode);
        assertTrue(Config.oldNames);
        assertFalse(Config.teleport);
        assertFalse(Config.jumpscares);
        assertEquals(1, Config.entries.size());
        EntityEntry trader = Config.getEntry("minecraft:wandering_trader");
        assertEquals("Bob", trader.nametag);
        assertTrue(trader.tradeable);
        // Only the listed entity is configured, so the default villager entry is gone and its
        // lookup gives null.
        assertNull(Config.getEntry("minecraft:villager"));
    }

    @Test
    void aMissingFileIsWrittenWithTheDefaults() throws Exception {
        // Passing null deletes the file, so the mod writes a fresh one; the comment key found in
        // it shows the defaults are written with their explanatory entries.
        TestGame.start(null);

        assertTrue(Files.readString(TestGame.configFile("galrifen-mod.json")).contains("\"_comment_aggresiveMode\""));
        assertFalse(Config.entitiesUpdateOnEveryLoad);
        assertTrue(Config.aggresiveMode);
        assertFalse(Config.oldNames);
        assertTrue(Config.teleport);
        assertTrue(Config.jumpscares);
        // The default entity list names villagers GALRIFEN and makes them non-tradeable.
        EntityEntry villager = Config.getEntry("minecraft:villager");
        assertEquals("GALRIFEN", villager.nametag);
        assertFalse(villager.tradeable);
    }

    @Test
    void anOlderOrEmptyFileKeepsTheDefaultsAndGivesNoEntries() throws Exception {
        // A file that sets one key still yields defaults for the other options, but its entity
        // list is empty rather than the default villager.
        TestGame.start("{'entitiesUpdateOnEveryLoad': true}");
        assertTrue(Config.entries.isEmpty());
        assertTrue(Config.aggresiveMode);
        assertTrue(Config.jumpscares);

        // An explicitly empty list also gives no entries.
        TestGame.start("{'entities': []}");
        assertTrue(Config.entries.isEmpty());
    }
}
