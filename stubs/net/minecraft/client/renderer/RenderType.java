// Stand-in for Minecraft 1.21.4: how a texture is drawn.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType entityTranslucent(ResourceLocation texture) { return of("entity_translucent", texture); }
    public static RenderType guiTextured(ResourceLocation texture) { return of("gui_textured", texture); }

    private static RenderType of(String name, ResourceLocation texture) {
        // The game builds render types without checking the texture.
        Minecraft.checkTexture(texture);
        return new RenderType(name, texture);
    }
}
