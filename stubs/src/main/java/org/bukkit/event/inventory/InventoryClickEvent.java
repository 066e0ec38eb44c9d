// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A click in an inventory view. getInventory is the view's top inventory (the open menu, or the
 * player's own when none is open); the clicked slot may lie in either. Slot -1 is outside.
 */
public class InventoryClickEvent extends Event implements Cancellable {
	private final Player who;
	private final Inventory top;
	private final Inventory clicked;
	private final int slot;

	public InventoryClickEvent(Player who, Inventory top, Inventory clicked, int slot) {
		this.who = who;
		this.top = top;
		this.clicked = clicked;
		this.slot = slot;
	}

	public Inventory getInventory() {
		return top;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public Player getWhoClicked() {
		return who;
	}

	public int getSlot() {
		return slot;
	}

	/** Null for an empty slot or a click outside. */
	public ItemStack getCurrentItem() {
		return slot < 0 ? null : clicked.getItem(slot);
	}
}
