/*
 * Exercises c-mode through a player's life: entering saves and clears the inventory, refills
 * health and food, grants flight and hands out three named diamond tools and the navigator;
 * leaving restores all of it. Further tests cover undoing damage, hunger and placed blocks in the
 * mode, death, respawn, game-mode changes, rejoining while still listed, the navigator's uses and
 * the effect of config keys. scm.yml is read straight from the plugin folder to see which players
 * are recorded as in the mode.
 */
package me.lanteria.scgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

/** Jobs 8-11: /c-mode, the rules in the mode, the rejoin cleanup and the navigator diamond. */
public class ModeTest extends Host {
	/**
	 * Tool and navigator names, matched exactly with their § codes.
	 */
	static final String NAVI = "§b§bC-GUI§b§b", PICK = "§b§bSuper Spitze§b§b", SPADE = "§b§bSuper Schaufel§b§b",
			AXE = "§b§bSuper Axt§b§b";

	/** A player who joins with these permissions already granted (Host.join grants them after the join event). */
	private Player rejoin(String name, String... permissions) {
		// The first join grants the nodes; quitting and joining again lets join-time handlers see
		// them. The player from the second join is returned.
		join(name, permissions);
		server.quit(name);
		return server.join(name, "world");
	}

	private List<String> scmList() {
		// Read from disk rather than memory, so the list shows what would survive a restart.
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/SCGUI/scm.yml")).getStringList("SCGUIscm");
	}

	private static String name(Player p, int slot) {
		ItemStack item = p.getInventory().getItem(slot);
		// Type and display name in one string, or null for an empty slot, so one assertion checks
		// both.
		return item == null ? null : item.getType() + " " + item.getItemMeta().getDisplayName();
	}

	private static void assertTools(Player p, Material pick, Material spade, Material axe) {
		// The three tools must sit in hotbar slots 0 to 2, in pickaxe, spade, axe order.
		assertEquals(Arrays.asList(pick + " " + PICK, spade + " " + SPADE, axe + " " + AXE),
				Arrays.asList(name(p, 0), name(p, 1), name(p, 2)));
	}

	@Test
	public void cModeSavesAndClearsTheInventoryGivesFlightNavigatorToolsAndLeavingRestoresIt() {
		Player p = join("Steve", "cgui.cm", "cgui.item");
		// Items in the hotbar and in the main inventory, plus low health and food, so saving,
		// clearing and refilling all show.
		p.getInventory().setItem(0, new ItemStack(Material.COBBLESTONE, 5));
		p.getInventory().setItem(20, new ItemStack(Material.SAND, 7));
		p.setHealth(5);
		p.setFoodLevel(3);

		p.performCommand("c-mode");
		assertTrue(p.getMessages().contains("§bS-C-GUI | §7Du bist nun Im §bSurvival-Creative-Mode§7!"));
		// The save notice is the last message, after the mode notice.
		assertEquals("§bS-C-GUI | §7Dein §bInventar §7 Wurde §bGespeichert§7!", last(p));
		assertTrue(p.getAllowFlight() && p.isFlying());
		assertTools(p, Material.DIAMOND_PICKAXE, Material.DIAMOND_SPADE, Material.DIAMOND_AXE);
		assertEquals("DIAMOND " + NAVI, name(p, 8));
		// Slot 20 is cleared, health and food are back at 20, and the name is written to scm.yml.
		assertNull(p.getInventory().getItem(20));
		assertEquals(20, p.getHealth(), 0);
		assertEquals(20, p.getFoodLevel());
		assertEquals(Collections.singletonList("Steve"), scmList());

		p.performCommand("c-mode");
		assertEquals("§bS-C-GUI | §7Dein §bInventar §7 Wurde §bWiederhergestellt§7!", last(p));
		assertFalse(p.getAllowFlight() || p.isFlying());
		// Leaving puts the sand and cobblestone back in their slots, takes the tools from 1 and 2
		// and the navigator from 8, and empties the list.
		assertEquals(7, p.getInventory().getItem(20).getAmount());
		assertNull(p.getInventory().getItem(8));
		assertEquals(5, p.getInventory().getItem(0).getAmount());
		assertEquals(Arrays.asList(Material.COBBLESTONE, null, null), Arrays.asList(p.getInventory().getItem(0).getType(),
				p.getInventory().getItem(1), p.getInventory().getItem(2)));
		assertEquals(Collections.emptyList(), scmList());
	}

	@Test
	public void inTheModeDamageHungerAndPlacedBlocksAreUndoneButNotOutsideIt() {
		Player a = join("Steve", "cgui.cm"), b = join("Alex", "cgui.cm"), out = join("Notch");
		a.performCommand("c-mode");
		b.performCommand("c-mode");
		// Damage from another player or from no source, and hunger, are all cancelled in the mode.
		assertTrue(a.damage(4, b).isCancelled());
		assertTrue(a.damage(4, null).isCancelled());
		assertTrue(a.hunger(10).isCancelled());
		assertEquals(20, a.getHealth(), 0);
		assertEquals(20, a.getFoodLevel());

		a.getInventory().setItem(4, new ItemStack(Material.STONE, 5));
		a.getInventory().setHeldItemSlot(4);
		// Placing uses one stone at once; one tick later the stack is back to 5.
		a.placeBlock();
		assertEquals(4, a.getInventory().getItem(4).getAmount());
		server.tick(1);
		assertEquals(5, a.getInventory().getItem(4).getAmount());

		a.getInventory().setHeldItemSlot(0);
		// A worn pickaxe, durability 300, is back at 0 after breaking a block.
		a.getInventory().getItem(0).setDurability((short) 300);
		a.breakBlock(Material.STONE);
		assertEquals(0, a.getInventory().getItem(0).getDurability());

		// Notch is not in the mode: his events pass and the placed stone stays spent even after
		// two ticks.
		assertFalse(out.damage(4, null).isCancelled());
		assertFalse(out.hunger(10).isCancelled());
		out.getInventory().setItem(0, new ItemStack(Material.STONE, 5));
		out.placeBlock();
		server.tick(2);
		assertEquals(4, out.getInventory().getItem(0).getAmount());
	}

	@Test
	public void deathDropsNothingAndRespawnBringsToolsNavigatorAndFlightBack() {
		Player p = rejoin("Steve", "cgui.cm", "cgui.item");
		p.performCommand("c-mode");
		// Flight is turned off first, so the check after respawn shows flight given back rather
		// than kept.
		p.setFlying(false);
		// A death in the mode drops nothing, while a player outside it drops his dirt.
		assertEquals(Collections.emptyList(), p.die().getDrops());
		Player out = join("Alex");
		out.getInventory().addItem(new ItemStack(Material.DIRT, 3));
		assertEquals("not in the mode", 1, out.die().getDrops().size());
		p.respawn();
		assertTools(p, Material.DIAMOND_PICKAXE, Material.DIAMOND_SPADE, Material.DIAMOND_AXE);
		assertEquals("DIAMOND " + NAVI, name(p, 8));
		assertTrue(p.getAllowFlight() && p.isFlying());
	}

	@Test
	public void gameModeChangeGivesDoorsInCreativeAndToolsInSurvivalFiveTicksLater() {
		Player p = join("Steve", "cgui.cm");
		p.performCommand("c-mode");
		// The change acts five ticks later: after four ticks the pickaxe is still in slot 0; after
		// the fifth the three slots hold dark oak doors.
		p.setGameMode(GameMode.CREATIVE);
		server.tick(4);
		assertEquals(Material.DIAMOND_PICKAXE, p.getInventory().getItem(0).getType());
		server.tick(1);
		assertTools(p, Material.DARK_OAK_DOOR, Material.DARK_OAK_DOOR, Material.DARK_OAK_DOOR);

		// Clearing first proves the survival tools are given anew.
		p.getInventory().clear();
		p.setGameMode(GameMode.SURVIVAL);
		server.tick(5);
		assertTools(p, Material.DIAMOND_PICKAXE, Material.DIAMOND_SPADE, Material.DIAMOND_AXE);
	}

	@Test
	public void aPlayerStillInTheModeWhoRejoinsIsTakenOutToldAndCleared() {
		Player p = rejoin("Steve", "cgui.cm", "cgui.item");
		p.performCommand("c-mode");
		server.quit("Steve");
		// Rejoining while listed takes the name off the list at once.
		server.join("Steve", "world");
		assertEquals(Collections.emptyList(), scmList());
		// The cleanup runs ten ticks after the join: at tick 9 the pickaxe is still there, at tick
		// 10 the two notices arrive and the inventory is cleared except the navigator.
		server.tick(9);
		assertEquals(Material.DIAMOND_PICKAXE, p.getInventory().getItem(0).getType());
		server.tick(1);
		assertEquals(Arrays.asList("§bS-C-GUI | §7Da du §cOffline §7Warst wurde der §bS-C-Mode §cDeaktiviert",
				"§bS-C-GUI | §7und Dein Inventar wurde §cGelöscht§7!"),
				p.getMessages().subList(p.getMessages().size() - 2, p.getMessages().size()));
		assertNull(p.getInventory().getItem(0));
		assertEquals("DIAMOND " + NAVI, name(p, 8));
		// Out of the mode now: damage counts again.
		assertFalse(p.damage(1, null).isCancelled());
	}

	@Test
	public void afterARestartTheListComesFromScmYmlAndTheListedPlayerIsTakenOutOnJoin() throws Exception {
		// Entering the mode writes the name to scm.yml, which is still there after the restart.
		join("Steve", "cgui.cm").performCommand("c-mode");
		server.stop();
		start();
		assertEquals(Collections.singletonList("Steve"), scmList());
		Player p = server.join("Steve", "world");
		// An item set after the join is gone once the cleanup runs ten ticks later, and the list
		// is empty again.
		p.getInventory().setItem(3, new ItemStack(Material.STONE, 5));
		server.tick(10);
		assertTrue(last(p).contains("Gelöscht"));
		assertNull(p.getInventory().getItem(3));
		assertEquals(Collections.emptyList(), scmList());
	}

	@Test
	public void theNavigatorIsGivenOnJoinAndUsingClickingOrDroppingItOpensCgui() throws Exception {
		Player p = rejoin("Steve", "cgui.item", "cgui.inv");
		assertEquals("DIAMOND " + NAVI, name(p, 8));
		p.getInventory().setHeldItemSlot(8);
		// Using the held navigator is cancelled and opens the main menu.
		assertTrue(p.use().isCancelled());
		assertEquals("§bC-GUI", title(p));

		p.closeInventory();
		// Clicking the navigator in slot 8 also opens the menu.
		assertTrue(p.click(8, true).isCancelled());
		assertEquals("§bC-GUI", title(p));

		p.closeInventory();
		// Dropping it is cancelled and opens the menu, and the diamond stays in slot 8.
		assertTrue(p.drop(8).isCancelled());
		assertEquals("§bC-GUI", title(p));
		assertEquals("DIAMOND " + NAVI, name(p, 8));

		p.getInventory().setItem(0, new ItemStack(Material.DIRT));
		// The log is cleared first, so only this drop's output is checked for a listener error.
		output.reset();
		assertFalse(p.drop(0).isCancelled());
		assertFalse(output.toString("UTF-8").contains("Could not pass event"));
	}

	@Test
	public void withoutCguiItemTheNavigatorIsNeitherGivenNorOpensTheMenu() {
		Player p = rejoin("Steve", "cgui.inv");
		assertNull(p.getInventory().getItem(8));
		// A diamond named exactly like the navigator; without cgui.item neither using nor dropping
		// it is cancelled, and no menu opens.
		ItemStack navi = new ItemStack(Material.DIAMOND);
		ItemMeta meta = navi.getItemMeta();
		meta.setDisplayName(NAVI);
		navi.setItemMeta(meta);
		p.getInventory().setItem(8, navi);
		p.getInventory().setHeldItemSlot(8);
		assertFalse(p.use().isCancelled());
		assertFalse(p.drop(8).isCancelled());
		assertNull(title(p));
	}

	@Test
	public void theSuperToolsCanNeitherBeMovedNorDropped() {
		Player p = join("Steve", "cgui.cm");
		p.performCommand("c-mode");
		// Each tool slot resists both a click and a drop, and all three tools end in place.
		for (int slot = 0; slot < 3; slot++) {
			assertTrue(p.click(slot, true).isCancelled());
			assertTrue(p.drop(slot).isCancelled());
		}
		assertTools(p, Material.DIAMOND_PICKAXE, Material.DIAMOND_SPADE, Material.DIAMOND_AXE);
	}

	@Test
	public void withFastBreakNoToolsAreGivenAndALeftClickBreaksTheBlockTwoTicksLater() throws Exception {
		// With fast break on, no tools are handed out.
		configure(".Config.scmc.usingFastBreak", "on");
		Player p = join("Steve", "cgui.cm");
		p.performCommand("c-mode");
		assertNull(p.getInventory().getItem(0));
		output.reset();
		// The left click breaks the block on the second tick, not the first; the log line records
		// the natural break.
		p.leftClickBlock(Material.STONE);
		server.tick(1);
		assertFalse(output.toString("UTF-8").contains("[block] STONE broken naturally"));
		server.tick(1);
		assertTrue(output.toString("UTF-8").contains("[block] STONE broken naturally"));
	}

	@Test
	public void withPlotSquaredAndFastBreakTheToolsAreGivenAgainOnRespawnAndALeftClickBreaksNothing() throws Exception {
		configure(".Config.scmc.usingFastBreak", "on");
		// With a plugin named PlotSquared present, the tools are handed out despite fast break and
		// a left click breaks nothing within three ticks.
		server.getPluginManager().addOtherPlugin("PlotSquared");
		Player p = join("Steve", "cgui.cm");
		p.performCommand("c-mode");
		assertTools(p, Material.DIAMOND_PICKAXE, Material.DIAMOND_SPADE, Material.DIAMOND_AXE);
		output.reset();
		p.leftClickBlock(Material.STONE);
		server.tick(3);
		assertFalse(output.toString("UTF-8").contains("broken naturally"));
		p.die();
		p.respawn();
		// After respawn each tool carries efficiency and silk touch at level 20.
		for (int slot = 0; slot < 3; slot++) {
			Map<Enchantment, Integer> ench = p.getInventory().getItem(slot).getItemMeta().getEnchants();
			assertEquals(Arrays.asList(20, 20), Arrays.asList(ench.get(Enchantment.DIG_SPEED), ench.get(Enchantment.SILK_TOUCH)));
		}
	}

	@Test
	public void withOnlyOneWorldCModeWorksOnlyInTheConfiguredWorld() throws Exception {
		configure(".Config.World.onlyoneworld", "on");
		Player p = join("Steve", "cgui.cm");
		// In the configured world c-mode enters, and the second call leaves again.
		p.performCommand("c-mode");
		assertTrue(p.getAllowFlight());
		p.performCommand("c-mode");

		p.setWorld(server.getWorld("nether"));
		// In the nether the command is refused, flight stays off and nobody is listed.
		p.performCommand("c-mode");
		assertTrue(p.getMessages().contains("§cS-C-GUI | §4§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!"));
		assertFalse(p.getAllowFlight());
		assertEquals(Collections.emptyList(), scmList());
	}

	@Test
	public void withoutCguiCmCModeIsRefused() {
		Player p = join("Steve");
		p.getInventory().setItem(0, new ItemStack(Material.STONE));
		// Refused without cgui.cm: flight stays off and the stone in slot 0 is untouched, so
		// nothing was saved or cleared.
		p.performCommand("c-mode");
		assertEquals("§cS-C-GUI | §4KEINE BERECHTIGUNG!", last(p));
		assertFalse(p.getAllowFlight());
		assertEquals(Material.STONE, p.getInventory().getItem(0).getType());
	}

	@Test
	public void withMessagesUsingOnTheConfiguredTextsAreSent() throws Exception {
		configure(".Messages.using", "on");
		Player p = join("Steve", "cgui.cm");
		p.performCommand("c-mode");
		// With messages.using on, the texts from config are sent; they differ from the built-in
		// ones only in case and spacing, which tells the two apart.
		assertTrue(p.getMessages().containsAll(Arrays.asList("§bS-C-GUI | §7Du bist nun im §bSurvival-Creative-Mode§7!",
				"§bS-C-GUI | §7Dein §bInventar §7wurde §bgespeichert§7!")));
		p.performCommand("c-mode");
		assertEquals("§bS-C-GUI | §7Dein §bInventar §7wurde §bwiederhergestellt§7!", last(p));
	}
}
