// Stand-in for the Bukkit server (CraftBukkit 1.8.8) that hosts this plugin, written from its calls: not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public abstract class CraftEntity implements Entity {
    private final EntityType type;
    CraftWorld world;
    int id;

    protected CraftEntity(EntityType type) {
        this.type = type;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public World getWorld() {
        return world;
    }

    /** Takes the entity out of its world. */
    public void remove() {
        world.entities.remove(this);
    }
}
