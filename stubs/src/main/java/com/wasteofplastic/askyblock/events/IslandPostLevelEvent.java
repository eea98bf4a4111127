/* ASkyBlock API stand-in: an island's level has been worked out. */
package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

public class IslandPostLevelEvent extends ASkyBlockEvent {
	public IslandPostLevelEvent(Island island) {
		super(island);
	}
}
