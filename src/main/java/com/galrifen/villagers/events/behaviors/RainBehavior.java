/*
 * Once a player comes within 7 blocks, starts one minute of rain without thunder and deals 2
 * damage to the villager.
 */
package com.galrifen.villagers.events.behaviors;

import com.galrifen.villagers.events.ActiveBehavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class RainBehavior {

    public static void tick(ServerLevel level, Villager villager, ActiveBehavior behavior) {

        Player player = level.getNearestPlayer(villager, 50);

        if (player == null) return;

        if (villager.distanceTo(player) > 7) return;

        if (behavior.triggered) return;

        behavior.triggered = true;

        // start rain
        level.setWeatherParameters(0, 20 * 60, true, false);

        // hurt villager slightly
        villager.hurt(level.damageSources().generic(), 2.0f);

        behavior.timeLeft = 0;
    }
}
