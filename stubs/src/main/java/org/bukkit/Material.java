// Stand-in for the Bukkit server API (Minecraft 1.8.8), written from this plugin's calls: not the real one.
package org.bukkit;

public enum Material {
    AIR, GOLD_HOE, STAINED_GLASS_PANE, ARROW, REDSTONE, IRON_DOOR, SKULL_ITEM, STICK, WOOD, STEP, GLASS_BOTTLE,
    IRON_SWORD, CHEST, IRON_CHESTPLATE, GHAST_TEAR, RABBIT_FOOT, FEATHER, EYE_OF_ENDER, BOOK_AND_QUILL
}
