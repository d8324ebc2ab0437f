// Stand-in for the Bukkit server API (Minecraft 1.8.8), written from this plugin's calls: not the real one.
package org.bukkit.entity;

import org.bukkit.World;

public interface Entity {
    EntityType getType();

    int getEntityId();

    World getWorld();
}
