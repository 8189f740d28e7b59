/*
 * Makes a villager run from the nearest player for up to two minutes, aiming 10 blocks directly
 * away each time its previous path finishes.
 */
package com.galrifen.villagers.events.behaviors;

import com.galrifen.villagers.events.ActiveBehavior;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class FleeBehavior {

    public static void tick(ServerLevel level, Villager villager, ActiveBehavior behavior) {

        Player player = level.getNearestPlayer(villager, 50);

        if (player == null) return;

        // Counts only calls that find a player within 50 blocks, and counts them before the
        // 7-block check. Time spent with the player farther away still uses up the 2400-tick limit
        // (20 per second times 120).
        behavior.fleeCooldown++;

        // give up after 2 minutes
        if (behavior.fleeCooldown > 20 * 120) {
            behavior.timeLeft = 0;
            return;
        }

        // must be close to start
        if (villager.distanceTo(player) > 7) return;

        // start fleeing, and pick a new spot whenever the last path is finished
        if (!behavior.triggered || villager.getNavigation().isDone()) {

            behavior.triggered = true;

            Vec3 dir = villager.position()
                    .subtract(player.position())
                    .normalize();

            // Only the horizontal direction is scaled and the villager's height is kept: a
            // villager at (5,64,0) and a player at (0,64,0) give dir (1,0,0) and target (15,64,0).
            Vec3 target = villager.position().add(dir.x * 10.0, 0.0, dir.z * 10.0);
            BlockPos targetPos = BlockPos.containing(target);

            villager.getNavigation().moveTo(
                    targetPos.getX(),
                    targetPos.getY(),
                    targetPos.getZ(),
                    0.9
            );
        }
    }
}
