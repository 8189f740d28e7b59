// Stand-in for Minecraft 1.21.4: the game's villager renderer; it renders its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.world.entity.npc.Villager;

public class VillagerRenderer extends EntityRenderer<Villager, VillagerRenderState> implements RenderLayerParent<VillagerRenderState, VillagerModel> {
    private final VillagerModel model = new VillagerModel();
    private final List<RenderLayer<VillagerRenderState, VillagerModel>> layers = new ArrayList<>();

    public VillagerRenderer(EntityRendererProvider.Context context) {}

    @Override
    public VillagerRenderState createRenderState() { return new VillagerRenderState(); }

    @Override
    public VillagerModel getModel() { return model; }

    protected void addLayer(RenderLayer<VillagerRenderState, VillagerModel> layer) { layers.add(layer); }

    @Override
    public void render(VillagerRenderState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Only the layers render, not the model itself, unlike the game's living entity renderer;
        // the constructor ignores its context and adds no layers.
        layers.forEach(layer -> layer.render(poseStack, buffer, packedLight, state, 0, 0));
    }
}
