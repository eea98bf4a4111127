package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Bukkit API stand-in: leaves decay. */
public class LeavesDecayEvent extends BlockEvent {
	public LeavesDecayEvent(Block block) {
		super(block);
	}
}
