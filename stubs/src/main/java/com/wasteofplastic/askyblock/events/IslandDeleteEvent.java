/* ASkyBlock API stand-in: an island is deleted. */
package com.wasteofplastic.askyblock.events;

import org.bukkit.Location;

import com.wasteofplastic.askyblock.Island;

public class IslandDeleteEvent extends ASkyBlockEvent {
	public IslandDeleteEvent(Island island) {
		super(island);
	}

	public Location getLocation() {
		return getIslandLocation();
	}
}
