/* Bukkit API stand-in: a player clicks a block with a hand. */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Unlike Bukkit's event, this stub offers no getItem or getBlockFace.
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final Block clickedBlock;
	private final EquipmentSlot hand;

	public PlayerInteractEvent(Player player, Action action, Block clickedBlock, EquipmentSlot hand) {
		super(player);
		this.action = action;
		this.clickedBlock = clickedBlock;
		this.hand = hand;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	public EquipmentSlot getHand() {
		return hand;
	}
}
