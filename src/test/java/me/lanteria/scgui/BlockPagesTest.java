/*
 * Runs the building-block pages with two players in turn on one server whose titles come from
 * config. Each menu title must name the player who opened it, and the page-4 item permission is
 * checked for each player on his own.
 */
package me.lanteria.scgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Player;
import org.junit.Test;

/** The building-block pages (job 3) used by two players one after the other (issue 14). */
public class BlockPagesTest extends Host {

	@Test
	public void secondPlayerSeesHisOwnNameAndIsRefusedTheAcaciaStairs() throws Exception {
		// Set before anyone joins, because configure stops and restarts the server.
		configure(".Messages.using", "on", ".Messages.cgui.buildingblocks.header1", "&bBlocks1 %player%",
				".Messages.cgui.buildingblocks.header4", "&bBlocks4 %player%");
		Player steve = join("Steve", "cgui.bl4.acacia_wood_stairs");
		Player alex = join("Alex");
		steve.performCommand("cgui-bl");
		steve.click(0, false);
		alex.performCommand("cgui-bl");
		assertEquals("§bBlocks1 Alex", title(alex));

		alex.performCommand("cgui-bl4");
		// The message count is taken before the click, so the assertion below needs a new refusal
		// rather than an old one.
		int said = alex.getMessages().size();
		assertTrue(alex.click(8, false).isCancelled());
		assertTrue(last(alex), said < alex.getMessages().size() && last(alex).endsWith("Du hast für dieses Item keine Berechtigungen!"));
		steve.performCommand("cgui-bl4");
		assertEquals("§bBlocks4 Steve", title(steve));
		steve.click(8, false);
		// The stack handed out must carry the same data value as the one shown in slot 8.
		assertEquals("handed out as shown", steve.getOpenInventory().getItem(8).getDurability(), steve.getInventory().getItem(0).getDurability());
	}
}
