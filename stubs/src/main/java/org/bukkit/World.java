// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
