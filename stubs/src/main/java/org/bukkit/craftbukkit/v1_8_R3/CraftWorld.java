// Stand-in for the Bukkit server (CraftBukkit 1.8.8) that hosts this plugin, written from its calls: not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Entity;

/** A world holding its entities, each with an id no other entity has. */
public class CraftWorld implements World {
    private static int lastId;
    final List<Entity> entities = new ArrayList<>();

    public <T extends CraftEntity> T spawn(T entity) {
        entity.world = this;
        entity.id = ++lastId;
        entities.add(entity);
        return entity;
    }

    @Override
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }
}
