/*
 * Enables the plugin by constructing the listener, which registers itself, then writes the bundled
 * default config if none exists.
 */
package me.Midetra;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CJMMain extends JavaPlugin {
    CJMMain plugin;
    FileConfiguration config = getConfig();

    @Override
    public void onEnable() {
        new CJMListener(this);
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {

    }
}
