// Stand-in for Minecraft 1.21.4: a sound event.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * toString gives only the id, unlike the game's record, which prints its fields.
 */
public record SoundEvent(ResourceLocation location) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location); }

    @Override
    public String toString() { return location.toString(); }
}
