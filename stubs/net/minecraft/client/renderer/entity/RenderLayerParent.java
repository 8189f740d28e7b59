// Stand-in for Minecraft 1.21.4: a renderer that carries layers.
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<S, M> {
    M getModel();
}
