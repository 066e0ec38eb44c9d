// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
