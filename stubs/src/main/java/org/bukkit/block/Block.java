// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

/** One block in the world; breaking it naturally is reported on the console. */
public class Block {
	private Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean breakNaturally() {
		if (type == Material.AIR) {
			return false;
		}
		Bukkit.getServer().log("[block] " + type + " broken naturally, it drops");
		type = Material.AIR;
		return true;
	}
}
