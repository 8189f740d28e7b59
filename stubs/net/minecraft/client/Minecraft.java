// Stand-in for Minecraft 1.21.4: the client of this process; it ticks, renders frames (GUI layers and entities, nothing drawn) and reports missing assets.
package net.minecraft.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final Set<String> reported = new HashSet<>();

    public Player player;
    public ServerLevel level;
    public final LayeredDraw gui = new LayeredDraw();
    public final Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    private final Window window = new Window();

    private Minecraft() {
        // Only villagers get a renderer provider here, so render draws nothing for other types;
        // the game has a renderer for each entity type.
        EntityRendererProvider<Villager> villagers = VillagerRenderer::new;
        rendererProviders.put(EntityType.VILLAGER, villagers);
    }

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }

    public void tick() {
        // This tick only posts the two client tick events; the game's client tick also advances
        // the client world, screens and input.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public GuiGraphics renderFrame() {
        if (level != null) level.getAllEntities().forEach(entity -> { if (entity.isAlive()) render(entity); });
        GuiGraphics graphics = new GuiGraphics();
        gui.render(graphics, 1.0f);
        return graphics;
    }

    // Renders one entity with the renderer registered for its type; the buffers keep the render types asked of them.
    @SuppressWarnings("unchecked")
    public <T extends Entity, S> MultiBufferSource render(T entity) {
        EntityRendererProvider<?> provider = rendererProviders.get(entity.getType());
        MultiBufferSource buffers = new MultiBufferSource();
        if (provider == null) return buffers;
        EntityRenderer<T, S> renderer = (EntityRenderer<T, S>) renderers.computeIfAbsent(entity.getType(), type -> provider.create(new EntityRendererProvider.Context()));
        S state = renderer.createRenderState();
        renderer.extractRenderState(entity, state, 1.0f);
        renderer.render(state, new PoseStack(), buffers, 0xF000F0);
        return buffers;
    }

    public static void checkTexture(ResourceLocation texture) { checkAsset(texture.namespace(), texture.path()); }

    // A sound of a mod must be listed in its sounds.json, and each of its files must exist.
    public static void checkSound(SoundEvent sound) {
        ResourceLocation id = sound.location();
        if (id.namespace().equals("minecraft")) return;
        try (InputStream in = Minecraft.class.getResourceAsStream("/assets/" + id.namespace() + "/sounds.json")) {
            JsonObject event = in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject(id.path());
            if (event == null) {
                missing("sound event " + id);
                return;
            }
            for (JsonElement file : event.getAsJsonArray("sounds")) {
                ResourceLocation path = ResourceLocation.parse(file.getAsString());
                checkAsset(path.namespace(), "sounds/" + path.path() + ".ogg");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void checkAsset(String namespace, String path) {
        if (!namespace.equals("minecraft") && Minecraft.class.getResource("/assets/" + namespace + "/" + path) == null) missing(namespace + ":" + path);
    }

    private static void missing(String what) {
        if (reported.add(what)) System.out.println("[resources] Missing " + what);
    }

    public static class Window {
        /**
         * The scaled size is fixed at 480 by 270; in the game it follows the window size and the
         * GUI scale.
         */
        public int guiScaledWidth = 480;
        public int guiScaledHeight = 270;

        public int getGuiScaledWidth() { return guiScaledWidth; }
        public int getGuiScaledHeight() { return guiScaledHeight; }
    }
}
