/* ASkyBlock API stand-in: an event about a player's island. */
package com.wasteofplastic.askyblock.events;

import org.bukkit.Location;
import org.bukkit.event.Event;

import com.wasteofplastic.askyblock.Island;

public abstract class ASkyBlockEvent extends Event {
	private final Island island;

	protected ASkyBlockEvent(Island island) {
		this.island = island;
	}

	public Island getIsland() {
		return island;
	}

	public Location getIslandLocation() {
		return island.getCenter();
	}
}
