/*
 * Gson target for the config file; field initializers supply defaults for keys the file omits.
 */
package com.galrifen;

import java.util.List;

public class ConfigData {
    public boolean entitiesUpdateOnEveryLoad = false;
    public boolean aggresiveMode = true;
    public boolean oldNames = false;
    public boolean teleport = true;
    public boolean jumpscares = true;
    public List<EntityEntry> entities;
}
