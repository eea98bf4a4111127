/* ASkyBlock API stand-in: an island's level has been worked out. */
package com.wasteofplastic.askyblock.events;

import java.util.UUID;

import com.wasteofplastic.askyblock.Island;

public class IslandPostLevelEvent extends ASkyBlockEvent {
	public IslandPostLevelEvent(UUID player, Island island) {
		super(player, island);
	}
}
