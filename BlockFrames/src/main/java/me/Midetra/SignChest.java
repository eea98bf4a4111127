package me.Midetra;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class SignChest {
	
	
	static FileConfiguration config = BlockFramesMain.plugin.getConfig();
	
	

	public static void pullFromChest(Block blockSign, Block attachedChest) {
		
		Sign eventSign = (Sign) blockSign.getState();
		if (eventSign.getLine(1).contains("Empty")) {
			return;
		}
		String materialName = eventSign.getLine(1).split(":")[0].replace(" ", "_");
		Material material = Material.getMaterial(materialName.toUpperCase());
		 int data = Integer.valueOf(eventSign.getLine(1).split(":")[1]);
		ItemStack signMaterial = new ItemStack(material, 1, (byte) data);	
		
		Chest chest = (Chest) attachedChest.getState();
		if (!chest.getInventory().containsAtLeast(signMaterial, 1)) {
			return;
		}
				
		int stackSize = 0;
		
		int totalBlocks = Integer.valueOf(eventSign.getLine(3));
	
		// Example: a total of 100, two matching stacks of 64 and a cap of 200. The first stack
		// gives 164 and is taken. The second would give 228, so the method returns and the sign
		// keeps 164.
		for (ItemStack is : chest.getInventory().getContents()) {

			if (!(is == null)) {

				if (is.getType() == signMaterial.getType()) {
					// Items match on both type and data byte, so stone:1 is not pulled for a
					// stone:0 sign.
					if (is.getData().getData() == signMaterial.getData().getData()) {
						stackSize = is.getAmount();

						totalBlocks = totalBlocks + stackSize;
						
					
						
						
						String itemAndData = eventSign.getLine(1).split(":")[0] + ":" + data;
						
						
						int maxBlocks = config.getInt("settings.max-in-frame");
						int indexNumber = -1;
						
						// Entries in settings.amounts read "material:data:max", with spaces in the
						// material as on the sign. The last matching entry wins, and with no match
						// the cap is max-in-frame.
						for(int j = 0; j < config.getStringList("settings.amounts").size(); j++) {
							if (config.getStringList("settings.amounts").get(j).startsWith(itemAndData.toLowerCase() + ":")){
								indexNumber = j;
							}
						}
						
						
						if (indexNumber >=0) {
							String indexBlocks = config.getStringList("settings.amounts").get(indexNumber).split(":")[2];
							maxBlocks = Integer.valueOf(indexBlocks);
						}
						
					
						
						
						
						if(totalBlocks > maxBlocks) {
							return;
						}
						
						eventSign.setLine(3, String.valueOf(totalBlocks));
						
						is.setAmount(0);
						eventSign.update();

					}
				}

			}

		}		
	}

}
