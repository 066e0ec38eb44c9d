// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.event.player;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerGameModeChangeEvent extends PlayerEvent implements Cancellable {
	private final GameMode newMode;

	public PlayerGameModeChangeEvent(Player player, GameMode newMode) {
		super(player);
		this.newMode = newMode;
	}

	public GameMode getNewGameMode() {
		return newMode;
	}
}
