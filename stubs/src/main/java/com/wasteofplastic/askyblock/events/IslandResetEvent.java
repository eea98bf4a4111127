/* ASkyBlock API stand-in: an island is reset. */
package com.wasteofplastic.askyblock.events;

import java.util.UUID;

import org.bukkit.Location;

import com.wasteofplastic.askyblock.Island;

public class IslandResetEvent extends ASkyBlockEvent {
	public IslandResetEvent(UUID player, Island island) {
		super(player, island);
	}

	public Location getLocation() {
		return getIslandLocation();
	}
}
