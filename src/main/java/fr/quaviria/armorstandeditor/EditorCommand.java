/*
 * Gives the editor's wand item to a player who runs either wand command and holds the permission
 * declared on that command. Other players get that command's permission message, and non-player
 * senders are refused.
 */
package fr.quaviria.armorstandeditor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This class is used when player use command
 */
public class EditorCommand implements CommandExecutor {
    Editor editor;

    public EditorCommand(Editor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
            Player p = (Player) sender;
            if(cmd.getName().equalsIgnoreCase("asw") || cmd.getName().equalsIgnoreCase("armorstandwand")){
                // Both command names share this check, because the permission is read from
                // whichever command was typed.
                if(p.hasPermission(cmd.getPermission())){
                    p.getInventory().addItem(editor.Wand);
                } else {
                    p.sendMessage(cmd.getPermissionMessage());
                }
            }
        }else{
            // Returning false lets Bukkit answer console or other non-player senders with the
            // command's usage text.
            return false;
        }
        return true;
    }
}
