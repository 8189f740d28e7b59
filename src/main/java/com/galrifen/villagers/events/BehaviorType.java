/*
 * The eight behaviors a villager can be given; VillagerBehaviorManager picks uniformly among them.
 */
package com.galrifen.villagers.events;

public enum BehaviorType {

    FOLLOW,
    FLEE,
    PARTICLES,
    BREAK_DOOR,
    RAIN,
    CHAT,
    JUMPSCARE,
    GIFT

}
