// Stand-in for the Bukkit server API (Minecraft 1.8.8), written from this plugin's calls: not the real one.
package org.bukkit;

/** The order is the skull item's data value: PLAYER is 3. */
public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER
}
