package org.bukkit.event;

/** Bukkit API stand-in: handlers run from the lowest priority to the highest. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
