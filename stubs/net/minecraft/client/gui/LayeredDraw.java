// Stand-in for Minecraft 1.21.4: the GUI's layers, rendered in the order they were added.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LayeredDraw {
    private final Map<ResourceLocation, Layer> layers = new LinkedHashMap<>();

    public LayeredDraw add(ResourceLocation id, Layer layer) { layers.put(id, layer); return this; }
    public void render(GuiGraphics graphics, float partialTick) { layers.values().forEach(layer -> layer.render(graphics, partialTick)); }

    public interface Layer {
        void render(GuiGraphics graphics, float partialTick);
    }
}
