/*
 * Handles the scgui command for update and version queries, relying on the shared static
 * Main.updater, Main.prefix, Main.nperms and Main.version. A player sending exactly one argument,
 * update or version, only gets a report: a notice with the available version and their own, or a
 * message that their version is current. Only the console path, with update as first argument,
 * calls Main.updater.update() after showing the new version and its changelog. Exceptions from the
 * updater are caught and reported as an unresolvable URL message, so the command still counts as
 * handled.
 */
package me.lanteria.scgui.CMD;

import me.lanteria.scgui.Main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class cgui implements Listener, CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		
		if (cs instanceof Player) {
			
			Player p = (Player) cs;
			
			if (command.getName().equalsIgnoreCase("scgui")) {


				// Players need exactly one argument; "/scgui update extra" falls through to return
				// false.
				if (args.length == 1) {
					
					if (args[0].equalsIgnoreCase("update")) {
						
						try {
							if (Main.updater.isUpdateAvilable() == true) {
								
								p.sendMessage(Main.prefix + "Eine Neue Version ist Vorhanden!");
								p.sendMessage(Main.prefix + "Download: https://www.spigotmc.org/resources/survival-creative-gui-creative-wie-auf-griefergames-net-mc-1-8.52239/");
								p.sendMessage(Main.prefix + "Aktuelle Version zum Downloaden: " + Main.updater.getRespone());
								p.sendMessage(Main.prefix + "Deine Version: " + Main.version);
								
							}else {
								
								p.sendMessage(Main.prefix + "Deine Version Ist Aktuell!");
								p.sendMessage(Main.prefix + "Deine Version: " + Main.version);
								
							}
						} catch (Exception ee) {
							p.sendMessage(Main.nperms + "Konnte URL: Nicht Auflösen!");
						}
						return true;
						
					}else if (args[0].equalsIgnoreCase("version")) {
						
						try {
							if (Main.updater.isUpdateAvilable() == true) {
								
								p.sendMessage(Main.prefix + "Eine Neue Version ist Vorhanden!");
								p.sendMessage(Main.prefix + "Download: https://www.spigotmc.org/resources/survival-creative-gui-creative-wie-auf-griefergames-net-mc-1-8.52239/");
								p.sendMessage(Main.prefix + "Aktuelle Version zum Downloaden: " + Main.updater.getRespone());
								p.sendMessage(Main.prefix + "Deine Version: " + Main.version);
								
							}else {
								
								p.sendMessage(Main.prefix + "Deine Version Ist Aktuell!");
								p.sendMessage(Main.prefix + "Deine Version: " + Main.version);
								
							}
						} catch (Exception ee) {
							p.sendMessage(Main.nperms + "Konnte URL Nicht Auflösen!");
						}
						return true;
						
					}
					
				}
				
			}
			
		}else {
			
			if (command.getName().equalsIgnoreCase("scgui")) {


				// Unlike the player path, extra arguments after update are accepted here, e.g.
				// "scgui update now" still runs.
				if (args.length > 0 && (args[0].equalsIgnoreCase("update"))) {
					
					try {
						if (Main.updater.isUpdateAvilable() == true) {
								
							cs.sendMessage(Main.prefix + "Download wird gestartet... (" + Main.updater.getRespone() + ")");
							cs.sendMessage(Main.prefix + "Changelog: " + Main.updater.getUpdateMsg());
							// The version and changelog are sent before the download starts, so
							// they appear even if update() then throws.
							Main.updater.update();
								
						}else {
								
							cs.sendMessage(Main.prefix + "Deine Version Ist Aktuell!");
							cs.sendMessage(Main.prefix + "Deine Version: " + Main.version);
								
						}
					} catch (Exception ee) {
						// The stack trace goes to the console log only on this path; the player
						// paths report the error just as a message.
						ee.printStackTrace();
						cs.sendMessage(Main.nperms + "Konnte URL Nicht Auflösen!");
					}
					return true;
					
				}
				
			}
		}
		
		// Any other use returns false, so Bukkit also sends the command's usage text.
		return false;
	}
	
	
	
}
