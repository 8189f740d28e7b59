/*
 * Checks each villager behaviour on its own. A test places an ActiveBehavior for a fresh villager
 * straight into VillagerBehaviorManager's active map through TestGame.behaviors, which skips the
 * manager's random choice. It then ticks the server and inspects the world, the player or the
 * villager. A new server with the QUIET config and a player at (0.5, 64, 0.5) is made before each
 * test.
 */
package com.galrifen.villagers.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrifen.TestGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BehaviorsTest {

    /**
     * Reassigned by startGame before every test, so no state carries over between tests.
     */
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void startGame() throws Exception {
        server = TestGame.start(TestGame.QUIET);
        level = server.overworld();
        player = TestGame.player(server);
    }

    // A villager at (x, 64, z) that runs the behaviour, through the server's ticks.
    private Villager run(BehaviorType type, double x, double z, int ticks) throws Exception {
        Villager villager = TestGame.villager(server, x, z);
        // Putting the behaviour into the map directly means it runs from the next tick.
        TestGame.behaviors().put(villager.getUUID(), new ActiveBehavior(villager, type, 2400));
        TestGame.tick(server, ticks);
        return villager;
    }

    @Test
    void followWalksToThePlayerThenActs() throws Exception {
        // The villager starts 10 blocks east of the player and must end within 2 blocks.
        Villager villager = run(BehaviorType.FOLLOW, 10.5, 0.5, 100);

        assertTrue(villager.distanceTo(player) <= 2);
        // Any one outcome counts: the player was hurt, a sound was played in the level, or the
        // behaviour has been marked repeating.
        assertTrue(player.getHealth() < 20 || !level.sounds.isEmpty() || TestGame.behaviors().get(villager.getUUID()).repeating);
    }

    @Test
    void fleeRunsFromAPlayerWhoComesClose() throws Exception {
        // Starting 3 blocks away, the villager must end more than 10 blocks from the player.
        assertTrue(run(BehaviorType.FLEE, 3.5, 0.5, 100).distanceTo(player) > 10);
    }

    @Test
    void particlesSmokeForThreeSeconds() throws Exception {
        Villager villager = run(BehaviorType.PARTICLES, 3.5, 0.5, 100);

        // After 100 ticks, exactly 60 * 5 = 300 particles must have been spawned, all of them
        // large smoke, and the behaviour must have ended.
        assertEquals(60 * 5, level.particles.size());
        assertTrue(level.particles.stream().allMatch("minecraft:large_smoke"::equals));
        assertFalse(TestGame.behaviors().containsKey(villager.getUUID()));
    }

    @Test
    void breakDoorWalksToANearDoorAndBreaksIt() throws Exception {
        // The door is about 4.5 blocks from the villager at (0.5, 64, 3.5).
        BlockPos door = new BlockPos(5, 64, 3);
        level.setBlockAndUpdate(door, Blocks.OAK_DOOR.defaultBlockState());

        run(BehaviorType.BREAK_DOOR, 0.5, 3.5, 100);

        assertTrue(level.getBlockState(door).isAir());
    }

    @Test
    void breakDoorGivesUpAfterThirtySecondsWithoutADoor() throws Exception {
        // Stone is placed next to the villager, with no door anywhere, so the test can also check
        // that nothing but doors is broken.
        BlockPos stone = new BlockPos(1, 64, 3);
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());

        // 20 * 30 + 5 = 605 ticks: five ticks past thirty seconds at 20 ticks a second, by which
        // time the behaviour must have been dropped.
        Villager villager = run(BehaviorType.BREAK_DOOR, 0.5, 3.5, 20 * 30 + 5);

        assertFalse(TestGame.behaviors().containsKey(villager.getUUID()));
        assertEquals(Blocks.STONE, level.getBlockState(stone).getBlock());
    }

    @Test
    void rainStartsRainAndHurtsTheVillager() throws Exception {
        // A single tick must be enough both to start the rain and to hurt the villager.
        Villager villager = run(BehaviorType.RAIN, 3.5, 0.5, 1);

        assertTrue(level.isRaining());
        assertTrue(villager.getHealth() < 20);
    }

    @Test
    void chatSendsThePlayerOneLine() throws Exception {
        run(BehaviorType.CHAT, 3.5, 0.5, 100);

        assertEquals(1, player.messages.size());
        // The line must start with "[Villager] " or "[GALRIFEN] " and carry some text after it.
        assertTrue(player.messages.get(0).matches("\\[(Villager|GALRIFEN)] .+"));
    }

    @Test
    void giftDropsOneToThreeValuables() throws Exception {
        Villager villager = run(BehaviorType.GIFT, 3.5, 0.5, 100);

        // Between one and three stacks, each a golden apple, an emerald or a diamond.
        assertTrue(villager.dropped.size() >= 1 && villager.dropped.size() <= 3);
        assertTrue(villager.dropped.stream().allMatch(stack -> List.of(Items.GOLDEN_APPLE, Items.EMERALD, Items.DIAMOND).contains(stack.item())));
    }

    @Test
    void jumpscaresOffNeverStartsAJumpscare() throws Exception {
        // Only the config file changes here; the villagers below use the server field set by
        // startGame.
        TestGame.start("{'aggresiveMode': false, 'jumpscares': false, 'entities': []}");
        List<BehaviorType> started = new ArrayList<>();
        // startBehavior may start nothing for a given villager, so only the behaviours it did
        // start are collected; at least 51 of 200 must start to make the missing jumpscare
        // meaningful.
        for (int i = 0; i < 200; i++) {
            Villager villager = TestGame.villager(server, 1000, 1000);
            VillagerBehaviorManager.startBehavior(villager);
            ActiveBehavior behavior = TestGame.behaviors().get(villager.getUUID());
            if (behavior != null) started.add(behavior.type);
        }

        assertTrue(started.size() > 50);
        assertFalse(started.contains(BehaviorType.JUMPSCARE));
    }
}
