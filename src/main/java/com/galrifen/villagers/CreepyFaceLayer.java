/*
 * Draws extra translucent textures over a villager by rendering the parent villager model a second
 * time with another texture bound. Which textures it draws comes only from the fields of
 * CustomVillagerRenderState, which CustomVillagerRenderer fills before rendering. A plain
 * VillagerRenderState draws nothing here.
 */
package com.galrifen.villagers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class CreepyFaceLayer extends RenderLayer<VillagerRenderState, VillagerModel> {

    private static final ResourceLocation NO_NOSE = ResourceLocation.parse("galrifen:textures/entity/villager/no_nose.png");

    public CreepyFaceLayer(RenderLayerParent<VillagerRenderState, VillagerModel> parent) {
        super(parent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, VillagerRenderState state,
                       float limbSwing, float partialTick) {
        // States of any other class carry no creepy flags and are skipped.
        if (!(state instanceof CustomVillagerRenderState creepyState)) return;
        if (creepyState.hasCreepyFace) {
            // The path is built from the index on each render; for example index 3 gives
            // villager-face3.png in the galrifen namespace.
            ResourceLocation texture = ResourceLocation.parse(
                    "galrifen:textures/entity/villager/villager-face"
                            + creepyState.creepyFaceIndex + ".png");
            VertexConsumer faceConsumer = buffer.getBuffer(RenderType.entityTranslucent(texture));
            // Reusing the parent model and pose stack makes the texture follow the villager's pose
            // and animation, and NO_OVERLAY leaves out the hurt and flash tint.
            this.getParentModel().renderToBuffer(poseStack, faceConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        }

        // Checked separately from the face, so both can draw in one frame, with the nose texture
        // drawn after and over the face.
        if (creepyState.hasMissingNose) {
            VertexConsumer faceConsumer = buffer.getBuffer(RenderType.entityTranslucent(NO_NOSE));
            this.getParentModel().renderToBuffer(poseStack, faceConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        }

    }

}
