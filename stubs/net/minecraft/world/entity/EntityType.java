// Stand-in for Minecraft 1.21.4: the entity types; their ids are in ForgeRegistries.ENTITY_TYPES.
package net.minecraft.world.entity;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Villager> VILLAGER = new EntityType<>();
    public static final EntityType<WanderingTrader> WANDERING_TRADER = new EntityType<>();
    public static final EntityType<Player> PLAYER = new EntityType<>();
}
