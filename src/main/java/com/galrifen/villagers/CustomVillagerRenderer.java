/*
 * Villager renderer that adds CreepyFaceLayer and, on each state extraction, copies the creepy
 * face and missing nose status from the two managers into its own render state type, so the layer
 * can draw without reading the managers itself.
 */
package com.galrifen.villagers;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.world.entity.npc.Villager;

public class CustomVillagerRenderer extends VillagerRenderer {

    public CustomVillagerRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.addLayer(new CreepyFaceLayer(this));
    }

    @Override
    public CustomVillagerRenderState createRenderState() {
        // Returning the subclass is what lets the instanceof checks here and in CreepyFaceLayer
        // succeed.
        return new CustomVillagerRenderState();
    }

    @Override
    public void extractRenderState(Villager villager, VillagerRenderState state, float partialTick) {
        // Base fields are filled first, then the extra flags are looked up by the villager's UUID.
        super.extractRenderState(villager, state, partialTick);
        if (!(state instanceof CustomVillagerRenderState creepyState)) return;
        creepyState.hasCreepyFace = CreepyFaceManager.hasCreepyFace(villager.getUUID());

        if (creepyState.hasCreepyFace) {
            // Without a face the index keeps whatever it held, which the layer ignores because the
            // flag is false.
            creepyState.creepyFaceIndex = CreepyFaceManager.getFace(villager.getUUID());
        }

        creepyState.hasMissingNose = MissingNoseManager.hasMissingNose(villager.getUUID());
    }

}
