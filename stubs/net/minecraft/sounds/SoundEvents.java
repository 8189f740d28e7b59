// Stand-in for Minecraft 1.21.4: the game's own sounds.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * The sounds here are made without any registry, and each holder simply returns its event, whereas
 * the game's holders are registry references.
 */
public class SoundEvents {
    public static final SoundEvent VILLAGER_NO = of("entity.villager.no");
    public static final Holder<SoundEvent> NOTE_BLOCK_BASS = holder("block.note_block.bass");
    public static final Holder<SoundEvent> AMBIENT_CAVE = holder("ambient.cave");
    public static final SoundEvent GHAST_SHOOT = of("entity.ghast.shoot");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = of("entity.lightning_bolt.thunder");
    public static final SoundEvent WARDEN_SONIC_BOOM = of("entity.warden.sonic_boom");
    public static final SoundEvent ENDERMAN_SCREAM = of("entity.enderman.scream");

    private static SoundEvent of(String path) { return SoundEvent.createVariableRangeEvent(ResourceLocation.parse(path)); }

    private static Holder<SoundEvent> holder(String path) { SoundEvent sound = of(path); return () -> sound; }
}
