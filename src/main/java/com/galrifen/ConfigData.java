package com.galrifen;

import java.util.List;

public class ConfigData {
    public boolean entitiesUpdateOnEveryLoad = false;
    public List<EntityEntry> entities;
}
