// Stand-in for Minecraft 1.21.4: an entity; it keeps what happens to it (sounds, drops) and prints each effect.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity {
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final ServerLevel level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Component customName;
    private boolean customNameVisible;
    private boolean shiftKeyDown;
    private boolean removed;
    /**
     * Every entity has 20 health here; in the game only living entities have health.
     */
    private float health = 20;

    public Entity(EntityType<?> type, ServerLevel level) { this.type = type; this.level = level; }

    public UUID getUUID() { return uuid; }
    public EntityType<?> getType() { return type; }
    public ServerLevel level() { return level; }

    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    /**
     * Every type gets the same 0.6 by 1.8 box; in the game the size comes from the entity type's
     * dimensions.
     */
    public AABB getBoundingBox() { return new AABB(getX() - 0.3, getY(), getZ() - 0.3, getX() + 0.3, getY() + 1.8, getZ() + 0.3); }
    public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }
    public double distanceToSqr(Entity other) { double d = position.distanceTo(other.position); return d * d; }

    public Component getCustomName() { return customName; }
    public boolean hasCustomName() { return customName != null; }
    public void setCustomName(Component name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public float getHealth() { return health; }
    public boolean isAlive() { return !removed && health > 0; }
    public void discard() { removed = true; }

    /**
     * The whole amount is subtracted, with no armor, invulnerability ticks or death handling,
     * unlike the game.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (health <= 0) return false;
        health -= amount;
        System.out.println("[damage] " + this + " takes " + amount + " (" + source + "), health " + health);
        return true;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[sound] " + sound + " from " + this);
        Minecraft.checkSound(sound);
    }

    public void teleportTo(double x, double y, double z) {
        System.out.println("[teleport] " + this + " to " + x + " " + y + " " + z);
        setPos(x, y, z);
    }

    public void spawnAtLocation(ServerLevel level, ItemStack stack) {
        dropped.add(stack);
        System.out.println("[item] " + this + " drops " + stack);
    }

    @Override
    public String toString() {
        String name = customName == null ? "" : " '" + customName.getString() + "'";
        return String.format("%s%s at %.1f %.1f %.1f", ForgeRegistries.ENTITY_TYPES.getKey(type).path(), name, getX(), getY(), getZ());
    }
}
