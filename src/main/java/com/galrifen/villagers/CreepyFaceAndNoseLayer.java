/*
 * Draws overlay textures over a villager's own model: a face texture chosen for each villager, and
 * one shared texture for villagers without a nose. Each render call asks two managers, by the
 * villager's UUID, which overlays apply, then draws the face overlay and then the nose overlay.
 */
package com.galrifen.villagers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

public class CreepyFaceAndNoseLayer extends RenderLayer<Villager, VillagerModel<Villager>> {

    public CreepyFaceAndNoseLayer(LivingEntityRenderer<Villager, VillagerModel<Villager>> pRenderer) {
        super(pRenderer);
    }

    /**
     * Built once and reused for every villager, unlike the face texture, which is rebuilt on each
     * call.
     */
    private static final ResourceLocation NO_NOSE = new ResourceLocation("galrifen",
        "textures/entity/villager/no_nose.png");

    @Override
    public void render(PoseStack ps, MultiBufferSource buf, int light, Villager villager, float limbSwing,
        float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        boolean face = CreepyFaceManager.hasCreepyFace(villager.getUUID());
        boolean nose = MissingNoseManager.hasMissingNose(villager.getUUID());

        // Villagers with neither overlay return here, so nothing extra is drawn for them.
        if (!face && !nose) {
            return;
        }

        if (face) {
            int faceIndex = CreepyFaceManager.getFace(villager.getUUID());
            // The path follows the face index: an index of 3 gives villager-face3.png.
            ResourceLocation texture = new ResourceLocation("galrifen",
                "textures/entity/villager/villager-face" + faceIndex + ".png");

            // Redraws the parent model with its current pose, so the overlay moves with the body,
            // using a white tint at full alpha and no damage overlay.
            this.getParentModel().renderToBuffer(ps, buf.getBuffer(RenderType.entityTranslucent(texture)), light,
                OverlayTexture.NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
        }

        if (nose) {
            this.getParentModel().renderToBuffer(ps, buf.getBuffer(RenderType.entityTranslucent(NO_NOSE)), light,
                OverlayTexture.NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
