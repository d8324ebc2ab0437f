// Stand-in for the Bukkit server (CraftBukkit 1.8.8) that hosts this plugin, written from its calls: not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player: its permissions, the messages it was sent, its inventory, whose first slot is its hand, and its open view. */
public class CraftPlayer extends CraftEntity implements Player {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private final CraftInventory.Player inventory = new CraftInventory.Player();
    private InventoryView view;

    public CraftPlayer() {
        super(EntityType.PLAYER);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        // Always slot 0; Bukkit uses the selected slot.
        ItemStack held = inventory.getItem(0);
        return held == null ? new ItemStack(Material.AIR) : held;
    }

    @Override
    public InventoryView openInventory(Inventory opened) {
        view = new InventoryView(opened, this);
        return view;
    }

    @Override
    public void closeInventory() {
        view = null;
    }

    /** The view of the inventory this player has open, or null. */
    public InventoryView getOpenInventory() {
        // Null when closed; Bukkit returns the crafting view.
        return view;
    }
}
