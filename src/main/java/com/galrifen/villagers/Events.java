/*
 * Forge event handlers that drive the villager effects. Each server tick end advances every
 * manager, and in aggressive mode, once the timer passes 24000, picks a named villager near a
 * random player, rolls a missing nose and a creepy face for it, sends each roll that succeeded to
 * players tracking that villager, and asks for a behavior. Client ticks count down the jumpscare
 * overlay, and right-clicking an affected villager on the server is refused.
 */
package com.galrifen.villagers;

import com.galrifen.Config;
import com.galrifen.ConfigChance;
import com.galrifen.EntityEntry;
import com.galrifen.NameEntry;
import com.galrifen.network.CreepyFacePacket;
import com.galrifen.network.MissingNosePacket;
import com.galrifen.network.ModNetwork;
import com.galrifen.villagers.events.JumpscareManager;
import com.galrifen.villagers.events.VillagerBehaviorManager;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "galrifen")
public class Events {

    /**
     * Shared randomness for the timer step and the player and villager picks.
     */
    public static Random random = new Random();

    private static int timer = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        // Only the END phase runs, so each manager ticks once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Adds 1 or 2 per tick, so 24000 is reached after 12000 to 24000 ticks, about 16000 on
        // average.
        timer += 1 + random.nextInt(2);

        CreepyFaceManager.tick();
        MissingNoseManager.tick();
        // Both managers are handed the overworld level.
        VillagerBehaviorManager.tick(event.getServer().overworld());
        JumpscareManager.tick(event.getServer().overworld());

        // The timer keeps counting while aggressive mode is off, so turning it on after a long
        // wait can fire the event on the next tick.
        if (!Config.aggresiveMode) return;

          if (timer >= 24000) {

            timer = 0;

            List<ServerPlayer> players = event.getServer().getPlayerList().getPlayers();

            if (players.isEmpty()) return;

            // Up to five tries, never more than there are players; picks are random with
            // replacement, so one player can come up twice.
            int maxAttempts = Math.min(5, players.size());

            for (int i = 0; i < maxAttempts; i++) {

                ServerPlayer player = players.get(random.nextInt(players.size()));

                // Searches a box grown 32 blocks in every direction around the player's bounding
                // box.
                List<Villager> villagers = player.level().getEntitiesOfClass(
                        Villager.class,
                        player.getBoundingBox().inflate(32)
                );

                // Keeps only villagers whose entity type has a Config entry and whose custom name
                // equals the current villager nametag from ConfigChance, or one of its previous
                // nametags when Config.oldNames is on.
                villagers.removeIf(v -> {

                    if (v.getCustomName() == null) return true;

                    ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(v.getType());

                    if (key == null) return true;

                    EntityEntry entry = Config.getEntry(key.toString());

                    if (entry == null) return true;

                    String name = v.getCustomName().getString();

                    NameEntry history = ConfigChance.getNameEntry("minecraft:villager");

                    if (history == null) return true;

                    if (name.equals(history.currentNametag)) return false;

                    if (history.previousNametags.contains(name) && Config.oldNames) return false;

                    return true;

                });

                // No match near this player moves on to another random pick.
                if (villagers.isEmpty()) continue;

                Villager villager = villagers.get(random.nextInt(villagers.size()));

                UUID villagerUUID = villager.getUUID();

                // The nose and face rolls are independent, so a villager can get either, both or
                // neither.
                boolean missingNose = MissingNoseManager.applyMissingNose(villagerUUID);

                if (missingNose) {

                    // The 1800 matches the duration MissingNoseManager stores on the server.
                    ModNetwork.CHANNEL.send(
                            new MissingNosePacket(villagerUUID, 1800),
                            PacketDistributor.TRACKING_ENTITY.with(villager)
                    );

                }

                CreepyData data = CreepyFaceManager.applyCreepyFace(villagerUUID);

                if (data != null) {

                    ModNetwork.CHANNEL.send(
                            new CreepyFacePacket(
                                    villagerUUID,
                                    data.face,
                                    data.timeLeft
                            ),
                            PacketDistributor.TRACKING_ENTITY.with(villager)
                    );

                }

                // Runs even when both rolls failed, since startBehavior makes its own roll.
                VillagerBehaviorManager.startBehavior(villager);


                // At most one villager is affected per event.
                break;

            }

        }

    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        // The client side only counts down the jumpscare overlay timer here.
        JumpscareManager.tickClient();

    }

    @SubscribeEvent
    public static void onVillagerInteract(PlayerInteractEvent.EntityInteract event) {

        // The managers are consulted on the server side only.
        if (event.getLevel().isClientSide()) return;

        if (!(event.getTarget() instanceof Villager villager)) return;

        boolean creepy = CreepyFaceManager.hasCreepyFace(villager.getUUID());

        boolean nose = MissingNoseManager.hasMissingNose(villager.getUUID());

        if (creepy || nose) {

            // Setting FAIL and cancelling together stops the normal interaction, such as trading.
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);

            villager.playSound(SoundEvents.VILLAGER_NO, 1.0f, 1.0f);
            // Forty ticks on the unhappy counter make the villager shake its head as for a refused
            // trade.
            villager.setUnhappyCounter(40);

        }

    }

}
