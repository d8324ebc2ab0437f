/*
 * Drives the armor stand editor from two events, sharing state only through the Editor passed in.
 * Right-clicking an armor stand with an item the editor judges similar to its wand opens the
 * editor's main page for that entity. Clicks in a view titled ArmorStand are always cancelled.
 * They reach the editor's action handler only when the player has a session and the raw slot is
 * listed on the current page or on the page it depends on.
 */
package fr.quaviria.armorstandeditor;

import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class EditorEvent implements Listener {

    Editor editor;

    public EditorEvent(Editor editor) {
        this.editor = editor;
    }

    @EventHandler
    public void onClick(PlayerInteractAtEntityEvent e){
        if(e.getRightClicked().getType().equals(EntityType.ARMOR_STAND)){
            if(editor.SimilarItems(e.getPlayer().getItemInHand())){
                // Cancelling stops the normal interaction with the stand, so the wand click only
                // opens the editor.
                e.setCancelled(true);
                Player p = e.getPlayer();
                editor.OpenInventory(Editor.PageInventoryEditor.MAIN, p, null, e.getRightClicked().getEntityId());
            }
        }
    }


    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        if (e.getWhoClicked() instanceof Player) {
            Player p = (Player) e.getWhoClicked();
            if (e.getView().getTitle().equalsIgnoreCase("ArmorStand")) {
                // Every click in this view is cancelled before the session check, so items cannot
                // be moved even without a session.
                e.setCancelled(true);

                if (editor.Sessions.containsKey(p)) {
                    boolean exeAction = false;
                    int slot = e.getRawSlot();

                    // Each page maps lists of slot numbers to items. A slot is actionable as soon
                    // as any list contains it.
                    for (List<Integer> integers : editor.Sessions.get(p).getPageInventoryEditor().getIntegerItemStackMap().keySet()) {
                        if (integers.contains(slot)) {
                            exeAction = true;
                            break;
                        }
                    }

                    if (!exeAction) {
                        // Slots from the parent page are also accepted, so controls defined there
                        // stay clickable on its child pages.
                        if (editor.Sessions.get(p).getPageInventoryEditor().getDependOn() != null) {
                            for (List<Integer> integers : editor.Sessions.get(p).getPageInventoryEditor().getDependOn().getIntegerItemStackMap().keySet()) {
                                if (integers.contains(slot)) {
                                    exeAction = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (exeAction) {
                        // The current page is passed even when the slot matched only on the page
                        // it depends on.
                        editor.exeAction(editor.Sessions.get(p).getPageInventoryEditor(), p, e.getClickedInventory(), slot);
                    }
                }
            }
        }
    }
}
