// Stand-in for Minecraft 1.21.4: the villager's model (nothing is drawn).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class VillagerModel {
    /**
     * Draws nothing, unlike Minecraft's, which writes the model's vertices.
     */
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {}
}
