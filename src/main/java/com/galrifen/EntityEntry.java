/*
 * One configured mob: the registry ID to match, the name to show, and whether trading stays
 * allowed.
 */
package com.galrifen;

public class EntityEntry {
    public String entity;
    public String nametag;
    public boolean tradeable;

    public EntityEntry() {
    }

    public EntityEntry(String entity, String nametag, boolean tradeable) {
        this.entity = entity;
        this.nametag = nametag;
        this.tradeable = tradeable;
    }
}
