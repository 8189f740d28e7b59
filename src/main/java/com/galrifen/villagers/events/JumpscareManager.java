/*
 * Holds jumpscare state on both sides. On the server a map keyed by player UUID holds at most one
 * JumpscareData per player, and tick counts each up, may teleport the player at tick 24 and drops
 * the entry at tick 30. On the client, static fields hold a single overlay that startClient opens
 * for 30 calls to tickClient while playing a random sound, and that the getters expose. Teleports
 * try either a random surface spot or an underground air pocket around the player.
 */
package com.galrifen.villagers.events;

import com.galrifen.Config;
import com.galrifen.ModSounds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;

public class JumpscareManager {

    /**
     * Keyed by player, so one villager can scare several players but each player has one jumpscare
     * at a time.
     */
    private static final Map<UUID, JumpscareData> active = new HashMap<>();

    private static boolean clientActive = false;
    /**
     * Image number used until startClient sets another.
     */
    private static int clientImage = 10;
    private static boolean clientMissingNose = false;
    private static int clientTimeLeft = 0;

    private static final Random random = new Random();

    public static boolean hasJumpscare(UUID player) {
        return active.containsKey(player);
    }

    public static void start(UUID villagerUUID, UUID playerUUID, int image, boolean missingNose) {

        // A second start for the same player is ignored while the first is active, so its image
        // and timing stay.
        if (active.containsKey(playerUUID)) return;

        JumpscareData data = new JumpscareData(villagerUUID, playerUUID, image, missingNose);

        active.put(playerUUID, data);

    }

    public static JumpscareData get(UUID player) {
        return active.get(player);
    }

    public static void remove(UUID player) {
        active.remove(player);
    }

    public static void startClient(int image, boolean missingNose) {

        // The overlay state is set before the player check, so the overlay still runs when there
        // is no local player and only the sound is skipped.
        clientImage = image;
        clientMissingNose = missingNose;

        clientTimeLeft = 30;

        clientActive = true;

        Minecraft mc = Minecraft.getInstance();

        if (mc.player == null) return;

        // Picks one of the five jumpscare sounds with equal chance.
        int sound = random.nextInt(5);

        switch (sound) {

            case 0 -> mc.player.playSound(ModSounds.JUMPSCARE1.get(), 1.0f, 1.0f);

            case 1 -> mc.player.playSound(ModSounds.JUMPSCARE2.get(), 1.0f, 1.0f);

            case 2 -> mc.player.playSound(ModSounds.JUMPSCARE3.get(), 1.0f, 1.0f);

            case 3 -> mc.player.playSound(ModSounds.JUMPSCARE4.get(), 1.0f, 1.0f);

            case 4 -> mc.player.playSound(ModSounds.JUMPSCARE5.get(), 1.0f, 1.0f);

        }

    }

    public static boolean isClientActive() {
        return clientActive;
    }

    public static int getClientImage() {
        return clientImage;
    }

    public static boolean isClientMissingNose() {
        return clientMissingNose;
    }

    public static void tickClient() {

        if (!clientActive) return;

        clientTimeLeft--;

        // After startClient the flag stays true for 30 calls; the 30th call brings the count to 0
        // and clears it.
        if (clientTimeLeft <= 0) {

            clientActive = false;
            clientTimeLeft = 0;

        }

    }

    public static void tick(ServerLevel level) {

        Iterator<Map.Entry<UUID, JumpscareData>> iterator = active.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<UUID, JumpscareData> entry = iterator.next();

            JumpscareData data = entry.getValue();

            // Ticks rise by exactly one per call, so the equality test below matches once.
            data.ticks++;

            // The teleport lands near the end of the 30-tick scare.
            if (data.ticks == 24 && !data.teleported && Config.teleport) {

                Player player = level.getPlayerByUUID(data.playerUUID);

                if (player instanceof ServerPlayer serverPlayer) {

                    teleportPlayer(level, serverPlayer);

                }

                // Marked done even when the player was not found in this level, so it is not
                // retried.
                data.teleported = true;

            }

            // Starting at 0, an entry is removed on the call that brings ticks to 30.
            if (data.ticks >= 30) {

                iterator.remove();

            }

        }

    }

    private static void teleportPlayer(ServerLevel level, ServerPlayer player) {

        // Surface and cave are chosen with even odds.
        boolean surface = level.random.nextBoolean();

        if (surface) {

            teleportSurface(level, player);

        } else {

            boolean success = teleportCave(level, player);

            if (!success) {

                // A failed cave search falls back to a surface attempt, which may itself find
                // nothing and leave the player in place.
                teleportSurface(level, player);

            } else {

                // Two points of damage, one heart, are dealt only after a cave teleport succeeded.
                player.hurt(level.damageSources().generic(), 2.0f);

            }

        }

    }

    /**
     * Tries up to 20 random columns; if none passes, the player is not moved.
     */
    private static void teleportSurface(ServerLevel level, ServerPlayer player) {

        BlockPos origin = player.blockPosition();

        for (int attempt = 0; attempt < 20; attempt++) {

            double angle = level.random.nextDouble() * Math.PI * 2;

            // Radius 80 to 120 blocks; for example angle 0 and radius 100 give x plus 100 and the
            // same z, after the int cast truncates toward zero.
            double radius = 80 + level.random.nextDouble() * 40;

            int x = origin.getX() + (int)(Math.cos(angle) * radius);
            int z = origin.getZ() + (int)(Math.sin(angle) * radius);

            // This heightmap gives the first y above the highest motion-blocking block, ignoring
            // leaves, so the feet start just above the ground.
            int y = level.getHeight(
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    x,
                    z
            );

            BlockPos feet = new BlockPos(x, y, z);

            BlockPos head = feet.above();

            BlockPos below = feet.below();

            // Requires two air blocks for the body, a full solid block to stand on, and no fluid
            // at the feet or just below.
            if (level.getBlockState(feet).isAir()
                    && level.getBlockState(head).isAir()
                    && level.getBlockState(below).isSolidRender()
                    && level.getFluidState(feet).isEmpty()
                    && level.getFluidState(below).isEmpty()) {

                // Adding 0.5 centres the player on the block.
                player.teleportTo(x + 0.5, y, z + 0.5);

                return;

            }

        }

    }

    /**
     * Returns true only after teleporting, and false after 30 columns with no spot.
     */
    private static boolean teleportCave(ServerLevel level, ServerPlayer player) {

        BlockPos origin = player.blockPosition();

        for (int attempt = 0; attempt < 30; attempt++) {

            double angle = level.random.nextDouble() * Math.PI * 2;

            // Radius 60 to 120 blocks.
            double radius = 60 + level.random.nextDouble() * 60;

            int x = origin.getX() + (int)(Math.cos(angle) * radius);
            int z = origin.getZ() + (int)(Math.sin(angle) * radius);

            int surface = level.getHeight(
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    x,
                    z
            );

            // Scans downward from 8 blocks under the surface, stopping above the world's minimum
            // height plus 5, and takes the highest pocket that passes; for example a surface of 70
            // starts the scan at y 62.
            for (int y = surface - 8; y > level.getMinY() + 5; y--) {

                BlockPos feet = new BlockPos(x, y, z);

                BlockPos head = feet.above();

                BlockPos below = feet.below();

                // Same standing test as on the surface, except that fluid is checked at head
                // height instead of below the feet.
                if (level.getBlockState(feet).isAir()
                        && level.getBlockState(head).isAir()
                        && level.getBlockState(below).isSolidRender()
                        && level.getFluidState(feet).isEmpty()
                        && level.getFluidState(head).isEmpty()) {

                    player.teleportTo(x + 0.5, y, z + 0.5);

                    return true;

                }

            }

        }

        return false;

    }

}
