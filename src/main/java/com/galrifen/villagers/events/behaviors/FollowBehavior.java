/*
 * Runs a small state machine in which a villager walks to one locked-on player. On first reaching
 * within 2 blocks it picks one of four outcomes: an attack mode limited to 3 minutes, a single
 * 6-point hit, a loud sound, or 2 or 3 repeat approaches spaced 10 seconds apart. tick does the
 * walking and per-tick bookkeeping, and reachedPlayer chooses the outcome by setting flags on the
 * shared ActiveBehavior that later ticks read.
 */
package com.galrifen.villagers.events.behaviors;

import com.galrifen.villagers.events.ActiveBehavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class FollowBehavior {

    /**
     * The timers are updated before any early return, so the attack limit and the cooldown keep
     * counting down on every call.
     */
    public static void tick(ServerLevel level, Villager villager, ActiveBehavior behavior) {

        // aggressive mode countdown
        if (behavior.aggressiveFollow) {
            behavior.attackDuration--;
            if (behavior.attackDuration <= 0) {
                behavior.timeLeft = 0;
                return;
            }
        }

        if (behavior.attackCooldown > 0) behavior.attackCooldown--;

        // repeat logic delay
        if (behavior.repeatDelay > 0) {
            behavior.repeatDelay--;
            return;
        }

        if (behavior.repeating && behavior.repeatCount <= 0) {
            behavior.repeating = false;
            behavior.timeLeft = 0;
            return;
        }

        // find player
        if (behavior.targetPlayer == null) {
            Player nearest = level.getNearestPlayer(villager, 50);
            if (nearest == null) return;
            // The UUID is stored rather than the player, so later calls chase the same player. If
            // that player is no longer found in this level, the behavior ends instead of switching
            // target.
            behavior.targetPlayer = nearest.getUUID();
        }

        Player player = level.getPlayerByUUID(behavior.targetPlayer);

        if (player == null) {
            behavior.timeLeft = 0;
            return;
        }

        // follow
        villager.getNavigation().moveTo(player, 0.9);

        // reached player
        if (villager.distanceTo(player) <= 2.0f) {

            // already aggressive → attack instead
            if (behavior.aggressiveFollow) {

                // A cooldown of 20 limits hits to one per 20 calls, about one second at 20 ticks
                // per second.
                if (behavior.attackCooldown <= 0) {
                    player.hurt(level.damageSources().mobAttack(villager), 6.0f);
                    behavior.attackCooldown = 20; // 1 sec
                }

                return;
            }

            // first time reaching player → random action
            if (!behavior.repeating) {
                // Each outcome chosen there either sets a mode flag or zeroes timeLeft, so this
                // branch does not run twice for the same behavior.
                reachedPlayer(level, villager, player, behavior);
            } else {
                // repeated follow logic
                behavior.repeatCount--;

                // With repeatCount 2, the first arrival after a delay leaves 1 and waits 200
                // ticks. The second arrival leaves 0 and ends the behavior.
                if (behavior.repeatCount <= 0) {
                    behavior.repeating = false;
                    behavior.timeLeft = 0;
                } else {
                    behavior.repeatDelay = 200; // wait 10 sec
                    behavior.reached = false;
                }
            }
        }
    }

    private static void reachedPlayer(ServerLevel level, Villager villager, Player player, ActiveBehavior behavior) {

        // nextInt(4) yields 0 to 3, making each case below equally likely.
        int choice = level.random.nextInt(4); // 4 options

        switch (choice) {

            case 0 -> {
                // AGGRESSIVE MODE
                behavior.aggressiveFollow = true;
                behavior.attackDuration = 20 * 180; // 3 min
                behavior.attackCooldown = 0;
            }

            case 1 -> {
                // hurt player once
                player.hurt(level.damageSources().generic(), 6.0f);
                behavior.timeLeft = 0;
            }

            case 2 -> {
                // play sound
                playRandomSound(level, villager);
                behavior.timeLeft = 0;
            }

            case 3 -> {
                // repeat follow
                behavior.repeating = true;
                behavior.repeatCount = 2 + level.random.nextInt(2); // 2–3 times
                behavior.repeatDelay = 200; // wait 10 sec before next follow
            }
        }
    }

    /**
     * Plays one of five sounds at the villager with a null source player, so every player in
     * hearing range hears it, all at pitch 0.5.
     */
    private static void playRandomSound(ServerLevel level, Villager villager) {

        int s = level.random.nextInt(5);

        switch (s) {

            // AMBIENT_CAVE is held as a holder, hence value(). The other sounds are passed
            // directly.
            case 0 -> level.playSound(
                    null,
                    villager.blockPosition(),
                    SoundEvents.AMBIENT_CAVE.value(),
                    SoundSource.HOSTILE,
                    1.0f, 0.5f
            );

            case 1 -> level.playSound(
                    null,
                    villager.blockPosition(),
                    SoundEvents.GHAST_SHOOT,
                    SoundSource.HOSTILE,
                    1.0f, 0.5f
            );

            case 2 -> level.playSound(
                    null,
                    villager.blockPosition(),
                    SoundEvents.LIGHTNING_BOLT_THUNDER,
                    SoundSource.HOSTILE,
                    1.0f, 0.5f
            );

            case 3 -> level.playSound(
                    null,
                    villager.blockPosition(),
                    SoundEvents.WARDEN_SONIC_BOOM,
                    SoundSource.HOSTILE,
                    1.0f, 0.5f
            );

            case 4 -> level.playSound(
                    null,
                    villager.blockPosition(),
                    SoundEvents.ENDERMAN_SCREAM,
                    SoundSource.HOSTILE,
                    1.0f, 0.5f
            );
        }
    }
}
