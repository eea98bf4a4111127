/* Bukkit API stand-in: handlers run from the lowest priority to the highest. */
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
