/* ASkyBlock API stand-in: an island is reset. */
package com.wasteofplastic.askyblock.events;

import org.bukkit.Location;

import com.wasteofplastic.askyblock.Island;

public class IslandResetEvent extends ASkyBlockEvent {
	public IslandResetEvent(Island island) {
		super(island);
	}

	public Location getLocation() {
		return getIslandLocation();
	}
}
