/* Bukkit API stand-in: a block's state; a sign's data is an org.bukkit.material.Sign. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class BlockState {
	protected final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public MaterialData getData() {
		Material type = block.getType();
		if (type == Material.WALL_SIGN || type == Material.SIGN_POST) {
			return new org.bukkit.material.Sign(type, block.getData());
		}
		return new MaterialData(type, block.getData());
	}

	public boolean update() {
		return true;
	}
}
