/*
 * Server-side state of one player's jumpscare: which villager and image it uses, whether the nose
 * is missing, ticks elapsed and whether the teleport step already ran.
 */
package com.galrifen.villagers.events;

import java.util.UUID;

public class JumpscareData {

    public final UUID villagerUUID;
    public final UUID playerUUID;

    public final int image;

    public final boolean missingNose;

    public int ticks = 0;

    public boolean teleported = false;

    public JumpscareData(UUID villagerUUID, UUID playerUUID, int image, boolean missingNose) {

        this.villagerUUID = villagerUUID;
        this.playerUUID = playerUUID;

        this.image = image;

        this.missingNose = missingNose;

    }

}
