// The game's part, and no more: loads the mod through the stand-in loader, builds a small world around one player and plays it.
package com.galrifen.example;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

public class Example {

    // Argument: the number of in-game days to play (24,000 ticks each), 1 by default.
    public static void main(String[] args) {
        // Integer.parseInt throws NumberFormatException on a non-numeric argument, so a bad
        // argument ends the run before any mod loads; 0 or a negative number plays no ticks.
        int days = args.length > 0 ? Integer.parseInt(args[0]) : 1;

        // Mods load first so that their subscribers are on both buses before startServer posts the
        // starting event and before any entity joins the level.
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        server.startServer();
        ServerLevel level = server.overworld();

        // flat stone ground, with a door among the villagers
        for (int x = -130; x <= 130; x++) {
            // This lays stone at y 63 from -130 to 130 on x and z, 261 by 261 blocks, so the
            // entities set at y 64 below stand on it.
            for (int z = -130; z <= 130; z++) level.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
        }
        // The door lies within the ±8 box that BreakDoorBehavior searches from each villager; from
        // the third villager's block, 6 64 -2, it is 2 blocks away along z.
        level.setBlockAndUpdate(new BlockPos(6, 64, -4), Blocks.OAK_DOOR.defaultBlockState());

        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.setPos(0.5, 64, 0.5);
        server.getPlayerList().placeNewPlayer(player);

        Villager first = null;
        for (int i = 0; i < 3; i++) {
            Villager villager = new Villager(EntityType.VILLAGER, level);
            // i = 0, 1 and 2 give 2.5 2.5, 4.5 0.5 and 6.5 -1.5, a diagonal line.
            villager.setPos(2.5 + 2 * i, 64, 2.5 - 2 * i);
            level.addFreshEntity(villager);
            if (first == null) first = villager;
        }
        WanderingTrader trader = new WanderingTrader(EntityType.WANDERING_TRADER, level);
        trader.setPos(-3.5, 64, 2.5);
        level.addFreshEntity(trader);
        for (Entity entity : level.getAllEntities()) System.out.println("[example] " + entity);

        // The player clicks the same villager plainly, then while sneaking, then clicks the trader
        // plainly. Each click posts an interact event and prints its outcome.
        player.interactOn(first);
        player.setShiftKeyDown(true);
        player.interactOn(first);
        player.setShiftKeyDown(false);
        player.interactOn(trader);

        Minecraft client = Minecraft.getInstance();
        // Each iteration is one tick: the server ticks, then the client ticks and renders a frame.
        // There are days × 24000 iterations, so 1 day gives 24000.
        for (int tick = 0; tick < days * 24000; tick++) {
            server.tickServer();
            client.tick();
            client.renderFrame();
        }
        System.out.println("[example] After " + days + " day(s): " + player + ", health " + player.getHealth());
    }
}
