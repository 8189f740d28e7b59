/*
 * Client-only code that registers a GUI layer on the mod bus and draws an active jumpscare over
 * the whole screen on each frame. The image number and missing-nose flag come from
 * JumpscareManager and choose the texture. The center of the 1280x720 texture is cropped to the
 * screen's aspect ratio and stretched to fill the screen, so the image is never distorted.
 */
package com.galrifen.client;

import com.galrifen.villagers.events.JumpscareManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "galrifen", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JumpscareOverlay {

    private static final ResourceLocation LAYER_ID =
            ResourceLocation.fromNamespaceAndPath("galrifen", "jumpscare");

    @SubscribeEvent
    public static void registerOverlay(AddGuiOverlayLayersEvent event) {
        event.getLayeredDraw().add(LAYER_ID, (guiGraphics, deltaTracker) -> {
            renderJumpscare(guiGraphics);
        });
    }

    private static void renderJumpscare(GuiGraphics graphics) {
        // Returns early so nothing is drawn while no jumpscare is active.
        if (!JumpscareManager.isClientActive()) return;

        Minecraft mc = Minecraft.getInstance();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int image = JumpscareManager.getClientImage();
        boolean missingNose = JumpscareManager.isClientMissingNose();

        String texPath = "textures/gui/jumpscare/jumpscare";
        if (missingNose) {
            // Example: image 2 with the nose missing gives
            // "textures/gui/jumpscare/jumpscare-nonose2.png", and without the flag it gives
            // "jumpscare2.png".
            texPath += "-nonose" + image + ".png";
        }
        else {
            texPath += image + ".png";
        }

        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath(
                "galrifen",
                texPath
        );

        // Change this if your image dimensions change
        float texW = 1280f;
        float texH = 720f;

        float texAspect = texW / texH;   // 1.7777778f
        float screenAspect = (float) screenWidth / screenHeight;

        int u = 0;
        int v = 0;
        int regionW = (int) texW;
        int regionH = (int) texH;

        // When the aspect ratios are equal, neither branch runs and the whole texture is drawn.
        // Narrower example: a 400x300 scaled screen has an aspect of about 1.333, so regionW = 960
        // and u = 160. Wider example: a 640x240 screen has an aspect of about 2.667, so regionH =
        // 480 and v = 120.
        if (screenAspect < texAspect) {
            // Screen is narrower than the image, so crop left/right
            regionW = (int) (texH * screenAspect);
            u = (int) ((texW - regionW) / 2f);
        }
        else if (screenAspect > texAspect) {
            // Screen is wider than the image, so crop top/bottom
            regionH = (int) (texW / screenAspect);
            v = (int) ((texH - regionH) / 2f);
        }

        // Draw cropped center region, scaled to fill the screen
        graphics.blit(
                RenderType::guiTextured,
                texture,
                0, 0,
                u, v,
                screenWidth, screenHeight,
                regionW, regionH,
                (int) texW, (int) texH
        );
    }
}
