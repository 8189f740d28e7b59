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

    private static final ResourceLocation NO_NOSE = new ResourceLocation("galrifen",
        "textures/entity/villager/no_nose.png");

    @Override
    public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, Villager villager, float limbSwing,
        float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        boolean face = CreepyFaceManager.hasCreepyFace(villager.m_20148_());
        boolean nose = MissingNoseManager.hasMissingNose(villager.m_20148_());

        if (!face && !nose) {
            return;
        }

        if (face) {
            int faceIndex = CreepyFaceManager.getFace(villager.m_20148_());
            ResourceLocation texture = new ResourceLocation("galrifen",
                "textures/entity/villager/villager-face" + faceIndex + ".png");

            this.m_117386_().m_7695_(ps, buf.m_6299_(RenderType.m_110473_(texture)), light,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

        if (nose) {
            this.m_117386_().m_7695_(ps, buf.m_6299_(RenderType.m_110473_(NO_NOSE)), light,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
