/*
 * Mod entry point that registers itself, its sounds and its networking, then loads both configs,
 * and loads them again whenever a server starts, so file edits take effect on the next world.
 */
package com.galrifen;

import com.galrifen.network.ModNetwork;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("galrifen")
public class ModMain {
    public static float chance = 0.21f;
    public static boolean isCreativeModeIncluded = true;
    /**
     * Registering this instance on the Forge bus is what delivers ServerStartingEvent to
     * onServerLoad.
     */
    public ModMain() {
        MinecraftForge.EVENT_BUS.register(this);
        ModSounds.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModNetwork.register();
        Config.load();
        ConfigChance.load();
    }
    @SubscribeEvent
    public void onServerLoad(ServerStartingEvent event) {
        Config.load();
        ConfigChance.load();
    }
}
