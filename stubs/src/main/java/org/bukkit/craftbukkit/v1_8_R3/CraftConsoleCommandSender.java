// Stand-in for the Bukkit server (CraftBukkit 1.8.8) that hosts this plugin, written from its calls: not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

/** The console: it has every permission and keeps the messages it was sent. */
public class CraftConsoleCommandSender implements CommandSender {
    public final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
