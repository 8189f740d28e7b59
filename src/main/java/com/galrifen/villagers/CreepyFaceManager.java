/*
 * Keeps a map from villager UUID to a creepy face number and a tick countdown. Entries come either
 * from a random roll in applyCreepyFace or directly from addClientFace, and tick counts them down
 * and removes them.
 */
package com.galrifen.villagers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class CreepyFaceManager {

    private static final Random random = new Random();

    private static final Map<UUID, CreepyData> creepyFaces = new HashMap<>();

    /**
     * Half of calls return null and store nothing; otherwise the face is 1 to 10 and lasts 1800
     * calls to tick, replacing any existing entry.
     */
    public static CreepyData applyCreepyFace(UUID villager) {
        if (Math.random() < 0.50) return null;
        int face = 1 + random.nextInt(10);
        int duration = 1800;
        CreepyData data = new CreepyData(face, duration);
        creepyFaces.put(villager, data);
        return data;
    }

    public static void addClientFace(UUID villager, int face, int time) {
        creepyFaces.put(villager, new CreepyData(face, time));
    }

    public static boolean hasCreepyFace(UUID villager) {
        return creepyFaces.containsKey(villager);
    }

    /**
     * Returns 1 when the villager has no entry.
     */
    public static int getFace(UUID villager) {
        CreepyData data = creepyFaces.get(villager);
        return data == null ? 1 : data.face;
    }

    public static void tick() {
        Iterator<Map.Entry<UUID, CreepyData>> it = creepyFaces.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, CreepyData> entry = it.next();
            // CreepyData is mutable, so the count drops in place; an entry stored with 1800 is
            // removed on the 1800th call, and one with 0 or less on the next call.
            entry.getValue().timeLeft--;
            if (entry.getValue().timeLeft <= 0) {
                it.remove();
            }
        }
    }

}
