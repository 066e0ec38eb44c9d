package me.lanteria.scgui.APIS;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds items from a numeric id or a Material with a data value. The lore is set only when
 * given.
 */
public class ItemCreator {

	/**
	 * A stack of the numeric id with data value subid, named Name. A null Name leaves the item
	 * unnamed.
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack CreateItemwithID(int id, int subid, int amount, String Name, List<String> lore) {

		ItemStack item = new ItemStack(id, amount, (short) subid);

		ItemMeta itemm = item.getItemMeta();

		itemm.setDisplayName(Name);
		if (lore != null) {
			itemm.setLore(lore);
		}

		item.setItemMeta(itemm);

		return item;

	}

	/**
	 * Same as above, without a name.
	 */
	public static ItemStack CreateItemwithIDon(int id, int subid, int amount, List<String> lore) {

		return CreateItemwithID(id, subid, amount, null, lore);

	}

	/**
	 * As CreateItemwithID, for a Material.
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack CreateItemwithMaterial(Material material, int subid, int amount, String Name, List<String> lore) {

		return CreateItemwithID(material.getId(), subid, amount, Name, lore);

	}

}
