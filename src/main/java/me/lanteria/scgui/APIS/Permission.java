/*
 * Decides and applies the outcome of a click on an inventory menu entry; the four overloads differ
 * only in how the reward stack is built (Material or numeric id, with or without a data value).
 * Each first drops clicks on empty or unnamed items, then compares the clicked item's display name
 * to the entry's name, using the &-to-§ converted alternative name when altmessage is "on" and
 * Name otherwise. A match with any of the three permissions cancels the click and adds the reward
 * to the player's inventory; a match without them cancels the click and sends a no-permission
 * message. Clicks on other items are left untouched.
 */
package me.lanteria.scgui.APIS;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class Permission {

	/**
	 * An empty slot or an item without a name matches no menu entry.
	 */
	private static boolean isNamed(ItemStack item) {
		return item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName();
	}
	
	/**
	 * Returns true only when the reward was handed out; false covers both a denied click and a
	 * click on some other item, which callers can tell apart only through the cancelled event or
	 * the sent message. Example: altmessage "ON", altmessageName "&aStone" and a clicked item
	 * named "§AStone" match, because the comparison ignores case.
	 */
	public static boolean hasPermissionToClick (Player p, String permission1, String permission2, String permission3, String altmessage, String altmessageName, String NopermsMessage, String altmessageNoPerms, InventoryClickEvent e, String Name, Material material, int amount) {
		
		// Returning before any permission check means empty or unnamed slots get neither a message
		// nor a cancelled click.
		if (!isNamed(e.getCurrentItem())) {
			return false;
		}
		// Any one of the three permission nodes is enough to grant the click.
		if (p.hasPermission(permission1) || (p.hasPermission(permission2)) || (p.hasPermission(permission3))) {
			
			if (altmessage.equalsIgnoreCase("on")) {

				altmessageName = altmessageName.replace("&", "§");
				

				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(altmessageName)) {
					// Cancelling keeps the menu item in its slot; the reward is a new stack of
					// material and amount with no display name.
					e.setCancelled(true);
				
					p.getInventory().addItem(new ItemStack(material, amount));
					// Forces the client's view of the inventory to refresh so the added stack
					// shows.
					p.updateInventory();
					return true;
				}

			} else {
				
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name)) {
								
					e.setCancelled(true);
					
					p.getInventory().addItem(new ItemStack(material, amount));
					p.updateInventory();
					return true;
				}

			}

		} else {

			if (altmessage.equalsIgnoreCase("on")) {

				altmessageName = altmessageName.replace("&", "§");
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(altmessageName)) {

					// The alternative no-permission text gets the same & conversion plus the
					// player's name in place of every %player%; e.g. "&cNo access, %player%"
					// becomes "§cNo access, " followed by the player's name.
					altmessageNoPerms = altmessageNoPerms.replace("&", "§");
					altmessageNoPerms = altmessageNoPerms.replace("%player%", p.getName());

					p.sendMessage(altmessageNoPerms);
					e.setCancelled(true);
					return false;
					

				}

			} else {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name)) {

					// The plain no-permission message is sent exactly as given, with no &
					// conversion or %player% substitution.
					p.sendMessage(NopermsMessage);
					e.setCancelled(true);
					
					return false;
				}
			}

		}

		// Reached when the clicked item's name matches neither configured name; the event is not
		// cancelled here.
		return false;

	}
	
	/**
	 * Same flow as the Material overload above, except the reward carries subid as its data value.
	 */
	public static boolean hasPermissionToClick (Player p, String permission1, String permission2, String permission3, String altmessage, String altmessageName, String NopermsMessage, String altmessageNoPerms, InventoryClickEvent e, String Name, Material material, short subid, int amount) {
		
		
		if (!isNamed(e.getCurrentItem())) {
			return false;
		}
		if (p.hasPermission(permission1) || (p.hasPermission(permission2)) || (p.hasPermission(permission3))) {
			
			if (altmessage.equalsIgnoreCase("on")) {

				altmessageName = altmessageName.replace("&", "§");
				

				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(altmessageName)) {
					e.setCancelled(true);
				
					p.getInventory().addItem(new ItemStack(material, amount, subid));
					p.updateInventory();
					return true;
				}

			} else {
				
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name)) {
								
					e.setCancelled(true);
					
					p.getInventory().addItem(new ItemStack(material, amount, subid));
					p.updateInventory();
					return true;
				}

			}

		} else {

			if (altmessage.equalsIgnoreCase("on")) {

				altmessageName = altmessageName.replace("&", "§");
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(altmessageName)) {

					altmessageNoPerms = altmessageNoPerms.replace("&", "§");
					altmessageNoPerms = altmessageNoPerms.replace("%player%", p.getName());

					p.sendMessage(altmessageNoPerms);
					e.setCancelled(true);
					return false;
					

				}

			} else {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name)) {

					p.sendMessage(NopermsMessage);
					e.setCancelled(true);
					
					return false;
				}
			}

		}

		return false;

	}
	
/**
 * Same flow, but the reward is built from a numeric item id instead of a Material.
 */
public static boolean hasPermissionToClick (Player p, String permission1, String permission2, String permission3, String altmessage, String altmessageName, String NopermsMessage, String altmessageNoPerms, InventoryClickEvent e, String Name, int id, int amount) {
		
		
		if (!isNamed(e.getCurrentItem())) {
			return false;
		}
		if (p.hasPermission(permission1) || (p.hasPermission(permission2)) || (p.hasPermission(permission3))) {
			
			if (altmessage.equalsIgnoreCase("on")) {

				altmessageName = altmessageName.replace("&", "§");
				

				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(altmessageName)) {
					e.setCancelled(true);
				
					p.getInventory().addItem(new ItemStack(id, amount));
					p.updateInventory();
					return true;
				}

			} else {
				
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name)) {
								
					e.setCancelled(true);
					
					p.getInventory().addItem(new ItemStack(id, amount));
					p.updateInventory();
					return true;
				}

			}

		} else {

			if (altmessage.equalsIgnoreCase("on")) {

				altmessageName = altmessageName.replace("&", "§");
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(altmessageName)) {

					altmessageNoPerms = altmessageNoPerms.replace("&", "§");
					altmessageNoPerms = altmessageNoPerms.replace("%player%", p.getName());

					p.sendMessage(altmessageNoPerms);
					e.setCancelled(true);
					return false;
					

				}

			} else {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name)) {

					p.sendMessage(NopermsMessage);
					e.setCancelled(true);
					
					return false;
				}
			}

		}

		return false;

	}
/**
 * Same flow with a numeric id and a data value for the reward.
 */
public static boolean hasPermissionToClick (Player p, String permission1, String permission2, String permission3, String altmessage, String altmessageName, String NopermsMessage, String altmessageNoPerms, InventoryClickEvent e, String Name, int id, short subid, int amount) {
		
		
		if (!isNamed(e.getCurrentItem())) {
			return false;
		}
		if (p.hasPermission(permission1) || (p.hasPermission(permission2)) || (p.hasPermission(permission3))) {
			
			if (altmessage.equalsIgnoreCase("on")) {

				altmessageName = altmessageName.replace("&", "§");
				

				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(altmessageName)) {
					e.setCancelled(true);
				
					p.getInventory().addItem(new ItemStack(id, amount, subid));
					p.updateInventory();
					return true;
				}

			} else {
				
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name)) {
								
					e.setCancelled(true);
					
					p.getInventory().addItem(new ItemStack(id, amount, subid));
					p.updateInventory();
					return true;
				}

			}

		} else {

			if (altmessage.equalsIgnoreCase("on")) {

				altmessageName = altmessageName.replace("&", "§");
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(altmessageName)) {

					altmessageNoPerms = altmessageNoPerms.replace("&", "§");
					altmessageNoPerms = altmessageNoPerms.replace("%player%", p.getName());

					p.sendMessage(altmessageNoPerms);
					e.setCancelled(true);
					return false;
					

				}

			} else {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name)) {

					p.sendMessage(NopermsMessage);
					e.setCancelled(true);
					
					return false;
				}
			}

		}

		return false;

	}
	

}
