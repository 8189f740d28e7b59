/*
 * Checks the client's drawing of a creepy face and a missing nose. Packets are sent on
 * ModNetwork.CHANNEL to the players tracking one villager, and the texture of each render type the
 * client asks the buffer for is read back. The overlays stay until the duration in the packets
 * runs out.
 */
package com.galrifen.villagers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrifen.TestGame;
import com.galrifen.network.CreepyFacePacket;
import com.galrifen.network.MissingNosePacket;
import com.galrifen.network.ModNetwork;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class RenderTest {

    /**
     * Renders one villager and lists, in request order, the texture ids of the render types its
     * layers asked the buffer for.
     */
    private static List<String> textures(Villager villager) {
        return Minecraft.getInstance().render(villager).renderTypes.stream().map(RenderType::texture).map(Object::toString).toList();
    }

    @Test
    void aCreepyFaceAndAMissingNoseAreDrawnUntilTheyExpire() throws Exception {
        MinecraftServer server = TestGame.start(TestGame.QUIET);
        TestGame.player(server);
        Villager creepy = TestGame.villager(server, 3, 0);
        Villager plain = TestGame.villager(server, -3, 0);

        // Face number 7 for 1800 ticks, which is 90 seconds at 20 ticks a second; the nose packet
        // uses the same duration.
        ModNetwork.CHANNEL.send(new CreepyFacePacket(creepy.getUUID(), 7, 1800), PacketDistributor.TRACKING_ENTITY.with(creepy));
        ModNetwork.CHANNEL.send(new MissingNosePacket(creepy.getUUID(), 1800), PacketDistributor.TRACKING_ENTITY.with(creepy));

        // The face layer is requested before the nose layer, so the order of this list is checked
        // too.
        assertEquals(List.of("galrifen:textures/entity/villager/villager-face7.png", "galrifen:textures/entity/villager/no_nose.png"), textures(creepy));
        // A villager that got no packets draws no extra layers.
        assertTrue(textures(plain).isEmpty());
        // After the 1800 ticks both overlays are gone.
        TestGame.tick(server, 1800);
        assertTrue(textures(creepy).isEmpty());
    }
}
