// Stand-in for Forge 54: the game's registries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();

    static {
        // Only these three vanilla entity types are present, unlike Minecraft's full registry.
        ENTITY_TYPES.register(ResourceLocation.parse("villager"), EntityType.VILLAGER);
        ENTITY_TYPES.register(ResourceLocation.parse("wandering_trader"), EntityType.WANDERING_TRADER);
        ENTITY_TYPES.register(ResourceLocation.parse("player"), EntityType.PLAYER);
    }
}
