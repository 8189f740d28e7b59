// Stand-in for Minecraft 1.21.4: a mob that trades.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/**
 * Not abstract here, unlike Minecraft's abstract AbstractVillager.
 */
public class AbstractVillager extends Mob {
    private int unhappyCounter;

    public AbstractVillager(EntityType<? extends AbstractVillager> type, ServerLevel level) { super(type, level); }

    public int getUnhappyCounter() { return unhappyCounter; }
    public void setUnhappyCounter(int ticks) { unhappyCounter = ticks; }
}
