/*
 * Drops one to three random valuables at the villager's position once a player comes within 7
 * blocks, then zeroes timeLeft.
 */
package com.galrifen.villagers.events.behaviors;

import com.galrifen.villagers.events.ActiveBehavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class GiftBehavior {

    public static void tick(ServerLevel level, Villager villager, ActiveBehavior behavior) {

        Player player = level.getNearestPlayer(villager, 50);

        if (player == null) return;

        if (villager.distanceTo(player) > 7) return;

        // triggered makes the drop happen only once, even if this is called again before the
        // behavior is removed.
        if (behavior.triggered) return;

        behavior.triggered = true;

        // nextInt(3) gives 0 to 2, so amount is 1 to 3. Each item then rolls separately, and a
        // roll of 2 falls to the default diamond.
        int amount = 1 + level.random.nextInt(3);

        for (int i = 0; i < amount; i++) {

            int roll = level.random.nextInt(3);

            ItemStack item = switch (roll) {

                case 0 -> new ItemStack(Items.GOLDEN_APPLE);

                case 1 -> new ItemStack(Items.EMERALD);

                default -> new ItemStack(Items.DIAMOND);
            };

            villager.spawnAtLocation(level, item);
        }

        behavior.timeLeft = 0;
    }
}
