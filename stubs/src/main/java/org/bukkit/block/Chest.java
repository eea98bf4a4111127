/* Bukkit API stand-in: a chest, whose inventory is the block's own. */
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	Chest(Block block) {
		super(block);
	}

	public Inventory getInventory() {
		return block.inventory;
	}
}
