/* Bukkit API stand-in: a block with a type and data, and a sign's lines or a chest's inventory. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private byte data;
	String[] lines = {"", "", "", ""};
	Inventory inventory = new Inventory(27);

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	/** A new type leaves an empty block: blank sign lines, an empty chest. */
	public void setType(Material type) {
		this.type = type;
		lines = new String[] {"", "", "", ""};
		inventory = new Inventory(27);
	}

	public byte getData() {
		return data;
	}

	/** For a wall sign: 2 faces north, 3 south, 4 west, 5 east. */
	public void setData(byte data) {
		this.data = data;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	/** A sign's state is a Sign, a chest's a Chest. */
	public BlockState getState() {
		if (type == Material.WALL_SIGN || type == Material.SIGN_POST) {
			return new Sign(this);
		}
		return type == Material.CHEST ? new Chest(this) : new BlockState(this);
	}
}
