/* Bukkit API stand-in: a sign's data, which tells the block it hangs on. */
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
	public Sign(Material type, byte data) {
		super(type, data);
	}

	/** A wall sign hangs on the block behind the way it faces (data 2 north, 3 south, 4 west, 5 east); a sign post stands on the block below. */
	public BlockFace getAttachedFace() {
		if (getItemType() != Material.WALL_SIGN) {
			return BlockFace.DOWN;
		}
		switch (getData()) {
			case 2:
				return BlockFace.SOUTH;
			case 3:
				return BlockFace.NORTH;
			case 4:
				return BlockFace.EAST;
			default:
				return BlockFace.WEST;
		}
	}
}
