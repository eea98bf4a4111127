/* ASkyBlock API stand-in: an island, saved to plugins/ASkyBlock/islands/<owner>.yml. */
package com.wasteofplastic.askyblock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class Island {
	private final Location center;
	private final int range;
	private final UUID owner;
	private final List<UUID> members = new ArrayList<>();
	private int levelHandicap;

	Island(Location center, int range, UUID owner, List<UUID> team) {
		this.center = center;
		this.range = range;
		this.owner = owner;
		members.add(owner);
		members.addAll(team);
	}

	public Location getCenter() {
		return center;
	}

	public UUID getOwner() {
		return owner;
	}

	public List<UUID> getMembers() {
		return new ArrayList<>(members);
	}

	/** Within range blocks of the centre on x and z, in the centre's world. */
	public boolean onIsland(Location location) {
		return location.getWorld() == center.getWorld() && Math.abs(location.getBlockX() - center.getBlockX()) <= range
				&& Math.abs(location.getBlockZ() - center.getBlockZ()) <= range;
	}

	public void setLevelHandicap(int levelHandicap) {
		this.levelHandicap = levelHandicap;
	}

	public void save() {
		YamlConfiguration data = new YamlConfiguration();
		data.set("center", center.getBlockX() + "_" + center.getBlockY() + "_" + center.getBlockZ());
		data.set("levelHandicap", levelHandicap);
		try {
			data.save(new File("plugins/ASkyBlock/islands", owner + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
