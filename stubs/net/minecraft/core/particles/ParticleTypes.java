// Stand-in for Minecraft 1.21.4: the particle types, by id.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * An id string here; Minecraft's is a particle type object.
     */
    public static final String LARGE_SMOKE = "minecraft:large_smoke";
}
