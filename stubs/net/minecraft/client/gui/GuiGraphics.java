// Stand-in for Minecraft 1.21.4: a frame's GUI drawing; it keeps each blit.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                       int regionWidth, int regionHeight, int textureWidth, int textureHeight) {}

    public final List<Blit> blits = new ArrayList<>();

    public void blit(Function<ResourceLocation, RenderType> renderType, ResourceLocation texture, int x, int y, float u, float v,
                     int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        // The render type is built and dropped, and nothing is drawn, unlike the game, which draws
        // the region.
        renderType.apply(texture);
        Blit blit = new Blit(texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth, textureHeight);
        blits.add(blit);
        System.out.println("[blit] " + blit);
    }
}
