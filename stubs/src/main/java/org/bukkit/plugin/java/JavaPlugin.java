// Stand-in for the Bukkit server API (Minecraft 1.8.8), written from this plugin's calls: not the real one.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** The class a plugin file's main extends; the server creates it and calls onEnable. */
public abstract class JavaPlugin implements Plugin {
    @Override
    public void onEnable() {
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    /** The command of that name that the plugin file declares, or null. */
    public PluginCommand getCommand(String name) {
        // No lowercasing or owner check here, unlike Bukkit.
        return getServer().getPluginCommand(name);
    }
}
