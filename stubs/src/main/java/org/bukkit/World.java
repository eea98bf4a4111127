/* Bukkit API stand-in: a world of blocks, AIR until set, and the items dropped in it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Item> items = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(this, x, y, z));
		}
		return blocks.get(key);
	}

	public Item dropItem(Location location, ItemStack item) {
		Item dropped = new Item(location, item.clone());
		items.add(dropped);
		return dropped;
	}

	/** The items dropped in this world, oldest first. */
	public List<Item> getItems() {
		return items;
	}
}
