/*
 * Builds menu items: five static overloads create one ItemStack from a Material or a numeric item
 * id, optionally with a data value (subid) and an amount, and give it a display name. When
 * altmessages equals "on" in any letter case, the name is altmessagename with every & turned into
 * §, otherwise Name is used unchanged. Permission applies the same rule when matching clicked
 * items, so an item built here with the same arguments is recognised there.
 */
package me.lanteria.scgui.APIS;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreatorV3 {

	public static ItemStack createItem(Material material, short subid, String altmessages, String altmessagename, String Name) {

		// Amount is fixed at 1; subid becomes the stack's data value.
		ItemStack item = new ItemStack(material, 1, subid);

		ItemMeta itemm = item.getItemMeta();

		if (altmessages.equalsIgnoreCase("on")) {
			// Only this local copy changes; e.g. "&6Shop" becomes "§6Shop", the form the client
			// renders as formatting.
			altmessagename = altmessagename.replace("&", "§");
			itemm.setDisplayName(altmessagename);
		}else {
			itemm.setDisplayName(Name);
		}

		item.setItemMeta(itemm);

		return item;

	}
	
	public static ItemStack createItem(Material material, short subid, int amount, String altmessages, String altmessagename, String Name) {

		ItemStack item = new ItemStack(material, amount, subid);

		ItemMeta itemm = item.getItemMeta();

		if (altmessages.equalsIgnoreCase("on")) {
			altmessagename = altmessagename.replace("&", "§");
			itemm.setDisplayName(altmessagename);
		}else {
			itemm.setDisplayName(Name);
		}

		item.setItemMeta(itemm);

		return item;

	}
	
	
	public static ItemStack createItem(Material material, String altmessages, String altmessagename, String Name) {

		// No data value is set and the stack holds one item.
		ItemStack item = new ItemStack(material);

		ItemMeta itemm = item.getItemMeta();

		if (altmessages.equalsIgnoreCase("on")) {
			altmessagename = altmessagename.replace("&", "§");
			itemm.setDisplayName(altmessagename);
		}else {
			itemm.setDisplayName(Name);
		}

		item.setItemMeta(itemm);

		return item;

	}
	
	public static ItemStack createItem(int id, short subid, String altmessages, String altmessagename,String Name) {

		ItemStack item = new ItemStack(id, 1, subid);

		ItemMeta itemm = item.getItemMeta();

		if (altmessages.equalsIgnoreCase("on")) {
			altmessagename = altmessagename.replace("&", "§");
			itemm.setDisplayName(altmessagename);
		}else {
			itemm.setDisplayName(Name);
		}

		item.setItemMeta(itemm);

		return item;

	}
	
	public static ItemStack createItem(int id, short subid, int amount, String altmessages, String altmessagename, String Name) {

		ItemStack item = new ItemStack(id,amount, subid);

		ItemMeta itemm = item.getItemMeta();

		if (altmessages.equalsIgnoreCase("on")) {
			altmessagename = altmessagename.replace("&", "§");
			itemm.setDisplayName(altmessagename);
		}else {
			itemm.setDisplayName(Name);
		}

		item.setItemMeta(itemm);

		return item;

	}

}
