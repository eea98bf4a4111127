/* Bukkit API stand-in: the materials the plug-ins name, AIR and a few ordinary blocks. */
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, SAND, LOG, LEAVES, GLASS, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK,
	CHEST, PISTON_BASE, PISTON_STICKY_BASE, SIGN_POST, WALL_SIGN, SIGN, PAPER;

	/** The material of that exact name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
