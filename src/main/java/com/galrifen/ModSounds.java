/*
 * Declares five sound events in the "galrifen" namespace through a DeferredRegister. Each event's
 * registry name is the same path as its sound location, for example "jumpscare3". The
 * RegistryObject fields resolve only after register has attached SOUND_EVENTS to the mod event bus
 * and Forge has fired its registry events.
 */
package com.galrifen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "galrifen");

    /**
     * A variable-range event lets the hearing distance scale with the volume it is played at.
     */
    public static final RegistryObject<SoundEvent> JUMPSCARE1 =
            SOUND_EVENTS.register("jumpscare1",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("galrifen", "jumpscare1")));
    public static final RegistryObject<SoundEvent> JUMPSCARE2 =
            SOUND_EVENTS.register("jumpscare2",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("galrifen", "jumpscare2")));
    public static final RegistryObject<SoundEvent> JUMPSCARE3 =
            SOUND_EVENTS.register("jumpscare3",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("galrifen", "jumpscare3")));
    public static final RegistryObject<SoundEvent> JUMPSCARE4 =
            SOUND_EVENTS.register("jumpscare4",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("galrifen", "jumpscare4")));
    public static final RegistryObject<SoundEvent> JUMPSCARE5 =
            SOUND_EVENTS.register("jumpscare5",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("galrifen", "jumpscare5")));

    /**
     * Must be given the mod event bus during mod construction, before registration runs, or the
     * five events are never registered.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
