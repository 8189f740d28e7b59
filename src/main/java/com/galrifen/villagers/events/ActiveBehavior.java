/*
 * Mutable per-villager record of one running behavior: its type, the villager it acts on and a
 * countdown that VillagerBehaviorManager lowers each tick. The remaining counters and flags start
 * at zero, false or null and are shared by all behavior types.
 */
package com.galrifen.villagers.events;

import java.util.UUID;

import net.minecraft.world.entity.npc.Villager;

public class ActiveBehavior {

    public final UUID villagerUUID;
    public final BehaviorType type;
    public final Villager villager;

    public int timeLeft;

    public boolean triggered = false;
    public int particleTime = 0;

    public int searchTime = 0;
    public int fleeCooldown = 0;

    public UUID targetPlayer;
    public int repeatCount = 0;

    public int followCooldown = 0;

    public boolean reached = false;
    public boolean repeating = false;
    public int repeatDelay = 0;

    public int attackDuration = 0;
    public boolean aggressiveFollow = false;

    public int attackCooldown = 0;

    public ActiveBehavior(Villager villager, BehaviorType type, int timeLeft) {
        this.villager = villager;
        this.villagerUUID = villager.getUUID();
        this.type = type;
        this.timeLeft = timeLeft;
    }

}
