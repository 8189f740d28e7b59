/*
 * Applies the configured entries on the server side only: it names matching mobs as they join a
 * level and blocks right-click trading with villager types whose entry is not tradeable. Both
 * handlers turn the entity type into its registry ID string and compare it with each entry in
 * Config.entries, stopping at the first match.
 */
package com.galrifen;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "galrifen")
public class Spawning {

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide()) {
            return;
        }

        // With the flag off, entities read back from saved chunks are skipped, so only fresh
        // spawns are named and a later rename of a loaded mob survives; with it on, the configured
        // name is applied again on every load.
        if (!Config.entitiesUpdateOnEveryLoad && event.loadedFromDisk()) {
            return;
        }

        Entity entity = event.getEntity();

        if (entity instanceof Mob mob) {
            // This runs for every Mob before the config lookup, whether or not its type has an
            // entry.
            NameUpdater.update(mob);
        }

        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
        if (entityId == null) {
            return;
        }

        for (EntityEntry entry : Config.entries) {
            // Example: a villager yields "minecraft:villager", which matches the default entry, so
            // it gets the visible name GALRIFEN.
            if (entry.entity.equals(entityId.toString())) {
                entity.setCustomName(Component.literal(entry.nametag));
                entity.setCustomNameVisible(true);
                break;
            }
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {

        if (event.getLevel().isClientSide()) {
            return;
        }

        // Events already cancelled by another handler are left alone.
        if (event.isCanceled()) {
            return;
        }

        Entity entity = event.getTarget();

        if (!(entity instanceof AbstractVillager)) {
            return;
        }

        // A sneaking player's interaction passes through untouched.
        if (event.getEntity().isShiftKeyDown()) {
            return;
        }

        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
        if (entityId == null) {
            return;
        }

        for (EntityEntry entry : Config.entries) {
            if (!entry.entity.equals(entityId.toString())) {
                continue;
            }

            // Block trading with configured non-tradeable mobs
            if (!entry.tradeable) {
                if (!event.isCanceled()) {
                    event.setCanceled(true);

                    // A Villager gets the refusal sound and the head-shake counter value that
                    // vanilla uses when it declines a trade, while other AbstractVillager types
                    // only get a low, quiet note block sound.
                    if (entity instanceof Villager villager) {
                        entity.playSound(SoundEvents.VILLAGER_NO, 1.0F, 1.0F);
                        villager.setUnhappyCounter(40);
                    } else {
                        entity.playSound(SoundEvents.NOTE_BLOCK_BASS.value(), 0.5F, 0.5F);
                    }
                }
            }

            // Only the first entry with this ID is consulted, and a tradeable match leaves the
            // event as it was.
            break;
        }
    }
}
