/*
 * Runs at most one timed behavior per villager. startBehavior rolls whether to start one, picks a
 * type and stores an ActiveBehavior with that type's duration; tick then runs each stored behavior
 * once per call through BehaviorExecutor and drops it when its time runs out or its villager is
 * gone.
 */
package com.galrifen.villagers.events;

import com.galrifen.Config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;

public class VillagerBehaviorManager {

    private static final Random random = new Random();

    /**
     * Keyed by villager UUID; each entry also holds the Villager object itself.
     */
    private static final Map<UUID, ActiveBehavior> active = new HashMap<>();

    private static int timer = 0;

    public static void tick(ServerLevel level) {

        Iterator<Map.Entry<UUID, ActiveBehavior>> iterator = active.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<UUID, ActiveBehavior> entry = iterator.next();

            ActiveBehavior behavior = entry.getValue();

            Villager villager = behavior.villager;

            // Dead or missing villagers are dropped before their behavior runs.
            if (villager == null || !villager.isAlive()) {

                iterator.remove();
                continue;
            }

            BehaviorExecutor.tick(level, villager, behavior);

            // Counting down after the run means a duration of 2400 gives 2400 runs.
            behavior.timeLeft--;

            if (behavior.timeLeft <= 0) {

                iterator.remove();

            }

        }

    }

    public static void startBehavior(Villager villager) {

        UUID uuid = villager.getUUID();

        // A villager that already has a behavior keeps it.
        if (active.containsKey(uuid)) return;

        // Thirty-five percent of calls start nothing.
        if (Math.random() < 0.35) return;

        BehaviorType type;

        // Reroll until the picked behavior is allowed by the config
        while (true) {

            // With jumpscares off, JUMPSCARE is rerolled, leaving each of the other seven types a
            // one in seven chance.
            type = BehaviorType.values()[random.nextInt(BehaviorType.values().length)];

            if (type != BehaviorType.JUMPSCARE || Config.jumpscares) break;

        }

        // This default is overwritten by the switch below, which covers all eight types.
        int duration = 2400;

        switch (type) {

            case FOLLOW -> duration = 2400;
            case FLEE -> duration = 2400;
            case PARTICLES -> duration = 3600;
            // For example BREAK_DOOR lasts 1200 ticks, one minute at 20 ticks per second.
            case BREAK_DOOR -> duration = 1200;
            case RAIN -> duration = 2400;
            case CHAT -> duration = 2400;
            case JUMPSCARE -> duration = 4800;
            case GIFT -> duration = 1800;

        }

        active.put(uuid, new ActiveBehavior(villager, type, duration));
    }

}
