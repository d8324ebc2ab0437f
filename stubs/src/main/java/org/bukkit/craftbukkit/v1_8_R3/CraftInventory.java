// Stand-in for the Bukkit server (CraftBukkit 1.8.8) that hosts this plugin, written from its calls: not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Items held by slot. */
public class CraftInventory implements Inventory {
    private final ItemStack[] items;
    private final String title;

    public CraftInventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /**
     * Each item goes whole into the first empty slot, whereas Bukkit first merges it into matching
     * partial stacks up to the stack limit.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < added.length; i++) {
            int slot = Arrays.asList(items).indexOf(null);
            if (slot < 0) {
                left.put(i, added[i]);
            } else {
                items[slot] = added[i];
            }
        }
        return left;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    /** A player's own 36 slots. */
    public static class Player extends CraftInventory implements PlayerInventory {
        public Player() {
            super(36, "container.inventory");
        }
    }
}
