/*
 * Puffs large smoke around the villager for 60 calls that find a player within 7 blocks, then
 * zeroes timeLeft on the next such call.
 */
package com.galrifen.villagers.events.behaviors;

import com.galrifen.villagers.events.ActiveBehavior;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class ParticleBehavior {

    public static void tick(ServerLevel level, Villager villager, ActiveBehavior behavior) {

        Player player = level.getNearestPlayer(villager, 50);

        if (player == null) return;

        if (villager.distanceTo(player) > 7) return;

        if (!behavior.triggered) {

            behavior.triggered = true;
            behavior.particleTime = 60; // 3 seconds
        }

        // particleTime only falls on calls that pass the range checks, so the effect pauses while
        // the player is away and resumes when they return.
        if (behavior.particleTime > 0) {

            for (int i = 0; i < 5; i++) {
                // Offsets of ±0.5 horizontally and 0 to 2 upward spread the five puffs over the
                // villager's body, each with a small extra spread and speed.
                level.sendParticles(
                        ParticleTypes.LARGE_SMOKE,
                        villager.getX() + (level.random.nextDouble() - 0.5),
                        villager.getY() + level.random.nextDouble() * 2,
                        villager.getZ() + (level.random.nextDouble() - 0.5),
                        1,
                        0.1,
                        0.5,
                        0.1,
                        0.01
                );
            }

            behavior.particleTime--;

        } else {

            behavior.timeLeft = 0;
        }
    }
}
