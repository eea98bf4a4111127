package org.bukkit.inventory;

/** Bukkit API stand-in: the hand an act is done with. */
public enum EquipmentSlot {
	HAND, OFF_HAND
}
