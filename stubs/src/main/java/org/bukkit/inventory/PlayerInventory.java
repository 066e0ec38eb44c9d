// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.inventory;

/** The 36 slots of a player, 0 to 8 the hotbar, with the held slot. */
public class PlayerInventory extends Inventory {
	private int heldSlot;

	public PlayerInventory(InventoryHolder holder) {
		super(holder, 36, "container.inventory");
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	/** An empty hand is an AIR stack, never null. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(org.bukkit.Material.AIR, 0) : item;
	}
}
