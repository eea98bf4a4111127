/* Bukkit API stand-in: a piston retracts, moving the blocks listed. */
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockPistonRetractEvent extends BlockEvent {
	private final List<Block> blocks;

	public BlockPistonRetractEvent(Block block, List<Block> blocks) {
		super(block);
		this.blocks = blocks;
	}

	public List<Block> getBlocks() {
		return blocks;
	}
}
