// Stand-in for Minecraft 1.21.4: a mob that walks where its navigation leads it.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public class Mob extends Entity {
    private final PathNavigation navigation = new PathNavigation(this);

    public Mob(EntityType<?> type, ServerLevel level) { super(type, level); }

    public PathNavigation getNavigation() { return navigation; }
}
