/*
 * Runs one tick of a behavior in which a villager with a player within 50 blocks looks for a
 * nearby door, walks to it and breaks it. The ActiveBehavior passed in carries the state between
 * ticks: searchTime counts the ticks spent searching, and timeLeft is set to 0 once a door is
 * destroyed or after 600 counted ticks.
 */
package com.galrifen.villagers.events.behaviors;

import com.galrifen.villagers.events.ActiveBehavior;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.DoorBlock;

public class BreakDoorBehavior {

    public static void tick(ServerLevel level, Villager villager, ActiveBehavior behavior) {

        Player player = level.getNearestPlayer(villager, 50);

        // With no player in range, searchTime does not advance, so the time limit counts only
        // ticks that have a player near.
        if (player == null) return;

        // The count rises before the check, so the 601st counted tick is the one that gives up.
        behavior.searchTime++;

        // give up after 30 seconds
        if (behavior.searchTime > 20 * 30) {
            behavior.timeLeft = 0;
            return;
        }

        BlockPos origin = villager.blockPosition();

        // This scans a 17 by 17 by 17 cube, 4913 positions, with x outermost. The first door in
        // that order wins, not the closest one.
        for (int dx = -8; dx <= 8; dx++) {
            for (int dy = -8; dy <= 8; dy++) {
                for (int dz = -8; dz <= 8; dz++) {

                    BlockPos pos = origin.offset(dx, dy, dz);

                    if (!(level.getBlockState(pos).getBlock() instanceof DoorBlock)) continue;

                    // close enough, break it
                    if (origin.closerThan(pos, 2)) {
                        level.destroyBlock(pos, true);
                        behavior.timeLeft = 0;
                        return;
                    }

                    // The villager walks at speed 0.9 toward the first door found. The next tick
                    // rescans from its new block until a door is within reach.
                    villager.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(), 0.9);
                    return;
                }
            }
        }
    }
}
