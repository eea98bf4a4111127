package org.bukkit.event.block;

/** Bukkit API stand-in: what a player's click did. */
public enum Action {
	RIGHT_CLICK_BLOCK
}
