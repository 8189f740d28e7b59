// Stand-in for Forge 54: fired when an entity is added to a level, new or loaded from disk.
package net.minecraftforge.event.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinLevelEvent extends Event {
    private final Entity entity;
    private final ServerLevel level;
    private final boolean loadedFromDisk;

    public EntityJoinLevelEvent(Entity entity, ServerLevel level, boolean loadedFromDisk) { this.entity = entity; this.level = level; this.loadedFromDisk = loadedFromDisk; }
    public Entity getEntity() { return entity; }
    /**
     * Forge types this as Level, since the event also fires on the client.
     */
    public ServerLevel getLevel() { return level; }
    public boolean loadedFromDisk() { return loadedFromDisk; }
}
