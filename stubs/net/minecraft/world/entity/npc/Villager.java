// Stand-in for Minecraft 1.21.4: a villager.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;

/**
 * Adds nothing here, unlike Minecraft's villager.
 */
public class Villager extends AbstractVillager {
    public Villager(EntityType<? extends Villager> type, ServerLevel level) { super(type, level); }
}
