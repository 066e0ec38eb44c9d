// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit;

/** A player's position; the stand-in only keeps the world. */
public class Location {
	private final World world;

	public Location(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}
}
