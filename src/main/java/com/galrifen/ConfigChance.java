/*
 * Keeps a JSON history of nametags for each entity in the Forge config directory and holds it in
 * the static names list. load creates an empty file if none exists, reads it, and replaces the
 * list's contents. It then merges in Config.entries, adding a record for each new mob or moving a
 * changed nametag into previousNametags, and writes the merged list back. getNameEntry is the
 * lookup NameUpdater uses, so it finds nothing until load has run.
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

public class ConfigChance {
    public static List<NameEntry> names = new ArrayList<>();

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    private static final String CONFIG_NAME = "galrifen-names-mod.json";

    public static void load() {
        try {
            File configDir = FMLPaths.CONFIGDIR.get().toFile();
            File configFile = new File(configDir, CONFIG_NAME);

            // createDefault writes {"names": []}, so the reader below always has a file to open.
            if (!configFile.exists()) createDefault(configFile);

            try (FileReader reader = new FileReader(configFile)) {
                NamesConfigData data = GSON.fromJson(reader, NamesConfigData.class);
                names.clear();
                // JSON without a names array leaves the list empty instead of failing.
                if (data.names != null) names.addAll(data.names);
            }

            updateFromEntityConfig();
            // The file is rewritten on every load, even when nothing changed, so it always matches
            // the merged list.
            save(configFile);

            System.out.println("[GALRIFEN] Loaded name history: " + names.size());

        } catch (IOException e) {
            // An I/O failure is only printed, and names keeps whatever contents it had reached.
            e.printStackTrace();
        }
    }

    private static void updateFromEntityConfig() {
        for (EntityEntry entity : Config.entries) {
            NameEntry existing = find(entity.entity);

            if (existing == null) {
                names.add(new NameEntry(
                        entity.entity,
                        entity.nametag == null ? "" : entity.nametag
                ));
            } else {
                // Example: the stored name is "Bob" and the config says "Tim", so "Bob" joins
                // previousNametags and "Tim" becomes current. A null config nametag never equals
                // the stored one, so it enters here every time but only ever stores "".
                if (!existing.currentNametag.equals(entity.nametag)) {
                    // Empty names and duplicates never enter the history.
                    if (existing.currentNametag != null &&
                            !existing.currentNametag.isEmpty() &&
                            !existing.previousNametags.contains(existing.currentNametag)) {
                        existing.previousNametags.add(existing.currentNametag);
                    }
                    existing.currentNametag = entity.nametag == null ? "" : entity.nametag;
                }
            }
        }
    }

    /**
     * Linear scan that returns the first record whose mob matches exactly, or null.
     */
    private static NameEntry find(String mob) {
        for (NameEntry entry : names) {
            if (mob.equals(entry.mob)) return entry;
        }
        return null;
    }

    public static NameEntry getNameEntry(String mob) {
        for (NameEntry entry : names) {
            if (entry.mob.equals(mob)) return entry;
        }
        return null;
    }

    private static void createDefault(File file) throws IOException {
        JsonObject json = new JsonObject();
        json.add("names", new JsonArray());

        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(json, writer);
        }
    }

    private static void save(File file) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            NamesConfigData data = new NamesConfigData();
            data.names.addAll(names);
            GSON.toJson(data, writer);
        }
    }
}
