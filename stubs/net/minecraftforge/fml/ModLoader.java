// Stand-in for Forge 54: loads the mod as Forge does, once per process, on a client that runs its own server.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    // Finds the mod beside its META-INF/mods.toml, constructs its @Mod class, registers its subscribers, then fires the mod bus's setup events.
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        try {
            URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml: no mod to load");
            String modsToml;
            try (InputStream in = toml.openStream()) {
                modsToml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            List<Class<?>> classes = scan(Path.of(toml.toURI()).getParent().getParent());
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                // This checks mods.toml with a regular expression for the modId line instead of
                // parsing the TOML as Forge does.
                if (!Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(mod.value()) + "\"").matcher(modsToml).find()) {
                    throw new IllegalStateException("mods.toml does not list the mod " + mod.value());
                }
                type.getConstructor().newInstance();
                System.out.println("[forge] Loaded mod " + mod.value());
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            // Only these three setup events are posted, in this order; Forge's loading also fires
            // others, such as the common and client setup events.
            modBus.post(new RegisterEvent());
            modBus.post(new AddGuiOverlayLayersEvent(Minecraft.getInstance().gui));
            modBus.post(new EntityRenderersEvent.RegisterRenderers(Minecraft.getInstance().rendererProviders));
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("The mod failed to load", e);
        }
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
