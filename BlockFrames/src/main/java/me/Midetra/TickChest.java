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

/**
 * Each file under islands keeps a "blockframes" list of "world_x_y_z" entries, for example
 * "world_10_64_-3". Every run pulls each frame's chest into its sign.
 */
public class TickChest extends BukkitRunnable {

	
	BlockFramesMain plugin;
	FileConfiguration config;
	

	public TickChest(BlockFramesMain plugin) {
		this.plugin = plugin;
		config = plugin.getConfig();
		
	}

	@Override
	public void run() {

		
		// listFiles gives null when the islands folder does not exist, and then nothing runs.
		if (new File(plugin.getDataFolder() + "/islands").listFiles() != null) {
			File islandFile[] = new File(plugin.getDataFolder() + "/islands").listFiles();

			for (File mainIslandFiles : islandFile) {

				YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(mainIslandFiles);
				List<String> blockFrameList = yamlConfiguration.getStringList("blockframes");
				for (String blockFrameListLine : blockFrameList) {

					// The world name may contain '_', so the parts come from the shared parser. A
					// frame in a world that is not loaded is passed over and kept.
					Location frameLocation = BlockFramesListener.getLiteLocationFromString(blockFrameListLine);
					if (frameLocation.getWorld() == null) {
						continue;
					}
					int loc1 = frameLocation.getBlockX();
					int loc2 = frameLocation.getBlockY();
					int loc3 = frameLocation.getBlockZ();

					if (frameLocation.getWorld().getBlockAt(loc1, loc2, loc3) != null) {

						Block blockAt = frameLocation.getWorld().getBlockAt(loc1, loc2, loc3);
						if (blockAt.getType() == Material.WALL_SIGN) {

							// The legacy sign data gives the face the wall sign hangs on. Only a
							// chest on that block is pulled from.
							Sign s = (Sign) blockAt.getState().getData();

							Block attachedBlock = blockAt.getRelative(s.getAttachedFace());

							
							
							if (attachedBlock.getType() == Material.CHEST) {
								
								SignChest.doStuff(blockAt, attachedBlock);

							}
							

							attachedBlock.getType();

							

						}
						// Forget frames whose sign has been removed
						if (blockAt.getType() != Material.WALL_SIGN && blockAt.getType() != Material.SIGN_POST && blockAt.getType() != Material.SIGN) {

							// The entry is dropped from a fresh copy of the list and saved at
							// once, so a removed sign is not scanned on later runs.
							List<String> locations = yamlConfiguration.getStringList("blockframes");

							locations.remove(blockFrameListLine);

							yamlConfiguration.set("blockframes", locations);
							try {
								yamlConfiguration.save(mainIslandFiles);
							} catch (IOException e1) {
								e1.printStackTrace();
							}

						}
					}
					if (frameLocation.getWorld().getBlockAt(loc1, loc2, loc3) == null) {

						List<String> locations = yamlConfiguration.getStringList("blockframes");

						locations.remove(blockFrameListLine);

						yamlConfiguration.set("blockframes", locations);
						try {
							yamlConfiguration.save(mainIslandFiles);
						} catch (IOException e1) {
							e1.printStackTrace();
						}

					}

				}

			}
		}

	}

}
