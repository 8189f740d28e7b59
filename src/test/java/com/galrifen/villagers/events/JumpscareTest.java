/*
 * Checks the JUMPSCARE behaviour end to end. On the server the player hears one of the jumpscare
 * sounds and, with teleport on, is moved. On the client a full-width image is drawn and is cleared
 * after 30 client ticks. scare sets up the world and keeps the server in a static field, so a test
 * can tick it afterwards.
 */
package com.galrifen.villagers.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrifen.TestGame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class JumpscareTest {

    /**
     * Holds the server created by the latest scare call, which the tests keep ticking.
     */
    private static MinecraftServer server;

    // Stone ground all around, a player and a villager 2 blocks away that starts a jumpscare; the server ticks once.
    private static ServerPlayer scare(String options) throws Exception {
        // options is spliced in before the entity list, so it must end with a comma, as in
        // "'teleport': true,".
        server = TestGame.start("{'aggresiveMode': false, " + options + " 'entities': []}");
        // Lays a stone floor at y 63, from -130 to 130 on both axes, under the player at y 64; it
        // reaches past the 121-block distance the teleport test accepts.
        for (int x = -130; x <= 130; x++) {
            for (int z = -130; z <= 130; z++) server.overworld().setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
        }
        ServerPlayer player = TestGame.player(server);
        Villager villager = TestGame.villager(server, 2.5, 0.5);
        // The behaviour is inserted directly, so the single tick below is what fires the
        // jumpscare.
        TestGame.behaviors().put(villager.getUUID(), new ActiveBehavior(villager, BehaviorType.JUMPSCARE, 4800));
        TestGame.tick(server, 1);
        return player;
    }

    @Test
    void theClientShowsTheImageWithASoundAndThePlayerIsTeleported() throws Exception {
        Minecraft client = Minecraft.getInstance();
        // A fixed scaled window of 320 by 240 makes the blit sizes checked below deterministic.
        client.getWindow().guiScaledWidth = 320;
        client.getWindow().guiScaledHeight = 240;
        ServerPlayer player = scare("'teleport': true,");
        Vec3 start = player.position();

        // The sound must be one of the ids galrifen:jumpscare1 to galrifen:jumpscare5.
        assertTrue(player.sounds.stream().anyMatch(sound -> sound.location().toString().matches("galrifen:jumpscare[1-5]")));
        // The first blit of the frame is the image: it spans the full 320-wide screen and draws a
        // 960-wide source region starting at u 160.
        GuiGraphics.Blit blit = client.renderFrame().blits.get(0);
        assertEquals("galrifen:textures/gui/jumpscare/jumpscare10.png", blit.texture().toString());
        assertEquals(320, blit.width());
        assertEquals(960, blit.regionWidth());
        assertEquals(160f, blit.u());
        // After 30 client ticks nothing is drawn any more.
        for (int i = 0; i < 30; i++) client.tick();
        assertTrue(client.renderFrame().blits.isEmpty());

        // Distance is measured on x and z only, ignoring height, and must land between 79 and 121
        // blocks after 23 more ticks.
        TestGame.tick(server, 23);
        double moved = Math.hypot(player.getX() - start.x, player.getZ() - start.z);
        assertTrue(moved >= 79 && moved <= 121, "moved " + moved);
    }

    @Test
    void withTeleportOffThePlayerStays() throws Exception {
        ServerPlayer player = scare("'teleport': false,");
        Vec3 start = player.position();

        TestGame.tick(server, 40);

        // With teleport off, the player has not moved at all after 40 ticks.
        assertEquals(0, player.position().distanceTo(start));
    }
}
