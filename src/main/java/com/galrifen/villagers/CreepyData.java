/*
 * Mutable record of a villager's creepy face number and remaining ticks.
 */
package com.galrifen.villagers;

public class CreepyData {

    public int face;
    public int timeLeft;

    public CreepyData(int face, int timeLeft) {
        this.face = face;
        this.timeLeft = timeLeft;
    }

}
