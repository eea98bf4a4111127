/* ASkyBlock API stand-in: an island is deleted. */
package com.wasteofplastic.askyblock.events;

import java.util.UUID;

import org.bukkit.Location;

import com.wasteofplastic.askyblock.Island;

public class IslandDeleteEvent extends ASkyBlockEvent {
	public IslandDeleteEvent(UUID player, Island island) {
		super(player, island);
	}

	public Location getLocation() {
		return getIslandLocation();
	}
}
