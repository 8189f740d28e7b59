/*
 * Routes one tick of an active behavior to the static tick method of the class that handles its
 * BehaviorType, passing the level, villager and shared ActiveBehavior record through unchanged.
 */
package com.galrifen.villagers.events;

import com.galrifen.villagers.events.behaviors.BreakDoorBehavior;
import com.galrifen.villagers.events.behaviors.ChatBehavior;
import com.galrifen.villagers.events.behaviors.FleeBehavior;
import com.galrifen.villagers.events.behaviors.FollowBehavior;
import com.galrifen.villagers.events.behaviors.GiftBehavior;
import com.galrifen.villagers.events.behaviors.JumpscareBehavior;
import com.galrifen.villagers.events.behaviors.ParticleBehavior;
import com.galrifen.villagers.events.behaviors.RainBehavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;

public class BehaviorExecutor {

    /**
     * Called once per tick for each live entry by VillagerBehaviorManager, before its timeLeft is
     * lowered.
     */
    public static void tick(ServerLevel level, Villager villager, ActiveBehavior behavior) {

        // As a switch statement it need not cover every constant, so a BehaviorType with no case
        // here would do nothing.
        switch (behavior.type) {

            case FOLLOW -> FollowBehavior.tick(level, villager, behavior);

            case FLEE -> FleeBehavior.tick(level, villager, behavior);

            case PARTICLES -> ParticleBehavior.tick(level, villager, behavior);

            case BREAK_DOOR -> BreakDoorBehavior.tick(level, villager, behavior);

            case RAIN -> RainBehavior.tick(level, villager, behavior);

            case CHAT -> ChatBehavior.tick(level, villager, behavior);

            case JUMPSCARE -> JumpscareBehavior.tick(level, villager, behavior);

            case GIFT -> GiftBehavior.tick(level, villager, behavior);

        }

    }

}
