/*
 * Bukkit API stand-in: slots of item stacks. The stacks it
 * hands out are its own, so a stack set to amount 0 leaves its slot empty. Items match when they
 * have the same type, data and meta.
 */
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public ItemStack getItem(int index) {
		ItemStack item = slots[index];
		return item == null || item.getAmount() <= 0 ? null : item;
	}

	/** Puts a copy of the item in the slot. */
	public void setItem(int index, ItemStack item) {
		slots[index] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[slots.length];
		for (int i = 0; i < slots.length; i++) {
			contents[i] = getItem(i);
		}
		return contents;
	}

	/** The first empty slot, or -1 when no slot is empty. */
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (getItem(i) == null) {
				return i;
			}
		}
		return -1;
	}

	/** Fills stacks of the same item up to 64 first, then empty slots; what finds no room is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int rest = item.getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < slots.length && rest > 0; i++) {
					ItemStack slot = getItem(i);
					if (pass == 0 ? !item.isSimilar(slot) : slot != null) {
						continue;
					}
					if (slot == null) {
						slot = slots[i] = item.clone();
						slot.setAmount(0);
					}
					int added = Math.max(0, Math.min(rest, 64 - slot.getAmount()));
					slot.setAmount(slot.getAmount() + added);
					rest -= added;
				}
			}
		}
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		int found = 0;
		for (ItemStack slot : getContents()) {
			if (item.isSimilar(slot)) {
				found += slot.getAmount();
			}
		}
		return found >= amount;
	}

	/** Takes each item's amount from the stacks of the same item. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int rest = item.getAmount();
			for (ItemStack slot : getContents()) {
				if (rest > 0 && item.isSimilar(slot)) {
					int taken = Math.min(rest, slot.getAmount());
					slot.setAmount(slot.getAmount() - taken);
					rest -= taken;
				}
			}
		}
	}
}
