/*
 * Plugin entry point: on enable it stores itself statically, builds one Editor, and binds that
 * Editor to the command executor for both names and to the event listener.
 */
package fr.quaviria.armorstandeditor;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Main instance;

    @Override
    public void onEnable() {
        super.onEnable();
        instance = this;

        Editor editor = new Editor();
        EditorCommand editorCommand = new EditorCommand(editor);
        getCommand("armorstandwand").setExecutor(editorCommand);
        getCommand("asw").setExecutor(editorCommand);

        getServer().getPluginManager().registerEvents(new EditorEvent(editor), this);
    }
}
