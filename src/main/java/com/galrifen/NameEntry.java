/*
 * Holds one entity type's nametag record for the JSON history, and the empty constructor lets Gson
 * build it. NameUpdater matches against previousNametags to find stale names.
 */
package com.galrifen;

import java.util.ArrayList;
import java.util.List;

public class NameEntry {
    public String mob;
    public String currentNametag; // nametag that the entity is supposed to have
    public List<String> previousNametags = new ArrayList<>();

    public NameEntry() {}

    public NameEntry(String mob, String currentNametag) {
        this.mob = mob;
        this.currentNametag = currentNametag;
        this.previousNametags = new ArrayList<>();
    }
}
