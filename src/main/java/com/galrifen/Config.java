/*
 * Reads mod settings from a JSON file in the Forge config folder into public static fields that
 * the event handlers read directly. load writes a commented default file on first run, then parses
 * the file through ConfigData and copies each value across, replacing the entity list as a whole.
 * Because the statics are shared and reassigned in place, a later load changes behaviour for every
 * reader at once. getEntry searches the loaded list by registry ID.
 */
package com.galrifen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

public class Config {

    /**
     * Cleared and refilled on each load; it ends up empty when the file's entities key is absent
     * or null.
     */
    public static List<EntityEntry> entries = new ArrayList<>();
    public static boolean entitiesUpdateOnEveryLoad = false;
    /**
     * These defaults match ConfigData and the written default file, so readers see the same values
     * before load has run.
     */
    public static boolean aggresiveMode = true;
    public static boolean oldNames = false;
    public static boolean teleport = true;
    public static boolean jumpscares = true;

    /**
     * Pretty printing keeps the generated file readable for hand editing, and disabling HTML
     * escaping stops Gson writing characters such as = and ' in the comment strings as unicode
     * escapes.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final String CONFIG_NAME = "galrifen-mod.json";

    public static void load() {
        try {
            File configFolder = FMLPaths.CONFIGDIR.get().toFile();
            File configFile = new File(configFolder, CONFIG_NAME);

            // Only a missing file triggers the default, so an existing file is never overwritten,
            // even if it lacks keys.
            if (!configFile.exists()) {
                createDefault(configFile);
            }

            try (FileReader reader = new FileReader(configFile)) {
                // Gson builds ConfigData through its no-arg constructor, so any key the file omits
                // keeps its field initializer value, and the _comment_ keys are skipped because no
                // field matches them.
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                // Clearing first keeps a repeated load from appending the same entries twice.
                entries.clear();
                if (data.entities != null) {
                    entries.addAll(data.entities);
                }
                entitiesUpdateOnEveryLoad = data.entitiesUpdateOnEveryLoad;
                aggresiveMode = data.aggresiveMode;
                oldNames = data.oldNames;
                teleport = data.teleport;
                jumpscares = data.jumpscares;
            }

            System.out.println("[GALRIFEN] Loaded " + entries.size() + " config entries.");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The object is built by hand, not from ConfigData, so the _comment_ keys can sit beside the
     * settings they describe; keys are written in insertion order.
     */
    private static void createDefault(File file) throws IOException {
        JsonObject json = new JsonObject();

        // Global options
        json.addProperty("_comment_entitiesUpdateOnEveryLoad_true",
                "If true, mobs are updated every time they load(load/unload chunks, will persist to get nametag on next load even if player sets it to something else).");
        json.addProperty("_comment_entitiesUpdateOnEveryLoad_false",
                "If false, only newly spawned mobs are updated.(mobs that are already saved to disk wont get nametag, mobs with nametag won't have it persistent).");
        json.addProperty("entitiesUpdateOnEveryLoad", false);
        json.addProperty("_comment_aggresiveMode",
                "If true, now and then a villager wearing the nametag near a player turns creepy(missing nose, creepy face, strange behavior).");
        json.addProperty("aggresiveMode", true);
        json.addProperty("_comment_oldNames",
                "If true, villagers still wearing a previous nametag(see galrifen-names-mod.json) can turn creepy too.");
        json.addProperty("oldNames", false);
        json.addProperty("_comment_jumpscares",
                "If true, a creepy villager can jumpscare a player(full-screen image and sound).");
        json.addProperty("jumpscares", true);
        json.addProperty("_comment_teleport",
                "If true, a jumpscare moves the player away(to the surface 80-120 blocks away, or into a cave).");
        json.addProperty("teleport", true);

        // Entities list
        json.addProperty("_comment_entities",
                "List of entities.(affects spawn eggs and natural spawns) " +
                        "You can add multiple objects. " +
                        "The list can be empty. " +
                        "entity = mob ID, " +
                        "nametag = name above mob, " +
                        "tradeable = allows trading(set to false if not supported).");
        // The default list holds one non-tradeable villager entry, so out of the box villagers get
        // the name and refuse trades.
        JsonArray entities = new JsonArray();

        JsonObject villager = new JsonObject();
        villager.addProperty("entity", "minecraft:villager");
        villager.addProperty("nametag", "GALRIFEN");
        villager.addProperty("tradeable", false);
        entities.add(villager);

        json.add("entities", entities);

        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(json, writer);
        }

        System.out.println("[GALRIFEN] Default config created: " + file.getAbsolutePath());
    }

    /**
     * Linear scan by full ID string such as "minecraft:villager"; with duplicate IDs the first
     * entry wins, and null means no entry matches.
     */
    public static EntityEntry getEntry(String entity) {
        for (EntityEntry entry : entries) {
            if (entry.entity.equals(entity)) return entry;
        }
        return null;
    }

}
