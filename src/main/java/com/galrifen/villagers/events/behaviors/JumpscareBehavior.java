/*
 * Picks a living player within 5 blocks who has no jumpscare running and records a jumpscare for
 * that villager and player in JumpscareManager. It then sends that player alone a packet carrying
 * the villager's face image id and missing-nose flag. The face and the nose come from per-villager
 * state kept by CreepyFaceManager and MissingNoseManager.
 */
package com.galrifen.villagers.events.behaviors;

import com.galrifen.network.JumpscarePacket;
import com.galrifen.network.ModNetwork;
import com.galrifen.villagers.CreepyFaceManager;
import com.galrifen.villagers.MissingNoseManager;
import com.galrifen.villagers.events.ActiveBehavior;
import com.galrifen.villagers.events.JumpscareManager;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.network.PacketDistributor;

public class JumpscareBehavior {

    public static void tick(
            ServerLevel level,
            Villager villager,
            ActiveBehavior behavior
    ) {

        // The inflated bounding box only narrows the entity search. The squared-distance test
        // against 25 keeps only players within a 5-block radius.
        List<ServerPlayer> players =
                level.getEntitiesOfClass(
                        ServerPlayer.class,
                        villager.getBoundingBox().inflate(5),
                        p -> p.isAlive()
                                && villager.distanceToSqr(p) <= 5 * 5
                );

        if (players.isEmpty()) return;

        ServerPlayer target = null;

        for (ServerPlayer p : players) {

            if (JumpscareManager.hasJumpscare(p.getUUID())) continue;

            target = p;
            break;
        }

        // When every nearby player already has a jumpscare, this returns without zeroing timeLeft,
        // so the behavior tries again on the next call.
        if (target == null) return;

        UUID villagerId =
                villager.getUUID();

        int imageId;

        if (CreepyFaceManager.hasCreepyFace(villagerId)) {

            imageId =
                    CreepyFaceManager.getFace(
                            villagerId
                    );

        } else {

            // A villager without a stored face falls back to image id 10.
            imageId = 10;
        }

        boolean missingNose =
                MissingNoseManager.hasMissingNose(
                        villagerId
                );

        // The jumpscare is recorded before the send, so the hasJumpscare check above skips this
        // player on later calls.
        JumpscareManager.start(
                villagerId,
                target.getUUID(),
                imageId,
                missingNose
        );

        ModNetwork.CHANNEL.send(

                new JumpscarePacket(
                        imageId,
                        missingNose
                ),

                PacketDistributor
                        .PLAYER
                        .with(
                                target
                        )
        );

        behavior.timeLeft = 0;
    }
}
