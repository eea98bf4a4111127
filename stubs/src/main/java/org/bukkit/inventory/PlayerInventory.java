/* Bukkit API stand-in: a player's 36 slots; the hand holds slot 0. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36);
	}

	/** The held stack itself, or AIR when the hand is empty. */
	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(0);
		return item == null ? new ItemStack(Material.AIR, 0, (short) 0) : item;
	}

	public ItemStack getItemInHand() {
		return getItemInMainHand();
	}
}
