package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Bukkit API stand-in: a piston extends. */
public class BlockPistonExtendEvent extends BlockEvent {
	public BlockPistonExtendEvent(Block block) {
		super(block);
	}
}
