/*
 * Repeating task that feeds chests into frame signs and prunes dead frames. Each run loads every
 * file in the islands folder under the data folder and walks its blockframes list of saved sign
 * locations. A wall sign whose backing block is a chest is passed to SignChest.pullFromChest. An
 * entry whose block is no longer any kind of sign is dropped from the list, and the file is saved
 * at once.
 */
package me.Midetra;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.material.Sign;
import org.bukkit.scheduler.BukkitRunnable;

public class TickChest extends BukkitRunnable {

	
	BlockFramesMain plugin;
	FileConfiguration config;
	

	public TickChest(BlockFramesMain plugin) {
		this.plugin = plugin;
		config = plugin.getConfig();
		
	}

	@Override
	public void run() {

		
		// listFiles gives null when the islands folder is missing, so the run then does nothing.
		if (new File(plugin.getDataFolder() + "/islands").listFiles() != null) {
			File[] islandFiles = new File(plugin.getDataFolder() + "/islands").listFiles();

			for (File islandFile : islandFiles) {

				YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(islandFile);
				List<String> blockFrameList = yamlConfiguration.getStringList("blockframes");
				for (String blockFrameListLine : blockFrameList) {

					// The world name may contain '_', so the parts come from the shared parser. A
					// frame in a world that is not loaded is passed over and kept.
					Location frameLocation = BlockFramesListener.getLiteLocationFromString(blockFrameListLine);
					if (frameLocation.getWorld() == null) {
						continue;
					}
					int x = frameLocation.getBlockX();
					int y = frameLocation.getBlockY();
					int z = frameLocation.getBlockZ();

					if (frameLocation.getWorld().getBlockAt(x, y, z) != null) {

						Block blockAt = frameLocation.getWorld().getBlockAt(x, y, z);
						if (blockAt.getType() == Material.WALL_SIGN) {

							// Unlike the block-state Sign used by SignChest, this is the material
							// data, which tells which face the sign hangs on; the block on that
							// face is the one behind it.
							Sign s = (Sign) blockAt.getState().getData();

							Block attachedBlock = blockAt.getRelative(s.getAttachedFace());

							
							
							if (attachedBlock.getType() == Material.CHEST) {
								
								SignChest.pullFromChest(blockAt, attachedBlock);

							}
							

						}
						// Forget frames whose sign has been removed
						if (blockAt.getType() != Material.WALL_SIGN && blockAt.getType() != Material.SIGN_POST && blockAt.getType() != Material.SIGN) {

							// The list is re-read from the loaded configuration and this entry
							// removed before saving, so removals made earlier in the same file are
							// kept.
							List<String> locations = yamlConfiguration.getStringList("blockframes");

							locations.remove(blockFrameListLine);

							yamlConfiguration.set("blockframes", locations);
							try {
								yamlConfiguration.save(islandFile);
							} catch (IOException e1) {
								e1.printStackTrace();
							}

						}
					}
					if (frameLocation.getWorld().getBlockAt(x, y, z) == null) {

						List<String> locations = yamlConfiguration.getStringList("blockframes");

						locations.remove(blockFrameListLine);

						yamlConfiguration.set("blockframes", locations);
						try {
							yamlConfiguration.save(islandFile);
						} catch (IOException e1) {
							e1.printStackTrace();
						}

					}

				}

			}
		}

	}

}
