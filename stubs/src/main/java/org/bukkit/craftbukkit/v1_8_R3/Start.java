// Stand-in for the Bukkit server (CraftBukkit 1.8.8) that hosts this plugin, written from its calls: not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * The start: enables the plugin from plugin.yml, puts a player who has the commands' permission and an
 * armor stand in a world, then plays each argument: "/word" is a command the player types, "use"
 * right-clicks the stand with what the player holds, a number clicks that raw slot of the open view
 * (from 54 on, the player's own inventory).
 */
public class Start {
    public static void main(String[] args) throws ReflectiveOperationException {
        CraftServer server = new CraftServer();
        server.enablePlugin();
        CraftWorld world = new CraftWorld();
        CraftPlayer player = world.spawn(new CraftPlayer());
        player.permissions.add(server.getPluginCommand("asw").getPermission());
        CraftArmorStand stand = world.spawn(new CraftArmorStand());
        int seen = 0;
        for (String arg : args) {
            System.out.println("> " + arg);
            if (arg.startsWith("/")) {
                server.dispatchCommand(player, arg.substring(1));
            } else if (arg.equals("use")) {
                server.callEvent(new PlayerInteractAtEntityEvent(player, stand));
            } else if (player.getOpenInventory() != null) {
                server.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(arg)));
            }
            for (; seen < player.messages.size(); seen++) {
                System.out.println("message: " + player.messages.get(seen));
            }
            if (player.getOpenInventory() != null) {
                Inventory menu = player.getOpenInventory().getTopInventory();
                System.out.println("menu: " + menu.getTitle());
                for (int slot = 0; slot < menu.getSize(); slot++) {
                    ItemStack item = menu.getItem(slot);
                    if (item != null) {
                        System.out.println("  " + slot + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
                    }
                }
            }
            NBTTagCompound tags = new NBTTagCompound();
            stand.getHandle().c(tags);
            System.out.println("stand: head " + degrees(stand.getHeadPose()) + " body " + degrees(stand.getBodyPose())
                    + " left arm " + degrees(stand.getLeftArmPose()) + " right arm " + degrees(stand.getRightArmPose())
                    + " left leg " + degrees(stand.getLeftLegPose()) + " right leg " + degrees(stand.getRightLegPose()));
            System.out.println("  small " + stand.isSmall() + " arms " + stand.hasArms() + " plate " + stand.hasBasePlate()
                    + " gravity " + stand.hasGravity() + " visible " + stand.isVisible()
                    + " DisabledSlots " + tags.getInt("DisabledSlots") + " Invulnerable " + tags.getInt("Invulnerable"));
        }
    }

    private static String degrees(EulerAngle angle) {
        return String.format("(%.1f, %.1f, %.1f)", Math.toDegrees(angle.getX()), Math.toDegrees(angle.getY()), Math.toDegrees(angle.getZ()));
    }
}
