/*
 * Types the plugin's info, help and health commands as joined players and checks the chat replies.
 * Replies start with the blue prefix, or with the red one when refused. Each test first shows the
 * refusal without a node, then grants the node and shows the allowed reply.
 */
package me.lanteria.scgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Player;
import org.junit.Test;

/** /s-cgui, /cguih and /setlebennormal (Main.onCommand). */
public class CommandsTest extends Host {
	private static final String PREFIX = "§bS-C-GUI | §7";
	private static final String NPERMS = "§cS-C-GUI | §4";

	@Test
	public void infoAndAddons() {
		Player p = join("Steve");
		p.performCommand("s-cgui info");
		assertTrue(p.getMessages().contains(PREFIX + "Author: Lorem/LoremIpsum"));
		// The addon count is the second-to-last message. With no other plugin registered it reads
		// 0.
		assertEquals(PREFIX + "0 Addons Loaded", p.getMessages().get(p.getMessages().size() - 2));

		p.performCommand("s-cgui addons");
		assertEquals(NPERMS + "KEINE BERECHTIGUNG!", last(p));

		p.addPermission("cgui.admin");
		// Registering a plugin named kbefehle raises the reply to 1 Addon Loaded.
		server.getPluginManager().addOtherPlugin("kbefehle");
		p.performCommand("s-cgui addons");
		assertTrue(p.getMessages().contains(PREFIX + "-------[§bcGUI Addons§7]-------"));
		assertTrue(p.getMessages().contains(PREFIX + "1 Addon Loaded"));

		p.performCommand("s-cgui");
		// With no argument, the command answers with its usage line.
		assertEquals(NPERMS + "Bitte Gebe /s-cgui <info/addons> Ein!", last(p));
	}

	@Test
	public void helpPagesNeedKzbHelp() {
		Player p = join("Steve");
		p.performCommand("cguih 1");
		assertEquals(NPERMS + "KEINE BERECHTIGUNG!", last(p));

		p.addPermission("kzb.help");
		p.performCommand("cguih 1");
		// Each page is found by its header line, wherever it falls among the other lines sent.
		assertTrue(p.getMessages().contains(PREFIX + "--------[§bcGUI help <1/2>§7]--------"));
		p.performCommand("cguih 2");
		assertTrue(p.getMessages().contains(PREFIX + "--------[§bcGUI help <2/2>§7]--------"));
		p.performCommand("cguih");
		// With no page number, the command answers with its usage line.
		assertEquals(NPERMS + "Bitte Gebe /cguih <Seiten zahl> Ein!", last(p));
	}

	@Test
	public void setlebennormalRestoresTwentyHealth() {
		Player p = join("Steve", "cgui.setnhealth");
		// Max health 40 and health 33 both differ from 20, so the two assertions below prove the
		// reset.
		p.setMaxHealth(40);
		p.setHealth(33);
		p.performCommand("setlebennormal");
		assertEquals(20, p.getMaxHealth(), 0);
		assertEquals(20, p.getHealth(), 0);

		Player other = join("Alex");
		other.setMaxHealth(40);
		// Without cgui.setnhealth the command changes nothing: max health stays 40.
		other.performCommand("setlebennormal");
		assertEquals(40, other.getMaxHealth(), 0);
	}
}
