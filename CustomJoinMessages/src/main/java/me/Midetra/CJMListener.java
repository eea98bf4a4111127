/*
 * Replaces the server's join message with broadcasts defined under "messages" in the plugin
 * config. For each entry whose permission the joining player holds, the entry's lines are
 * broadcast a tick later, colour-coded and personalised.
 */
package me.Midetra;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class CJMListener implements Listener {
    CJMMain plugin;

    public CJMListener(CJMMain plugin) {
        this.plugin = plugin;
        this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
        config = plugin.getConfig();
    }
    FileConfiguration config;

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent joinEvent) {
        // A null join message suppresses the default one, so only configured lines are shown.
        joinEvent.setJoinMessage(null);
        Player player = joinEvent.getPlayer();
        for(String key : config.getConfigurationSection("messages").getKeys(false)){
            String playerPermission = "messages." + key + ".permission";
            // Entries are checked independently, so a player holding several entries' permissions
            // triggers each of them.
            if(player.hasPermission(config.getString(playerPermission))) {
                new BukkitRunnable(){
                    @Override
                    public void run(){
                        for(String messageLine : config.getStringList("messages." + key + ".message")) {
                            // '&' colour codes are translated before %player% is substituted, so
                            // '&' within a player name stays literal.
                            Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', messageLine).replace("%player%", player.getName()));
                        }
                    }
                }.runTaskLater(plugin, 1L);
            }
        }
    }
}
