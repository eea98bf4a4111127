/*
 * ASkyBlock API stand-in: islands with an owner, a team, a centre and a range, and the host's
 * part of a level calculation, a delete and a reset, each firing its event through the server.
 */
package com.wasteofplastic.askyblock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.Event;

import com.wasteofplastic.askyblock.events.IslandDeleteEvent;
import com.wasteofplastic.askyblock.events.IslandPostLevelEvent;
import com.wasteofplastic.askyblock.events.IslandResetEvent;

public class ASkyBlockAPI {
	private static final ASkyBlockAPI INSTANCE = new ASkyBlockAPI();
	private final List<Island> islands = new ArrayList<>();

	public static ASkyBlockAPI getInstance() {
		return INSTANCE;
	}

	public Island newIsland(Location center, int range, UUID owner, UUID... members) {
		Island island = new Island(center, range, owner, Arrays.asList(members));
		islands.add(island);
		return island;
	}

	public Island getIslandAt(Location location) {
		for (Island island : islands) {
			if (island.onIsland(location)) {
				return island;
			}
		}
		return null;
	}

	/** The owner of the island covering the location, or null. */
	public UUID getOwner(Location location) {
		Island island = getIslandAt(location);
		return island == null ? null : island.getOwner();
	}

	/** The owner's team, owner included; empty when the owner has no island. */
	public List<UUID> getTeamMembers(UUID owner) {
		Island island = islandOf(owner);
		return island == null ? new ArrayList<UUID>() : island.getMembers();
	}

	public Location getIslandLocation(UUID owner) {
		Island island = islandOf(owner);
		return island == null ? null : island.getCenter();
	}

	private Island islandOf(UUID owner) {
		for (Island island : islands) {
			if (island.getOwner().equals(owner)) {
				return island;
			}
		}
		return null;
	}

	public void calculateLevel(UUID owner) {
		fire(new IslandPostLevelEvent(islandOf(owner)));
	}

	public void deleteIsland(UUID owner) {
		Island island = islandOf(owner);
		islands.remove(island);
		fire(new IslandDeleteEvent(island));
	}

	public void resetIsland(UUID owner) {
		fire(new IslandResetEvent(islandOf(owner)));
	}

	private static void fire(Event event) {
		Bukkit.getServer().getPluginManager().callEvent(event);
	}
}
