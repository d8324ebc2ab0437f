// Stand-in for the Bukkit server (CraftBukkit 1.8.8) that hosts this plugin, written from its calls: not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server and its plugin manager. Its package carries the internal version (v1_8_R3), which the
 * plugin reads from it.
 */
public class CraftServer implements Server, PluginManager {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    public final List<Listener> listeners = new ArrayList<>();

    public CraftServer() {
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml from the class path, declares its commands, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin enablePlugin() throws ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> entry : declared.entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey());
            command.setPermission(entry.getValue().get("permission"));
            command.setPermissionMessage(entry.getValue().get("permission-message"));
            command.setUsage(entry.getValue().get("usage"));
            commands.put(entry.getKey(), command);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
        plugin.onEnable();
        return plugin;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Runs a command line typed without its slash; false when no such command is declared. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // Case-sensitive with no aliases; Bukkit lowercases the label.
        PluginCommand command = commands.get(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /** Runs every @EventHandler method of the registered listeners that takes this event. */
    public void callEvent(Object event) throws ReflectiveOperationException {
        // Unlike Bukkit, priority and ignoreCancelled are ignored and handlers run in reflection
        // order.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(size, title);
    }
}
