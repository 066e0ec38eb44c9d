/*
 * Drives each chest menu as a joined player would: the test types a menu command, clicks slots,
 * then checks the open menu's title, the item shown in a slot, the messages sent and how many of
 * an id and data value the player now carries. Clicks on menu items are expected to be cancelled,
 * so anything the player holds came from the plugin handing it out. Permission nodes are granted
 * per test, often in two steps, so the same slot shows first refusal and then hand-out.
 */
package me.lanteria.scgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** The chest menus (jobs 2 to 7) as a joined player uses them: commands, clicks, items handed out. */
public class MenuTest extends Host {
	/**
	 * Refusals share the red prefix; the world-lock text adds its own colour codes after it.
	 */
	static final String NPERMS = "§cS-C-GUI | §4";
	static final String NOT_YET = NPERMS + "Dieses Menu/Inventar exestiert noch nicht!";
	static final String WRONG_WORLD = NPERMS + "§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!";
	static final String NO_ITEM = NPERMS + "Du hast für dieses Item keine Berechtigungen!";
	/**
	 * Titles of the first building-block page, the trashcan and the tools menu, reused as targets
	 * of navigation clicks.
	 */
	static final String BL1 = "§bBuilding Blocks §7(1/4)", TRASH = "§bC-GUI §7Trashcan", TOOLS = "§bC-GUI §7Tools";

	/** Types the command, clicks the slot of the menu it opened; the click must be cancelled. */
	private static void open(Player p, String command, int slot) {
		p.performCommand(command);
		// The menu is reopened by command before each click, so every call starts from that menu
		// whatever the last click opened.
		assertTrue("click on " + command + " slot " + slot, p.click(slot, false).isCancelled());
	}

	/** How many of this id and data value the player carries. */
	private static int count(Player p, int id, int data) {
		int n = 0;
		// Amounts are summed over all slots, so one item split over several stacks still counts in
		// full.
		for (ItemStack item : p.getInventory().getContents()) {
			// Durability serves as the data value, so stone 1 and plain stone are counted apart.
			if (item != null && item.getTypeId() == id && item.getDurability() == data) {
				n += item.getAmount();
			}
		}
		return n;
	}

	/** Messages are checked by presence, wherever they fall among the others the command sends. */
	private static void said(Player p, String message) {
		// The message list goes into the failure text, so a miss shows what was actually sent.
		assertTrue(p.getMessages() + " lacks " + message, p.getMessages().contains(message));
	}

	private static String name(Player p, int slot) {
		// Reads the open menu, not the player's own inventory.
		return p.getOpenInventory().getItem(slot).getItemMeta().getDisplayName();
	}

	@Test
	public void mainMenuOpensEachMenuClosesAndTellsOfMenusNotYetThere() {
		Player p = join("Steve", "cgui.inv", "cgui.tk", "cgui.tools");
		// Pairs of main-menu slot and the title it must open; for example slot 25 opens the
		// trashcan.
		String[][] opens = { { "0", BL1 }, { "2", "§cRedstone" }, { "6", TOOLS }, { "10", "§eSpecial" }, { "25", TRASH } };
		for (String[] o : opens) {
			open(p, "cgui", Integer.parseInt(o[0]));
			assertEquals("slot " + o[0], o[1], title(p));
		}
		// Slots 1, 4 and 5 close the menu and report a menu that does not exist yet.
		for (int slot : new int[] { 1, 4, 5 }) {
			open(p, "cgui", slot);
			assertNull(title(p));
			assertEquals(NOT_YET, last(p));
		}
		// Slot 26 only closes the menu.
		open(p, "cgui", 26);
		assertNull(title(p));
	}

	@Test
	public void mainMenuFeatherIsThereOnlyWithScmondeAndRunsCMode() {
		Player without = join("Alex", "cgui.inv", "cgui.cm");
		without.performCommand("cgui");
		// Without cgui.scmonde slot 24 shows a glass pane instead of the feather.
		assertEquals(Material.STAINED_GLASS_PANE, without.getOpenInventory().getItem(24).getType());

		Player p = join("Steve", "cgui.inv", "cgui.scmonde", "cgui.cm");
		p.performCommand("cgui");
		assertEquals(Material.FEATHER, p.getOpenInventory().getItem(24).getType());
		assertFalse(p.getAllowFlight());
		// Clicking the feather runs c-mode, which grants flight, and the main menu comes back
		// rebuilt with the lore marking the mode active.
		assertTrue(p.click(24, false).isCancelled());
		assertTrue("c-mode ran", p.getAllowFlight());
		assertEquals("§bC-GUI", title(p));
		assertEquals("[§2Aktiv]", String.valueOf(p.getOpenInventory().getItem(24).getItemMeta().getLore()));
	}

	@Test
	public void mainMenuWithoutPermissionIsRefused() {
		Player p = join("Steve");
		p.performCommand("cgui");
		assertNull(title(p));
		said(p, NPERMS + "Du hast keine Berechtigung für dieses Menu!");
		// cgui.all alone is enough to open the main menu.
		p.addPermission("cgui.all");
		p.performCommand("cgui");
		assertEquals("§bC-GUI", title(p));
	}

	@Test
	public void mainMenuWorldLockOpensOnlyInTheConfiguredWorld() throws Exception {
		// Configured before the join, since configure restarts the server.
		configure(".Config.World.onlyoneworld", "on");
		Player p = join("Steve", "cgui.inv");
		p.performCommand("cgui");
		assertEquals("§bC-GUI", title(p));
		p.closeInventory();
		// The nether is not the configured world, so the same command is now refused.
		p.setWorld(server.getWorld("nether"));
		p.performCommand("cgui");
		assertNull(title(p));
		said(p, WRONG_WORLD);
	}

	@Test
	public void graniteIsShownAsStone1AndOneStone1IsHandedOut() {
		Player p = join("Steve", "cgui.bl.granite");
		p.performCommand("cgui-bl");
		assertEquals(BL1, title(p));
		ItemStack granite = p.getOpenInventory().getItem(1);
		// Granite is shown as stone with data value 1.
		assertEquals(Material.STONE, granite.getType());
		assertEquals(1, granite.getDurability());
		assertEquals("§bGranite", granite.getItemMeta().getDisplayName());
		assertTrue(p.click(1, false).isCancelled());
		// Exactly one stone:1 is handed out and no plain stone, and the menu stays on page 1.
		assertEquals(1, count(p, 1, 1));
		assertEquals(0, count(p, 1, 0));
		assertEquals(BL1, title(p));
	}

	@Test
	public void buildingBlockWithoutItsNodeIsRefusedAndWithPageNodeGiven() {
		// cgui.bl2.all covers page 2 only, so slot 1 on page 1 is refused until cgui.bl.all is
		// added.
		Player p = join("Steve", "cgui.bl2.all");
		p.performCommand("cgui-bl");
		assertTrue(p.click(1, false).isCancelled());
		assertEquals(NO_ITEM, last(p));
		assertEquals(0, count(p, 1, 1));
		p.addPermission("cgui.bl.all");
		// The same open menu is clicked again with no reopen, so the permission is checked per
		// click.
		p.click(1, false);
		assertEquals(1, count(p, 1, 1));
	}

	@Test
	public void buildingBlockPagesMarkerBackTrashAndClose() {
		Player p = join("Steve", "cgui.inv", "cgui.tk");
		p.performCommand("cgui-bl");
		// Slot 46 is the page-1 marker; clicking it keeps page 1 open.
		assertEquals("§aDu bist Hier!", name(p, 46));
		assertTrue(p.click(46, false).isCancelled());
		assertEquals(BL1, title(p));
		// Slots 47 to 49 lead to pages 2 to 4: loop step 0 clicks 47 and expects (2/4), step 2
		// clicks 49 and expects (4/4).
		int[] next = { 47, 48, 49 };
		for (int page = 0; page < 3; page++) {
			assertTrue(p.click(next[page], false).isCancelled());
			assertEquals("§bBuilding Blocks §7(" + (page + 2) + "/4)", title(p));
		}
		p.click(46, false);
		assertEquals(BL1, title(p));
		// From the building-block page, slot 45 returns to the main menu, 52 opens the trashcan
		// and 53 closes.
		open(p, "cgui-bl", 45);
		assertEquals("§bC-GUI", title(p));
		open(p, "cgui-bl", 52);
		assertEquals(TRASH, title(p));
		open(p, "cgui-bl", 53);
		assertNull(title(p));
	}

	@Test
	public void withConfiguredNamesPage1HandsOutCobblestoneAndRefusesDiorite() throws Exception {
		// With messages.using on, the refusal comes from config and carries an extra §4 after the
		// prefix.
		configure(".Messages.using", "on");
		Player p = join("Steve", "cgui.bl.cobble");
		// Slot 11 holds cobblestone, id 4, which cgui.bl.cobble allows; slot 3 needs a node the
		// player lacks.
		open(p, "cgui-bl", 11);
		assertEquals(1, count(p, 4, 0));
		open(p, "cgui-bl", 3);
		said(p, NPERMS + "§4Du hast für dieses Item keine Berechtigungen!");
		assertEquals(0, count(p, 1, 3));
	}

	@Test
	public void page2HandsOutTheStoneBrickSlab() {
		Player p = join("Steve", "cgui.bl2.stonebricksslab");
		p.performCommand("cgui-bl2");
		assertEquals("§bStone Brick Slab", name(p, 14));
		assertTrue(p.click(14, false).isCancelled());
		// The stone brick slab is STEP with data value 5.
		assertEquals(1, count(p, Material.STEP.getId(), 5));
	}

	@Test
	public void page3HandsOutCyanStainedClay() {
		Player p = join("Steve", "cgui.bl3.stained_hardened_clay_cyan");
		p.performCommand("cgui-bl3");
		assertEquals("§bCyan Stained Clay", name(p, 44));
		// The cyan clay is id 159 shown and handed out with data value 9.
		assertEquals(159, p.getOpenInventory().getItem(44).getTypeId());
		assertTrue(p.click(44, false).isCancelled());
		assertEquals(1, count(p, 159, 9));
	}

	@Test
	public void redstonePagesBackAndAnItemPerNode() {
		Player p = join("Steve", "cgui.inv", "cgui.rs.dispenser");
		p.performCommand("cgui-rs");
		// Slot 0 of the first redstone page hands out the dispenser for cgui.rs.dispenser.
		assertTrue(p.click(0, false).isCancelled());
		assertEquals(1, count(p, Material.DISPENSER.getId(), 0));
		// Slot meanings depend on the page: 20 on page 1 leads to page 2, 21 on page 2 leads to
		// page 3, 19 on page 3 goes back to page 1, and 18 on page 1 returns to the main menu.
		p.click(20, false);
		assertEquals("§cRedstone §7(2/3)", title(p));
		p.click(21, false);
		assertEquals("§cRedstone §7(3/3)", title(p));
		p.click(19, false);
		assertEquals("§cRedstone", title(p));
		p.click(18, false);
		assertEquals("§bC-GUI", title(p));
	}

	@Test
	public void redstonePage2HandsOutRedstoneAndTheSpruceDoor() {
		Player p = join("Steve", "cgui.rs.rs", "cgui.rs.sdoor");
		p.performCommand("cgui-rs2");
		assertTrue(p.click(11, false).isCancelled());
		assertEquals(1, count(p, Material.REDSTONE.getId(), 0));
		// The name carries four §b codes and is matched exactly.
		assertEquals("§b§b§b§bSpruce Door", name(p, 14));
		assertTrue(p.click(14, false).isCancelled());
		// The spruce door is handed out as id 427.
		assertEquals(1, count(p, 427, 0));
	}

	@Test
	public void redstoneWorldLockRefusesBeforeOpening() throws Exception {
		// The player never opens the menu: in the nether the command is refused before any menu
		// appears.
		configure(".Config.World.onlyoneworld", "on");
		Player p = join("Steve", "cgui.rs.all");
		p.setWorld(server.getWorld("nether"));
		p.performCommand("cgui-rs");
		assertNull(title(p));
		said(p, WRONG_WORLD);
	}

	@Test
	public void toolsHandOutTheWoodenAxePerNodeAndTheFeatherReopens() {
		Player p = join("Steve", "cgui.tools", "cgui.tools.wp");
		p.performCommand("cgui-tn");
		assertEquals(TOOLS, title(p));
		// cgui.tools.wp does not cover the wooden axe in slot 6, and the tools menu uses its own
		// refusal wording.
		assertTrue(p.click(6, false).isCancelled());
		assertEquals(0, count(p, Material.WOOD_AXE.getId(), 0));
		said(p, NPERMS + "Für dieses Item Hast du keine Berechtigung!");
		p.addPermission("cgui.tools.wa");
		p.click(6, false);
		assertEquals(1, count(p, Material.WOOD_AXE.getId(), 0));

		// With cgui.fly and cgui.cm the tools menu shows the feather in slot 24.
		p.addPermission("cgui.fly");
		p.addPermission("cgui.cm");
		p.performCommand("cgui-tn");
		assertEquals(Material.FEATHER, p.getOpenInventory().getItem(24).getType());
		assertTrue(p.click(24, false).isCancelled());
		// Clicking the feather runs c-mode and brings back the tools menu, rebuilt with the active
		// lore.
		assertTrue("c-mode ran", p.getAllowFlight());
		assertEquals(TOOLS, title(p));
		assertEquals("rebuilt", "[§2Aktiv]", String.valueOf(p.getOpenInventory().getItem(24).getItemMeta().getLore()));
	}

	@Test
	public void toolsWithoutPermissionShowTheRefusalView() {
		Player p = join("Steve", "cgui.inv");
		// Without cgui.tools the command still opens a view titled as the tools menu, holding only
		// a refusal item.
		p.performCommand("cgui-tn");
		said(p, NPERMS + "KEINEBERECHTIGUNG!");
		assertEquals(TOOLS, title(p));
		assertEquals("§4KEINEBERECHTIGUNG!", name(p, 0));
		// The refusal item in slot 0 is cancelled and hands out nothing.
		assertTrue(p.click(0, false).isCancelled());
		assertEquals(0, count(p, Material.IRON_SPADE.getId(), 0));
		// Slot 26 closes the view; slot 18 in a reopened view leads to the main menu.
		p.click(26, false);
		assertNull(title(p));
		p.performCommand("cgui-tn");
		p.click(18, false);
		assertEquals("§bC-GUI", title(p));
	}

	@Test
	public void specialHandsOutEggAndBarrierPerNodeAndRefusesTheSpawner() {
		Player p = join("Steve", "cgui.sp.dregg", "cgui.sp.barrier");
		p.performCommand("cgui-sp");
		assertEquals("§eSpecial", title(p));
		// These two clicks are not checked for cancelling; only the counts below matter.
		p.click(0, false);
		p.click(2, false);
		assertEquals(1, count(p, Material.DRAGON_EGG.getId(), 0));
		assertEquals(1, count(p, Material.BARRIER.getId(), 0));
		// The spawner in slot 1 needs a node the player lacks and is refused.
		assertTrue(p.click(1, false).isCancelled());
		assertEquals(NO_ITEM, last(p));
		assertEquals(0, count(p, Material.MOB_SPAWNER.getId(), 0));
	}

	@Test
	public void trashcanClearReopensClearInventoryEmptiesAndGivesTheNavigator() {
		Player p = join("Steve", "cgui.tk", "cgui.item", "cgui.inv");
		// The player's own items are added first, so a clear can be measured.
		p.getInventory().addItem(new ItemStack(Material.DIRT, 64), new ItemStack(Material.STONE, 5));
		p.performCommand("cgui-tk");
		// Clicking the door in slot 0 is cancelled, so the door stays in the menu.
		assertTrue("the doors stay", p.click(0, false).isCancelled());
		Inventory first = p.getOpenInventory();
		// Slot 48 opens a fresh trashcan inventory, a different object, and leaves the player's
		// items: the dirt is still 64.
		assertTrue(p.click(48, false).isCancelled());
		assertEquals(TRASH, title(p));
		assertNotSame(first, p.getOpenInventory());
		assertEquals(64, count(p, Material.DIRT.getId(), 0));
		first = p.getOpenInventory();
		// Slot 50 also reopens a fresh trashcan but empties the player's inventory.
		assertTrue(p.click(50, false).isCancelled());
		assertEquals(TRASH, title(p));
		assertNotSame(first, p.getOpenInventory());
		ItemStack[] contents = p.getInventory().getContents();
		for (int i = 0; i < contents.length; i++) {
			// Only slot 8 may hold an item afterwards.
			assertTrue("slot " + i, i == 8 || contents[i] == null);
		}
		// The player holds cgui.item and ends up with just the navigator diamond in slot 8.
		assertEquals(Material.DIAMOND, contents[8].getType());
		assertEquals("§b§bC-GUI§b§b", contents[8].getItemMeta().getDisplayName());
		// Slot 45 returns to the main menu and slot 53 closes.
		p.click(45, false);
		assertEquals("§bC-GUI", title(p));
		open(p, "cgui-tk", 53);
		assertNull(title(p));
	}
}
