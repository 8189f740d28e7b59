package com.galrifen;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.registries.ForgeRegistries;

public class NameUpdater {

    /**
     * Only renames a mob whose custom name is one of its type's previous names. Names that players
     * chose themselves are left alone.
     */
    public static void update(Mob mob) {
        if (!Config.entitiesUpdateOnEveryLoad) return;

        if (!mob.hasCustomName()) return; // entity has no nametag, no need to continue

        String id = ForgeRegistries.ENTITY_TYPES.getKey(mob.getType()).toString();

        NameEntry entry = ConfigChance.getNameEntry(id);
        if (entry == null) return; // no data in history

        String currentNametag = mob.getCustomName().getString();

        if (entry.currentNametag.equals(currentNametag)) return; // at this point, the names match

        // only rename entities still carrying an outdated nametag
        if (entry.previousNametags.contains(currentNametag)) {
            // An empty current nametag means the name is removed, not set to blank text.
            if (entry.currentNametag.isEmpty()) {
                mob.setCustomName(null);
                mob.setCustomNameVisible(false);
            }
            else {
                mob.setCustomName(Component.literal(entry.currentNametag));
                mob.setCustomNameVisible(true);
            }
        }
    }
}
