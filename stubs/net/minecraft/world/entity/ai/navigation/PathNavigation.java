// Stand-in for Minecraft 1.21.4: a mob's navigation; each server tick moves the mob a step straight to its target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private Entity targetEntity;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(Math.floor(x) + 0.5, Math.floor(y), Math.floor(z) + 0.5);
        targetEntity = null;
        this.speed = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        target = null;
        this.speed = speed;
        return true;
    }

    public boolean isDone() { return target == null && targetEntity == null; }

    /**
     * The mob moves in a straight line through blocks, 0.25 blocks per tick times speed; the game
     * follows a computed path.
     */
    public void tick() {
        if (isDone()) return;
        Vec3 way = (targetEntity != null ? targetEntity.position() : target).subtract(mob.position());
        double step = 0.25 * speed;
        if (way.length() <= step) {
            mob.setPos(mob.getX() + way.x, mob.getY() + way.y, mob.getZ() + way.z);
            target = null;
            targetEntity = null;
        } else {
            Vec3 dir = way.normalize();
            mob.setPos(mob.getX() + dir.x * step, mob.getY() + dir.y * step, mob.getZ() + dir.z * step);
        }
    }
}
