// Stand-in for Minecraft 1.21.4: a cause of damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker) {
    @Override
    public String toString() { return attacker == null ? type : type + " by " + attacker; }
}
