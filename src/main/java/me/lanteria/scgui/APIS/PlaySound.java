/*
 * Plays a sound to the player at their own location, with volume 1 and pitch 10 unless the caller
 * supplies both values.
 */
package me.lanteria.scgui.APIS;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class PlaySound {
	
	public static void playSound(Player p, Sound sound) {
		p.getPlayer().playSound(p.getLocation(), sound, 1f, 10f);
	}
	
	public static void playSound(Player p, Sound sound, Float volume, Float pitch) {
		p.getPlayer().playSound(p.getLocation(), sound, volume, pitch);
	}

}
