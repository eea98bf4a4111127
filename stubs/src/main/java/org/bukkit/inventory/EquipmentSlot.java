/* Bukkit API stand-in: the hand an act is done with. */
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}
