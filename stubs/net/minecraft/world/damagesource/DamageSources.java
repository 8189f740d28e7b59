// Stand-in for Minecraft 1.21.4: the level's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource generic() { return new DamageSource("generic", null); }
    public DamageSource mobAttack(Entity mob) { return new DamageSource("mob", mob); }
}
