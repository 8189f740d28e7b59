// Stand-in for Minecraft 1.21.4: renders an entity from its render state.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S> {
    public abstract S createRenderState();
    /**
     * Copies nothing here; Minecraft's fills in position, name and more.
     */
    public void extractRenderState(T entity, S state, float partialTick) {}
    public abstract void render(S state, PoseStack poseStack, MultiBufferSource buffer, int packedLight);
}
