package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Bukkit API stand-in: a piston retracts. */
public class BlockPistonRetractEvent extends BlockEvent {
	public BlockPistonRetractEvent(Block block) {
		super(block);
	}
}
