// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.inventory;

import java.util.HashMap;

/** A chest or a player's inventory: a title and slots. */
public class Inventory {
	private final InventoryHolder holder;
	private final String title;
	protected final ItemStack[] slots;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.slots = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Fills similar stacks up to 64 first, then empty slots; returns what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = new ItemStack(items[i]);
			for (int s = 0; s < slots.length && item.getAmount() > 0; s++) {
				if (slots[s] != null && slots[s].isSimilar(item) && slots[s].getAmount() < 64) {
					int move = Math.min(item.getAmount(), 64 - slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() + move);
					item.setAmount(item.getAmount() - move);
				}
			}
			for (int s = 0; s < slots.length && item.getAmount() > 0; s++) {
				if (slots[s] == null) {
					slots[s] = item;
					item = new ItemStack(item);
					item.setAmount(0);
				}
			}
			if (item.getAmount() > 0) {
				left.put(i, item);
			}
		}
		return left;
	}

	public void clear() {
		java.util.Arrays.fill(slots, null);
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void setContents(ItemStack[] items) {
		clear();
		for (int i = 0; i < Math.min(items.length, slots.length); i++) {
			slots[i] = items[i];
		}
	}
}
