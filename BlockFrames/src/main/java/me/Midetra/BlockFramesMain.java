/*
 * Bukkit plugin entry point. The blockframe command gives a player a configured paper item, and
 * enabling starts a repeating TickChest task that moves chest contents into frame signs. onEnable
 * sets the static plugin field, which SignChest reads when its class first loads. On first start,
 * worth.yml is copied from the jar, and it is kept in customConfig.
 */
package me.Midetra;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockFramesMain extends JavaPlugin {

	
	private File customConfigFile;
	private FileConfiguration customConfig;
	
	public static BlockFramesMain plugin;
	
	FileConfiguration config = this.getConfig();
		
	
	
	
	
	
	
	
	public void onEnable() {
		
		new BlockFramesListener(this);
		plugin = this;
		
		long tickTimer = config.getInt("settings.ticks-between-chest-pull");
		
		// The first run comes 10 ticks after enabling, then it repeats every
		// settings.ticks-between-chest-pull ticks.
		new TickChest(plugin).runTaskTimer(plugin, 10L, tickTimer);
		
		
		this.saveDefaultConfig();
		createCustomConfig();
		
	}
	public FileConfiguration getCustomConfig() {
		return this.customConfig;
	}

	private void createCustomConfig() {
		customConfigFile = new File(getDataFolder(), "worth.yml");
		if (!customConfigFile.exists()) {
			customConfigFile.getParentFile().mkdirs();
			saveResource("worth.yml", false);
		}

		// The configuration is assigned before loading, so if reading fails and the error is only
		// printed, getCustomConfig still returns an empty, non-null configuration.
		customConfig = new YamlConfiguration();
		try {
			customConfig.load(customConfigFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	public void onDisable() {

	}
	
	public boolean isInventoryFull(Player p)
	{
	    // Full means no empty slot, even when a partial stack could still take the item.
	    if (p.getInventory().firstEmpty() == -1) {
			return true;
		}
	    return false;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		
		
		
		if (cmd.getName().equalsIgnoreCase("blockframe")) {
			// A sender lacking settings.permission is told so and gets false, and nothing else is
			// checked.
			if(!sender.hasPermission(config.getString("settings.permission"))){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cInsufficient Command"));
			}
			if(!sender.hasPermission(config.getString("settings.permission"))){ 
				return false; 
				}
			

			// With any count but one argument, the settings.insufficient-command lines are sent
			// and the method falls through to return true.
			if (args.length != 1) {
				for (String insufficientList : config.getStringList("settings.insufficient-command")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',insufficientList));
				}
				 		
			}
			
			
			if (args.length == 1) {
				
				Player giveItemTo = getServer().getPlayer(args[0]);
				if (giveItemTo == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cPlayer " + args[0] + " does not exist!"));
					return true;
				}
					
				
				
				
				// One paper item, named and lored from settings.name and settings.lore with &
				// color codes translated.
				ItemStack itemBF = new ItemStack(Material.PAPER, 1, (short) 0);
				ItemMeta itemBFMeta = itemBF.getItemMeta();
				itemBFMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',config.getString("settings.name")));
				ArrayList<String> itemBFLore = new ArrayList<String>();
				for (String itemBFLoreList : config.getStringList("settings.lore"))
				itemBFLore.add(ChatColor.translateAlternateColorCodes('&',itemBFLoreList));
				itemBFMeta.setLore(itemBFLore);
				itemBF.setItemMeta(itemBFMeta);
				
				
				// Drop the item at the player's feet when the inventory is full
				if(this.isInventoryFull(giveItemTo)) {
					giveItemTo.getWorld().dropItem(giveItemTo.getLocation(), itemBF);
				}
				// Dropping leaves the inventory unchanged, so after a drop this check is false and
				// the player gets exactly one item either way.
				if(!this.isInventoryFull(giveItemTo)) {
				   giveItemTo.getInventory().addItem(itemBF);
				
				}
				
			}
				
				
			
			 
			

		}

		
		return true;
	}

}
