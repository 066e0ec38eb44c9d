/*
 * Checks that the configured page-2 header shows each of two players his own name, with & codes
 * becoming §, and that its slot-11 click still works.
 */
package me.lanteria.scgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Player;
import org.junit.Test;

/** The redstone pages (job 4) with configured texts that name the player. */
public class RedstoneTest extends Host {
	@Test
	public void eachPlayerSeesHisOwnNameInThePage2TitleAndItsClicksWork() throws Exception {
		configure(".Messages.using", "on", ".Messages.cgui.redstone.header2", "&cRedstone %player%");
		for (String name : new String[] { "Steve", "Alex" }) {
			// Each name joins as a new player with an empty inventory, so slot 0 can only hold
			// what the click gave.
			Player p = join(name, "cgui.rs.rs");
			p.performCommand("cgui-rs2");
			assertEquals("§cRedstone " + name, title(p));
			assertTrue(name, p.click(11, false).isCancelled());
			assertEquals("REDSTONE:0 x1", String.valueOf(p.getInventory().getItem(0)));
		}
	}
}
