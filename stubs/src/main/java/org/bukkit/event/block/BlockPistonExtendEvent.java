/* Bukkit API stand-in: a piston extends, moving the blocks listed. */
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockPistonExtendEvent extends BlockEvent {
	private final List<Block> blocks;

	public BlockPistonExtendEvent(Block block, List<Block> blocks) {
		super(block);
		this.blocks = blocks;
	}

	public List<Block> getBlocks() {
		return blocks;
	}
}
