/*
 * Villager render state extended with the creepy face flag, face number and missing-nose flag.
 */
package com.galrifen.villagers;

import net.minecraft.client.renderer.entity.state.VillagerRenderState;

public class CustomVillagerRenderState extends VillagerRenderState {

    public boolean hasCreepyFace;
    public int creepyFaceIndex;
    public boolean hasMissingNose;

}
