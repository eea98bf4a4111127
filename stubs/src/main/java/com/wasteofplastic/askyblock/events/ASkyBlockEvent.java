/* ASkyBlock API stand-in: an event about a player's island. */
package com.wasteofplastic.askyblock.events;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.event.Event;

import com.wasteofplastic.askyblock.Island;

public abstract class ASkyBlockEvent extends Event {
	private final UUID player;
	private final Island island;

	protected ASkyBlockEvent(UUID player, Island island) {
		this.player = player;
		this.island = island;
	}

	public UUID getPlayer() {
		return player;
	}

	public Island getIsland() {
		return island;
	}

	public Location getIslandLocation() {
		return island.getCenter();
	}
}
