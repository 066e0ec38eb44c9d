package me.lanteria.scgui.INV.PlayerInv;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens /cgui when the navigator diamond is used in hand, with the same checks as Main.ondrop.
 */
public class diamond implements Listener {

	@EventHandler
	public void onUse(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getItem() != null && e.getItem().getType().equals(Material.DIAMOND)
					&& "§b§bC-GUI§b§b".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
				Player p = e.getPlayer();
				if (p.hasPermission("cgui.item")) {
					p.performCommand("cgui");
					e.setCancelled(true);
				}
			}
		}
	}

}
