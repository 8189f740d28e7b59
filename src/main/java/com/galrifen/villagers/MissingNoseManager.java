/*
 * Tracks which villager UUIDs currently have no nose, each with a tick countdown, set by a coin
 * flip in applyMissingNose or directly by addClientNose and counted down by tick.
 */
package com.galrifen.villagers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class MissingNoseManager {

    private static final Map<UUID, Integer> missingNoses = new HashMap<>();

    public static boolean applyMissingNose(UUID villager) {
        // Half of calls return false and change nothing; a success stores 1800 ticks, replacing
        // any earlier countdown.
        if (Math.random() < 0.5) return false;
        int duration = 1800;
        missingNoses.put(villager, duration);
        return true;
    }

    public static void addClientNose(UUID villager, int time) {
        missingNoses.put(villager, time);
    }

    public static boolean hasMissingNose(UUID villager) {
        return missingNoses.containsKey(villager);
    }

    public static void tick() {
        Iterator<Map.Entry<UUID, Integer>> it = missingNoses.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            int time = entry.getValue() - 1;
            if (time <= 0) {
                it.remove();
            } else {
                // Integer values are immutable, so the lowered count has to be written back
                // through the entry.
                entry.setValue(time);
            }
        }
    }

}
