package com.galrifen;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("galrifen")
public class ModMain {
    public static float chance = 0.21f;
    public static boolean isCreativeModeIncluded = true;
    public ModMain() {
        MinecraftForge.EVENT_BUS.register(this);
        Config.load();
    }
    @SubscribeEvent
    public void onServerLoad(ServerStartingEvent event) {
        Config.load();
    }
}
