/*
 * Runs a Bukkit plugin in which permitted players toggle a mode, tracked as a list of player names
 * in scmode and written to scm.yml after every change, that swaps their inventory for a tool set,
 * allows flight and can suppress damage, hunger loss and item loss. onEnable loads config.yml and
 * scm.yml, starts the updater and binds the other command and listener classes, while this class
 * itself acts as a listener and as the executor for commands that have no executor of their own.
 * The c-mode command enters or leaves the mode, and every event handler except the click and drop
 * handlers checks the player's name against scmode before acting. Switches read from config.yml
 * once, when the object is built, decide which effects apply and whether the tools are handed out.
 * Tools and the navigation item are recognised only by their display names, so the names set when
 * items are created must match the names compared in the click and drop handlers.
 */
package me.lanteria.scgui.Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.lanteria.scgui.CMD.cgui;
import me.lanteria.scgui.INV.PlayerInv.diamond;
import me.lanteria.scgui.INV.Redstone.rs;
import me.lanteria.scgui.INV.Redstone.rs2;
import me.lanteria.scgui.INV.Redstone.rs3;
import me.lanteria.scgui.INV.bloecke.bl1;
import me.lanteria.scgui.INV.bloecke.bl2;
import me.lanteria.scgui.INV.bloecke.bl3;
import me.lanteria.scgui.INV.bloecke.bl4;
import me.lanteria.scgui.INV.cinv;
import me.lanteria.scgui.INV.special.sp;
import me.lanteria.scgui.INV.tk;
import me.lanteria.scgui.INV.tools.Normal;
import me.lanteria.scgui.UTILS.UpdaterV2;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {
	/**
	 * Set in onEnable to the same object as instance. Both static handles stay null until the
	 * server enables the plugin, so other classes must not read them during construction.
	 */
	public static Main plugin;
	private static Main instance;

	/**
	 * Returns null until onEnable has run setInstance.
	 */
	public static Main getInstance() {
		return Main.instance;
	}

	public static void setInstance(Main instance) {
		Main.instance = instance;
	}

	/**
	 * Saved inventories, keyed by player name, live only in memory, so a restart empties this map
	 * while scmode is reloaded from scm.yml. onJoinEvent matches that: it takes a returning player
	 * out of scmode and clears their inventory, and restores nothing from here. Entries are put on
	 * entering the mode and read on leaving it. Nothing removes them.
	 */
	HashMap<String, ItemStack[]> Inventory = new HashMap<String, ItemStack[]>();

	/**
	 * Every player message starts with one of these two prefixes. Refusals and usage hints use
	 * nperms, and normal output uses prefix.
	 */
	public static String prefix = "§bS-C-GUI | §7";
	public static String nperms = "§cS-C-GUI | §4";
	public static String version = "0.05.2";
	/**
	 * Entries are exact player names, compared with contains, and each name appears at most once,
	 * because c-mode adds a name only in the branch where contains returned false. onEnable
	 * replaces the list with the one stored in scm.yml, and c-mode and onJoinEvent write it back
	 * to that file after each change.
	 */
	public static List<String> scmode = new ArrayList<String>();
	/**
	 * These fields are initialised when the plugin object is constructed, so each is read once.
	 * Editing config.yml later does not reach them until the plugin is created again. The switches
	 * are compared to "on" or "off" ignoring case.
	 */
	String csmufb = getConfig().getString(".Config.scmc.usingFastBreak");
	/**
	 * Read together with csmufb in the branches taken when PlotSquared is enabled. onDeath reads
	 * it whether or not PlotSquared is present.
	 */
	String csmufbtps = getConfig().getString(".Config.scmc.usingTROTZPlotSquared");
	/**
	 * When "on", entering the mode sets the food level to 20, and onFoodLevelChange cancels every
	 * drop in hunger for players in the mode.
	 */
	public String scmfood = getConfig().getString(".Config.scmc.noFoodreqiered");
	/**
	 * When "on", entering the mode sets health to the player's current maximum.
	 */
	public String scmhealth = getConfig().getString(".Config.scmc.HelthSetonActivateto20");
	/**
	 * When "on", onDamage and onEntityDamageEvent cancel damage to players in the mode.
	 */
	public String scmblockdamage = getConfig().getString(".Config.scmc.BlockDamage");
	/**
	 * When "on", onEnable and klickEvent print extra console lines. Like the other switches, the
	 * key must be present, because equalsIgnoreCase is called on the value that was read.
	 */
	public String debug = getConfig().getString(".Debug");
	/**
	 * Compared to the player's world name with equals, so the match is case-sensitive. It only
	 * counts when onlyoneworld is "on".
	 */
	String world = getConfig().getString(".Config.World.worldname");
	/**
	 * When "on", c-mode works only in the world named by worldname. Any other value lets it work
	 * in every world.
	 */
	String forceworld = getConfig().getString(".Config.World.onlyoneworld");
	String WrongWorld = getConfig().getString(".Config.World.WrongWorld");
	/**
	 * When "on", players get the configured texts below, with & turned into § colour codes and
	 * %player% replaced by the name. Otherwise each place uses its own built-in German text.
	 */
	String altmessage = getConfig().getString(".Messages.using");
	String scmjoininvclear = getConfig().getString(".Messages.Join.scmjoininvclear");
	String scmjoin = getConfig().getString(".Messages.Join.scmjoin");
	String NoPerms = getConfig().getString(".Messages.NoPerms");
	String scmenable = getConfig().getString(".Messages.scm.enable");
	String scmenableinv = getConfig().getString(".Messages.scm.enableinv");
	String scmdisable = getConfig().getString(".Messages.scm.disable");
	String scmdisableinv = getConfig().getString(".Messages.scm.disableinv");

	public boolean lange = false;

	/**
	 * Created in onEnable and stopped in onDisable.
	 */
	public static UpdaterV2 updater;

	/**
	 * The steps run in order. The static handles are set first so that other classes can reach the
	 * plugin during later steps. Then come the listener registration, config.yml with its defaults
	 * written out, scm.yml loaded and saved, the updater, the other command and listener classes,
	 * and finally the console report and the restore of scmode.
	 */
	public void onEnable() {
		setInstance(this);
		plugin = this;
		PluginManager pm = getServer().getPluginManager();

		// Registers only this object. The handlers of the other classes are registered later by
		// registerEvents.
		pm.registerEvents(this, this);

		ConsoleCommandSender console = Bukkit.getConsoleSender();

		// saveDefaultConfig writes the bundled config.yml only when no file exists yet. loadConfig
		// then adds any missing default keys to the file and keeps existing values.
		saveDefaultConfig();
		loadConfig();

		// customConfig is still null at this point, so the saveCustomConfig call inside loadscm
		// returns without writing. scm.yml is first read by reloadCustomConfig and written right
		// after it.
		loadscm();

		reloadCustomConfig();
		saveCustomConfig();

		// Updater
		updater = new UpdaterV2(plugin.getDescription().getVersion(), "2", plugin,
				getConfig().getString(".Config.Updater.automaticDownload").equalsIgnoreCase("true"));
		// The updater gets the plugin.yml version and the automaticDownload switch, which is true
		// only when the value reads "true" in any letter case. Its scheduler keeps running until
		// onDisable stops it.
		updater.startScheduler();
		// Updater End

		registerCommands();
		// registerCommands and registerEvents each build new objects, so the executor and the
		// listener for one class are separate instances that share only their static state.
		registerEvents();

		console.sendMessage("§bS-C-GUI | §7Plugin Erfolgreich Aktiviert!");
		console.sendMessage("§bS-C-GUI | §7Danke das Sie sich fuer S-C-GUI Entschieden Haben!");
		console.sendMessage("§bS-C-GUI | §7Addons: /addons");
		console.sendMessage(".");
		console.sendMessage(".");
		console.sendMessage("§b //#######     //########\\\\     ##        ##     ####");
		console.sendMessage("§b##             ##        ##     ##        ##      ##");
		console.sendMessage("§b##             ##               ##        ##      ##");
		console.sendMessage("§b##             ##     ###\\\\     ##        ##      ##");
		console.sendMessage("§b##             ##        ##     ##        ##      ##");
		console.sendMessage("§b##             ##        ##     ##        ##      ##");
		console.sendMessage("§b \\\\#######      \\\\#######//     \\\\########//     ####");
		console.sendMessage(".");
		console.sendMessage("§b##################################");
		console.sendMessage("§b## §7by Lorem / LoremIpsum §b##");
		console.sendMessage("§b##################################");
		console.sendMessage("§7[Load...§7] §fLoading Config.yml... ");
		// Echoes the switch values read at construction, which are the values that stay in effect
		// until the plugin object is created again.
		console.sendMessage("§7[§aOK§7] §6usingFastBreak: §b" + csmufb + " ");
		console.sendMessage("§7[§aOK§7] §6usingTROTZPlotSquared: §b" + csmufbtps + " ");
		console.sendMessage("§7[§aOK§7] §6HelthSetonActivateto20: §b" + scmhealth + " ");
		console.sendMessage("§7[§aOK§7] §6BlockDamage: §b" + scmblockdamage + " ");
		console.sendMessage("§7[§aOK§7] §6Debug: §b" + debug);
		console.sendMessage("§7[§aOK§7] §6ForceWorld: §b" + forceworld);
		console.sendMessage("§7[§aOK§7] §6->World: §b" + world);
		console.sendMessage("§7[§aOK§7] §cDebug: §b" + debug);
		if (debug.equalsIgnoreCase("on"))
			console.sendMessage("§7[§bInfo§7] §7Debug mode is Active!");
		console.sendMessage("§7[§aOK§7] §6Benutze Benutzerdivinierte Sprache: §b" + altmessage + " §c(In Arbeit)");
		console.sendMessage("§7[Load...§7] §fLoading scm.yml... ");
		// Prints the path of scm.yml, which reloadCustomConfig set a few steps earlier.
		console.sendMessage("§7[§aOK§7] §b" + customConfigFile + "");
		// The list is stored under the plugin name from plugin.yml followed by "scm", so a plugin
		// named X uses the key "Xscm". Players listed there are still in the mode after a restart
		// until onJoinEvent removes them. When the key is absent, scmode stays the empty list it
		// was built with.
		if (customConfig.contains(getDescription().getName() + "scm"))
			scmode = customConfig.getStringList(getDescription().getName() + "scm");
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		// Only a player victim is considered, and the victim must be in the mode. A player
		// attacker must also be in the mode before the hit is cancelled. For example, if A in the
		// mode is hit by B outside it, the hit goes through, but a mob hitting A is cancelled,
		// because d is set to A.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (scmode.contains(p.getPlayer().getName())) {
				Player d;
				if (e.getDamager() instanceof Player) {
					d = (Player) e.getDamager();
					if (scmblockdamage.equalsIgnoreCase("on") && scmode.contains(d.getPlayer().getName())) {
						e.setCancelled(true);
					}
				} else {
					d = p;
					if (scmblockdamage.equalsIgnoreCase("on") && scmode.contains(d.getPlayer().getName())) {
						e.setCancelled(true);
					}
				}
			}
		}
	}

	@EventHandler
	public void onGMChange(PlayerGameModeChangeEvent e) {
		// p is final because the delayed task below reads it.
		final Player p = e.getPlayer();
		if (scmode.contains(p.getPlayer().getName())) {
			// The event fires before the new game mode is applied, so the task waits 5 ticks, a
			// quarter second at 20 ticks per second, before getGameMode shows the new mode.
			// Adventure and spectator modes get no items.
			Bukkit.getScheduler().runTaskLater(this, new Runnable() {
				@Override
				public void run() {
					// With PlotSquared enabled, the tools are handed out when either
					// usingTROTZPlotSquared or usingFastBreak is "off". Without PlotSquared, only
					// usingFastBreak decides. The same split appears in onRespawn,
					// onBlockClick and c-mode, and it has to change in all of them together.
					if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
						if (Main.this.csmufbtps.equalsIgnoreCase("off") || Main.this.csmufb.equalsIgnoreCase("off")) {
							// Creative players get dark oak doors that only carry the tool names.
							// klickEvent matches on the name alone and cancels clicks on them.
							// ondrop also checks the material, so it does not hold these doors
							// back.
							if (p.getGameMode() == GameMode.CREATIVE) {
								p.setAllowFlight(true);

								ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
								DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
								DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
								p.getInventory().setItem(0, DIAMOND_PICKAXE);

								ItemStack DIAMOND_SPADE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
								DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
								DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
								p.getInventory().setItem(1, DIAMOND_SPADE);

								ItemStack DIAMOND_AXE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
								DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
								DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
								p.getInventory().setItem(2, DIAMOND_AXE);

								// Pushes the changed slots to the client so the items show up at
								// once.
								p.updateInventory();
							}
							// Survival players get the real diamond tools in slots 0 to 2, which
							// overwrites whatever those slots held.
							if (p.getGameMode() == GameMode.SURVIVAL) {
								p.setAllowFlight(true);

								ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
								// addUnsafeEnchantment skips the level cap and the item check,
								// which is what lets level 20 of unbreaking, efficiency and silk
								// touch be applied together.
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
								DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
								DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
								p.getInventory().setItem(0, DIAMOND_PICKAXE);

								ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
								DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
								DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
								p.getInventory().setItem(1, DIAMOND_SPADE);

								ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
								DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
								DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
								p.getInventory().setItem(2, DIAMOND_AXE);

								p.updateInventory();
							}
						}
					} else if (Main.this.csmufb.equalsIgnoreCase("off")) {
						if (p.getGameMode() == GameMode.CREATIVE) {
							p.setAllowFlight(true);

							ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
							DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
							DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
							p.getInventory().setItem(0, DIAMOND_PICKAXE);

							ItemStack DIAMOND_SPADE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
							DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
							DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
							p.getInventory().setItem(1, DIAMOND_SPADE);

							ItemStack DIAMOND_AXE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
							DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
							DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
							p.getInventory().setItem(2, DIAMOND_AXE);

							p.updateInventory();
						}
						if (p.getGameMode() == GameMode.SURVIVAL) {
							p.setAllowFlight(true);

							ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
							DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
							DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
							p.getInventory().setItem(0, DIAMOND_PICKAXE);

							ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
							DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
							DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
							p.getInventory().setItem(1, DIAMOND_SPADE);

							ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
							DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
							DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
							p.getInventory().setItem(2, DIAMOND_AXE);

							p.updateInventory();
						}
					}
				}
			}, 5L);
		}
	}

	@EventHandler
	public void onEntityDamageEvent(EntityDamageEvent e) {
		// Non-player entities are left alone.
		if (!(e.getEntity() instanceof Player))
			return;
		Player p = (Player) e.getEntity();
		// Both branches apply the same test, so with BlockDamage "on" every cause of damage to a
		// player in the mode is cancelled, falls included. A cause-specific rule would go into one
		// of the branches.
		if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			if (scmblockdamage.equalsIgnoreCase("on") && scmode.contains(p.getPlayer().getName())) {
				e.setCancelled(true);
			}
		} else {
			if (scmblockdamage.equalsIgnoreCase("on") && scmode.contains(p.getPlayer().getName())) {
				e.setCancelled(true);
			}
		}
	}

	/**
	 * copyDefaults(true) makes the defaults loaded from the bundled config.yml part of the saved
	 * output, so saveConfig fills in missing keys without touching keys that are already set.
	 */
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	/**
	 * The saved inventories live only in memory and are gone once the plugin stops. scmode was
	 * already written to scm.yml at its last change.
	 */
	public void onDisable() {
    updater.stopScheduler();
    ConsoleCommandSender console = Bukkit.getConsoleSender();
    console.sendMessage("§4S-C-GUI | §cPlugin Erfolgreich Deaktiviert!");
    console.sendMessage("§4S-C-GUI | §cDanke das Sie sich fuer S-C-GUI Entschieden Haben!");
    console.sendMessage(".");
    console.sendMessage(".");
    console.sendMessage("§c //#######     //########\\\\     ##        ##     ####");
    console.sendMessage("§c##             ##        ##     ##        ##      ##");
    console.sendMessage("§c##             ##               ##        ##      ##");
    console.sendMessage("§c##             ##     ###\\\\     ##        ##      ##");
    console.sendMessage("§c##             ##        ##     ##        ##      ##");
    console.sendMessage("§c##             ##        ##     ##        ##      ##");
    console.sendMessage("§c \\\\#######      \\\\#######//     \\\\########//     ####");
    console.sendMessage(".");
    console.sendMessage("§c##################################");
    console.sendMessage("§c## §7by Lorem / LoremIpsum §c##");
    console.sendMessage("§c##################################");
  }

	/**
	 * getCommand returns null for a name that plugin.yml does not declare, so every name here must
	 * be declared there or the chained setExecutor call throws during onEnable.
	 */
	public void registerCommands() {
		getCommand("cgui").setExecutor(new cinv());
		getCommand("cgui-rs").setExecutor(new rs());
		getCommand("cgui-rs2").setExecutor(new rs2());
		getCommand("cgui-rs3").setExecutor(new rs3());
		getCommand("cgui-tk").setExecutor(new tk());
		getCommand("cgui-sp").setExecutor(new sp());
		getCommand("cgui-tn").setExecutor(new Normal());
		getCommand("cgui-bl").setExecutor(new bl1());
		getCommand("cgui-bl2").setExecutor(new bl2());
		getCommand("cgui-bl3").setExecutor(new bl3());
		getCommand("cgui-bl4").setExecutor(new bl4());
		getCommand("scgui").setExecutor(new cgui());
	}

	/**
	 * Uses the same classes as registerCommands, plus diamond, which is registered only as a
	 * listener.
	 */
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new cinv(), this);
		pm.registerEvents(new rs(), this);
		pm.registerEvents(new rs2(), this);
		pm.registerEvents(new rs3(), this);
		pm.registerEvents(new tk(), this);
		pm.registerEvents(new diamond(), this);
		pm.registerEvents(new sp(), this);
		pm.registerEvents(new Normal(), this);
		pm.registerEvents(new bl1(), this);
		pm.registerEvents(new bl2(), this);
		pm.registerEvents(new bl3(), this);
		pm.registerEvents(new bl4(), this);
		pm.registerEvents(new cgui(), this);
	}

	/**
	 * Joining players with cgui.item get the navigation diamond in slot 8, the last hotbar slot,
	 * replacing whatever was there. A player still in the mode when joining is taken out of it,
	 * because the saved inventory is not kept across sessions.
	 */
	@EventHandler
	public void onJoinEvent(final PlayerJoinEvent e) {
		final Player p = e.getPlayer();

		if (p.hasPermission("cgui.item")) {
			ItemStack Navi = new ItemStack(Material.DIAMOND);
			ItemMeta NaviMeta = Navi.getItemMeta();
			NaviMeta.setDisplayName("§b§bC-GUI§b§b");
			Navi.setItemMeta(NaviMeta);
			p.getInventory().setItem(8, Navi);
		}

		// The removal is written to scm.yml at once, before the delayed task runs, so the player
		// stays out of the mode even if the task never runs.
		if (scmode.contains(e.getPlayer().getName())) {
			scmode.remove(e.getPlayer().getName());
			customConfig.set(getDescription().getName() + "scm", scmode);
			saveCustomConfig();
			// The task runs 10 ticks after the join. It sends the notice and then clears the whole
			// inventory.
			getServer().getScheduler().runTaskLater(this, new Runnable() {
				@Override
				public void run() {
					// When "on", both configured texts get %player% and & substituted. The join
					// text is sent before the inventory-clear text.
					if (Main.this.altmessage.equalsIgnoreCase("on")) {
						String joinInvClearMessage = Main.this.scmjoininvclear.replace("%player%", p.getName());
						joinInvClearMessage = joinInvClearMessage.replace("&", "§");
						String joinMessage = Main.this.scmjoin.replace("%player%", p.getName());
						joinMessage = joinMessage.replace("&", "§");
						p.sendMessage(Main.prefix + joinMessage);
						p.sendMessage(Main.prefix + joinInvClearMessage);
					} else {
						p.sendMessage(Main.prefix
								+ "Da du §cOffline §7Warst wurde der §bS-C-Mode §cDeaktiviert");
						p.sendMessage(Main.prefix + "und Dein Inventar wurde §cGelöscht§7!");
					}

					// clear also removes the navigation diamond given at the top of this method,
					// so it is given again right after for holders of cgui.item.
					p.getInventory().clear();
					if (p.hasPermission("cgui.item")) {
						ItemStack Navi = new ItemStack(Material.DIAMOND);
						ItemMeta NaviMeta = Navi.getItemMeta();
						NaviMeta.setDisplayName("§b§bC-GUI§b§b");
						Navi.setItemMeta(NaviMeta);
						p.getInventory().setItem(8, Navi);
					}
				}
			}, 10L);
		}
	}

	/**
	 * Runs on every respawn. The navigation diamond returns to slot 8 for cgui.item holders, and
	 * players in the mode get flight back.
	 */
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();

		if (p.hasPermission("cgui.item")) {
			ItemStack Navi = new ItemStack(Material.DIAMOND);
			ItemMeta NaviMeta = Navi.getItemMeta();
			NaviMeta.setDisplayName("§b§bC-GUI§b§b");
			Navi.setItemMeta(NaviMeta);
			p.getInventory().setItem(8, Navi);
		}

		if (scmode.contains(p.getName())) {
			p.setAllowFlight(true);
			p.setFlying(true);
			// Unlike onGMChange, this does not look at the game mode. Players in the mode always
			// get the real enchanted diamond tools, under the same
			// usingTROTZPlotSquared/usingFastBreak split.
			if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
				if (csmufbtps.equalsIgnoreCase("off") || csmufb.equalsIgnoreCase("off")) {
					ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
					DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
					DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
					DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
					ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
					DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
					DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
					p.getInventory().setItem(0, DIAMOND_PICKAXE);

					ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
					ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
					DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
					DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
					p.getInventory().setItem(1, DIAMOND_SPADE);

					ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
					ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
					DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
					DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
					p.getInventory().setItem(2, DIAMOND_AXE);

					p.updateInventory();
				}
			} else if (csmufb.equalsIgnoreCase("off")) {
				ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
				DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
				DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
				DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
				ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
				DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
				DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
				p.getInventory().setItem(0, DIAMOND_PICKAXE);

				ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
				DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
				DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
				DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
				ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
				DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
				DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
				p.getInventory().setItem(1, DIAMOND_SPADE);

				ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
				DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
				DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
				DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
				ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
				DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
				DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
				p.getInventory().setItem(2, DIAMOND_AXE);

				p.updateInventory();
			}
		}
	}

	@EventHandler
	public void onDeath(EntityDeathEvent e) {
		// A player in the mode with usingTROTZPlotSquared "off" drops nothing on death. Both
		// branches test the same switch, so whether PlotSquared is enabled does not change the
		// result.
		if (e.getEntity() instanceof Player && scmode.contains(((Player) e.getEntity()).getName())) {
			if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
				if (csmufbtps.equalsIgnoreCase("off")) {
					e.getDrops().clear();
				}
			} else if (csmufbtps.equalsIgnoreCase("off")) {
				e.getDrops().clear();
			}
		}
	}

	/**
	 * Matches items only by display name, ignoring case, and never checks scmode. Clicking the
	 * navigation diamond opens the menu through /cgui, and clicks on the three tool names are
	 * cancelled so the tools stay in place.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void klickEvent(InventoryClickEvent e) {
		// Any exception from the lookups below, including a clicker that is not a player and so
		// leaves p null, is caught. With Debug "on" it is reported as two console lines, and
		// otherwise it is silent.
		try {
			Player p = null;
			if (e.getWhoClicked() instanceof Player) {
				p = (Player) e.getWhoClicked();
			}
			if (e.getCurrentItem().hasItemMeta()) {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§bC-GUI§b§b")) {
					// The navigation click is cancelled only for cgui.item holders. Others can
					// move the diamond like any other item.
					if (p.hasPermission("cgui.item")) {
						p.performCommand("cgui");
						e.setCancelled(true);
					}
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§bSuper Spitze§b§b")) {
					e.setCancelled(true);
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§bSuper Schaufel§b§b")) {
					e.setCancelled(true);
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§bSuper Axt§b§b")) {
					e.setCancelled(true);
				}
			}
		} catch (Exception ee) {
			if (debug.equalsIgnoreCase("on")) {
				ConsoleCommandSender console = Bukkit.getConsoleSender();
				console.sendMessage("§7[§bInfo§7] §7Diese Fehler Bitte Ignorieren!!");
				console.sendMessage(
						"§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.Main class: Main.java (Inv Click Event)");
			}
		}
	}

	/**
	 * Each test calls equalsIgnoreCase on the constant, so an item without a display name simply
	 * fails it. Each test also requires the matching material, so only the diamond and the real
	 * diamond tools are kept from being dropped.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void ondrop(PlayerDropItemEvent e) {
		if ("§b§bC-GUI§b§b".equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
			if (e.getItemDrop().getItemStack().getType().equals(Material.DIAMOND)) {
				// Dropping the navigation diamond opens the menu instead. The drop is cancelled
				// only for cgui.item holders.
				final Player p = e.getPlayer();
				if (p.hasPermission("cgui.item")) {
					p.performCommand("cgui");
					e.setCancelled(true);
				}
			}
		}
		if ("§b§bSuper Spitze§b§b".equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
			if (e.getItemDrop().getItemStack().getType().equals(Material.DIAMOND_PICKAXE)) {
				e.setCancelled(true);
			}
		}
		if ("§b§bSuper Schaufel§b§b".equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
			if (e.getItemDrop().getItemStack().getType().equals(Material.DIAMOND_SPADE)) {
				e.setCancelled(true);
			}
		}
		if ("§b§bSuper Axt§b§b".equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
			if (e.getItemDrop().getItemStack().getType().equals(Material.DIAMOND_AXE)) {
				e.setCancelled(true);
			}
		}
	}

	private boolean cmode = false;

	/**
	 * Non-players get false, so Bukkit shows the command's usage. Commands are matched by their
	 * registered name, which means aliases reach the same branch.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmlabel, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		// The order matters because setHealth throws when the value is above the current maximum,
		// so the maximum is reset and set to 20 before health is set to 20. This branch does not
		// return, so control goes on to the final return false.
		if (cmd.getName().equalsIgnoreCase("setlebennormal") && p.hasPermission("cgui.setnhealth")) {
			p.sendMessage("Leben Auf Max 20 Herzen Gesetzt!");
			p.resetMaxHealth();
			p.setMaxHealth(20);
			p.setHealth(20);
		}

		if (cmd.getName().equalsIgnoreCase("s-cgui")) {
			// Only a single argument is handled. Any other count gets the usage hint and the
			// sound.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("addons")) {
					// Without cgui.admin the refusal is sent, and because "addons" does not equal
					// "info", control reaches the generic sound and return true below.
					if (p.hasPermission("cgui.admin")) {
						p.sendMessage(prefix + "-------[§bcGUI Addons§7]-------");
						p.sendMessage(prefix + "KZB-DL: http://plugin-site.example/?p=ku");
						p.sendMessage(prefix + "Admin-DL: http://plugin-site.example/?p=admin");
						// The chain reports how many of the three named plugins are enabled. For
						// example, with only the second and third enabled, the first two tests
						// fail, the third passes and "2 Addons Loaded" is sent.
						if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")
								&& Bukkit.getPluginManager().isPluginEnabled("kbefehle")
								&& Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
							p.sendMessage(prefix + "3 Addons Loaded");
						} else if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")
								&& Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
							p.sendMessage(prefix + "2 Addons Loaded");
						} else if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")
								&& Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
							p.sendMessage(prefix + "2 Addons Loaded");
						} else if (Bukkit.getPluginManager().isPluginEnabled("kbefehle")
								&& Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
							p.sendMessage(prefix + "2 Addons Loaded");
						} else if (Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
							p.sendMessage(prefix + "1 Addon Loaded");
						} else if (Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
							p.sendMessage(prefix + "1 Addon Loaded");
						} else if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")) {
							p.sendMessage(prefix + "1 Addon Loaded");
						} else {
							p.sendMessage(prefix + "0 Addons Loaded");
						}
						p.sendMessage(prefix + "-------------------------");

						p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
						return true;
					}
					if (altmessage.equalsIgnoreCase("on")) {
						String noPermsMessage = NoPerms.replace("&", "§");
						noPermsMessage = noPermsMessage.replace("%player%", p.getName());
						p.sendMessage(nperms + noPermsMessage);
					} else {
						p.sendMessage(nperms + "KEINE BERECHTIGUNG!");
					}
				}
				// info needs no permission. It repeats the same addon count as the addons branch.
				if (args[0].equalsIgnoreCase("info")) {
					p.sendMessage(prefix + "--------[§bcGUI info§7]--------");
					p.sendMessage(prefix + "Author: Lorem/LoremIpsum");
					p.sendMessage(prefix + "Web: http://plugin-site.example");
					p.sendMessage(prefix + "YT: http://yt.plugin-site.example");
					if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")
							&& Bukkit.getPluginManager().isPluginEnabled("kbefehle")
							&& Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "3 Addons Loaded");
					} else if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")
							&& Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
						p.sendMessage(prefix + "2 Addons Loaded");
					} else if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")
							&& Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "2 Addons Loaded");
					} else if (Bukkit.getPluginManager().isPluginEnabled("kbefehle")
							&& Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "2 Addons Loaded");
					} else if (Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
						p.sendMessage(prefix + "1 Addon Loaded");
					} else if (Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "1 Addon Loaded");
					} else if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")) {
						p.sendMessage(prefix + "1 Addon Loaded");
					} else {
						p.sendMessage(prefix + "0 Addons Loaded");
					}
					p.sendMessage(prefix + "------------------------");

					p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
					return true;
				}

				// Reached for any single argument other than the two words above, and after the
				// addons refusal. It only plays the sound.
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}

			p.sendMessage(nperms + "Bitte Gebe /s-cgui <info/addons> Ein!");
			p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("cguih")) {
			// Senders without kzb.help get the refusal and return true, so they never reach the
			// second cguih block below.
			if (!p.hasPermission("kzb.help")) {
				if (altmessage.equalsIgnoreCase("on")) {
					String noPermsMessage = NoPerms.replace("&", "§");
					noPermsMessage = noPermsMessage.replace("%player%", p.getName());
					p.sendMessage(nperms + noPermsMessage);
				} else {
					p.sendMessage(nperms + "KEINE BERECHTIGUNG!");
				}
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
			// With kzb.help, any argument count other than one is answered here, so the next block
			// only sees a single argument.
			if (args.length != 1) {
				p.sendMessage(nperms + "Bitte Gebe /cguih <Seiten zahl> Ein!");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
			// Page arguments are compared as text, so "1" and "2" each print one help page and any
			// other value falls through to the next block.
			if (args[0].equalsIgnoreCase("1")) {
				p.sendMessage(prefix + "--------[§bcGUI help <1/2>§7]--------");
				p.sendMessage(prefix + " /gm <0/1/2/3> => Wechselt dein Spielmodus ");
				p.sendMessage(prefix + " /mwc => Wechselt DEIN Wetter auf Schön");
				p.sendMessage(prefix + " /mwr => Wechselt DEIN Wetter auf Regen");
				p.sendMessage(prefix + " /mws => Wechselt DEIN Wetter auf SERVER WETTER");
				p.sendMessage(prefix + " @team <Nachricht> => Team chat");
				p.sendMessage(prefix + " /mt oder /mw => Öffnet My Time/Weather GUI");
				p.sendMessage(prefix + "------------------------------");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
			if (args[0].equalsIgnoreCase("2")) {
				p.sendMessage(prefix + "--------[§bcGUI help <2/2>§7]--------");
				p.sendMessage(prefix + " /mtd => Wechselt DEINE Zeit auf Tag");
				p.sendMessage(prefix + " /mtn => Wechselt DEINE Zeit auf Nacht");
				p.sendMessage(prefix + " /mts => Wechselt DEINE Zeit auf SERVER ZEIT");
				p.sendMessage(prefix + " /day => Wechselt die SERVER ZEIT auf Tag");
				p.sendMessage(prefix + " /kzbh <Seiten Zahl> => Zeigt die Befehle An!");
				p.sendMessage(prefix + " /kzb info => Zeigt Informationen Über das Plugin!");
				p.sendMessage(prefix + " /bans => Zeigt alle Bans auf diesen Server an!");
				p.sendMessage(prefix + " /ipbans => Zeigt alle IP-Bans auf diesen Server an!");
				p.sendMessage(prefix + "------------------------------");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
		}

		// Reached only with a single argument other than "1" or "2" from a kzb.help holder. "info"
		// and "dev" print the same credit text, and any other word ends at return false.
		if (cmd.getName().equalsIgnoreCase("cguih")) {
			if (args.length != 1) {
				p.sendMessage(prefix + "--------------[§bcguih§7]-----------");
				p.sendMessage(prefix + " Entwickelt von Lorem/LoremIpsum");
				p.sendMessage(prefix + " YT: http://yt.plugin-site.example");
				p.sendMessage(prefix + " Website: http://plugin-site.example");
				p.sendMessage(prefix + "------------------------------");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
			if (args[0].equalsIgnoreCase("info")) {
				p.sendMessage(prefix + "--------------[§bcguih§7]-----------");
				p.sendMessage(prefix + " Entwickelt von Lorem/LoremIpsum");
				p.sendMessage(prefix + " YT: http://yt.plugin-site.example");
				p.sendMessage(prefix + " Website: http://plugin-site.example");
				p.sendMessage(prefix + "------------------------------");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
			if (args[0].equalsIgnoreCase("dev")) {
				p.sendMessage(prefix + "--------------[§bcguih§7]-----------");
				p.sendMessage(prefix + " Entwickelt von Lorem/LoremIpsum");
				p.sendMessage(prefix + " YT: http://yt.plugin-site.example");
				p.sendMessage(prefix + " Website: http://plugin-site.example");
				p.sendMessage(prefix + "------------------------------");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
		}

		// The three outer branches cover every case. With onlyoneworld "on" the player must be in
		// worldname, otherwise gets the wrong-world text. With any other value the toggle works
		// everywhere, and the same toggle code is repeated there, so both copies must change
		// together.
		if (cmd.getName().equalsIgnoreCase("c-mode")) {
			if (p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {
				if (p.hasPermission("cgui.cm")) {
					// Leaving the mode turns off flight and sends both messages. It puts the named
					// door items into slots 0 to 2 under the switch rules and then restores the
					// saved array, which writes over those slots when the array covers them.
					if (scmode.contains(p.getName())) {
						scmode.remove(p.getName());
						p.setAllowFlight(false);
						p.setFlying(false);
						if (altmessage.equalsIgnoreCase("on")) {
							String disableMessage = scmdisable.replace("&", "§");
							disableMessage = disableMessage.replace("%player%", p.getName());
							p.sendMessage(prefix + disableMessage);
						} else {
							p.sendMessage(prefix + "Du bist nun §cNICHT §7mehr Im §bSurvival-Creative-Mode§7!");
						}
						if (altmessage.equalsIgnoreCase("on")) {
							String disableInvMessage = scmdisableinv.replace("&", "§");
							disableInvMessage = disableInvMessage.replace("%player%", p.getName());
							p.sendMessage(prefix + disableInvMessage);
						} else {
							p.sendMessage(prefix + "Dein §bInventar §7 Wurde §bWiederhergestellt§7!");
						}
						if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
							if (csmufbtps.equalsIgnoreCase("off") || csmufb.equalsIgnoreCase("off")) {
								ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
								DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
								DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
								p.getInventory().setItem(0, DIAMOND_PICKAXE);

								ItemStack DIAMOND_SPADE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
								DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
								DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
								p.getInventory().setItem(1, DIAMOND_SPADE);

								ItemStack DIAMOND_AXE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
								DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
								DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
								p.getInventory().setItem(2, DIAMOND_AXE);

								p.updateInventory();
							}
						} else if (csmufb.equalsIgnoreCase("off")) {
							ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
							DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
							DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
							p.getInventory().setItem(0, DIAMOND_PICKAXE);

							ItemStack DIAMOND_SPADE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
							DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
							DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
							p.getInventory().setItem(1, DIAMOND_SPADE);

							ItemStack DIAMOND_AXE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
							DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
							DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
							p.getInventory().setItem(2, DIAMOND_AXE);

							p.updateInventory();
						}
						// Reads the array saved on entry and keeps the map entry, so a later entry
						// overwrites it.
						ItemStack[] contents = Inventory.get(p.getName());
						p.getInventory().setContents(contents);
					} else {
						// Entering the mode turns on flight and adds the name. The current
						// contents are saved and the inventory is cleared, then the navigation
						// diamond and the tools are handed out and food and health are topped up
						// under their switches.
						p.setAllowFlight(true);
						p.setFlying(true);
						scmode.add(p.getName());
						if (altmessage.equalsIgnoreCase("on")) {
							String enableMessage = scmenable.replace("&", "§");
							enableMessage = enableMessage.replace("%player%", p.getName());
							p.sendMessage(prefix + enableMessage);
						} else {
							p.sendMessage(prefix + "Du bist nun Im §bSurvival-Creative-Mode§7!");
						}
						// The contents are saved before clear runs, which is what lets the leaving
						// branch restore them.
						Inventory.put(p.getName(), p.getInventory().getContents());
						p.getInventory().clear();
						if (altmessage.equalsIgnoreCase("on")) {
							String enableInvMessage = scmenableinv.replace("&", "§");
							enableInvMessage = enableInvMessage.replace("%player%", p.getName());
							p.sendMessage(prefix + enableInvMessage);
						} else {
							p.sendMessage(prefix + "Dein §bInventar §7 Wurde §bGespeichert§7!");
						}
						// Goes into slot 8 after the clear, so cgui.item holders keep their menu
						// item while in the mode.
						if (p.hasPermission("cgui.item")) {
							ItemStack Navi = new ItemStack(Material.DIAMOND);
							ItemMeta NaviMeta = Navi.getItemMeta();
							NaviMeta.setDisplayName("§b§bC-GUI§b§b");
							Navi.setItemMeta(NaviMeta);
							p.getInventory().setItem(8, Navi);
						}
						// With PlotSquared, tools are given when usingFastBreak or
						// usingTROTZPlotSquared is "off". For example, with usingFastBreak "on"
						// and usingTROTZPlotSquared "off", the second branch hands them out.
						if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
							if (csmufb.equalsIgnoreCase("off")) {
								ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
								DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
								DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
								p.getInventory().setItem(0, DIAMOND_PICKAXE);

								ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
								DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
								DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
								p.getInventory().setItem(1, DIAMOND_SPADE);

								ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
								DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
								DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
								p.getInventory().setItem(2, DIAMOND_AXE);

								p.updateInventory();
							} else if (csmufbtps.equalsIgnoreCase("off")) {
								ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
								DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
								DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
								p.getInventory().setItem(0, DIAMOND_PICKAXE);

								ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
								DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
								DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
								p.getInventory().setItem(1, DIAMOND_SPADE);

								ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
								DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
								DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
								p.getInventory().setItem(2, DIAMOND_AXE);

								p.updateInventory();
							}
						} else if (csmufb.equalsIgnoreCase("off")) {
							ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
							DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
							DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
							p.getInventory().setItem(0, DIAMOND_PICKAXE);

							ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
							DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
							DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
							p.getInventory().setItem(1, DIAMOND_SPADE);

							ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
							DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
							DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
							p.getInventory().setItem(2, DIAMOND_AXE);

							p.updateInventory();
						}
						// 20 is the full food bar. A failure is reported on the console and does
						// not stop the toggle.
						if (scmfood.equalsIgnoreCase("on")) {
							try {
								p.setFoodLevel(20);
							} catch (Exception e) {
								ConsoleCommandSender console = Bukkit.getConsoleSender();
								console.sendMessage("§7[§4Err§7] §cFehler Beim p.setFoodLevel(20);");
								console.sendMessage("§7[§bInfo§7] §7Bitte Ignoriere Diesen Fehler!");
								console.sendMessage("§7[§bInfo§7] §7Plugin Author Weiss Schon Bescheit!!");
							}
						}
						if (scmhealth.equalsIgnoreCase("on")) {
							try {
								// Health is set to the player's current maximum, whatever it is,
								// not to a fixed 20.
								p.setHealth(p.getMaxHealth());
							} catch (Exception e) {
								ConsoleCommandSender console = Bukkit.getConsoleSender();
								console.sendMessage("§7[§4Err§7] §cFehler Beim p.setHealth(p.getMaxHealth());");
								console.sendMessage("§7[§bInfo§7] §7Bitte Ignoriere Diesen Fehler!");
								console.sendMessage("§7[§bInfo§7] §7Plugin Author Weiss Schon Bescheit!!");
							}
						}
					}
					// Both directions of the toggle write the list under the same key that
					// onEnable reads, so the mode survives a restart until the player's next join.
					customConfig.set(getDescription().getName() + "scm", scmode);
					saveCustomConfig();
					// The sound plays after the state is saved, as confirmation of the toggle.
					p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
					return true;
				}
				// A player without cgui.cm in the forced world gets the
				// no-permission text, then falls through to return false, so Bukkit also prints
				// the command's usage.
				if (altmessage.equalsIgnoreCase("on")) {
					String noPermsMessage = NoPerms.replace("&", "§");
					noPermsMessage = noPermsMessage.replace("%player%", p.getName());
					p.sendMessage(nperms + noPermsMessage);
				} else {
					p.sendMessage(nperms + "KEINE BERECHTIGUNG!");
				}
			} else if (!p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {
				if (altmessage.equalsIgnoreCase("on")) {
					String wrongWorldMessage = WrongWorld.replace("&", "§");
					wrongWorldMessage = wrongWorldMessage.replace("%player%", p.getName());
					p.sendMessage(prefix + wrongWorldMessage);
				} else {
					p.sendMessage(nperms + "§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");
				}
			} else if (!forceworld.equalsIgnoreCase("on")) {
				if (p.hasPermission("cgui.cm")) {
					if (scmode.contains(p.getName())) {
						scmode.remove(p.getName());
						p.setAllowFlight(false);
						p.setFlying(false);
						if (altmessage.equalsIgnoreCase("on")) {
							String disableMessage = scmdisable.replace("&", "§");
							disableMessage = disableMessage.replace("%player%", p.getName());
							p.sendMessage(prefix + disableMessage);
						} else {
							p.sendMessage(prefix + "Du bist nun §cNICHT §7mehr Im §bSurvival-Creative-Mode§7!");
						}
						if (altmessage.equalsIgnoreCase("on")) {
							String disableInvMessage = scmdisableinv.replace("&", "§");
							disableInvMessage = disableInvMessage.replace("%player%", p.getName());
							p.sendMessage(prefix + disableInvMessage);
						} else {
							p.sendMessage(prefix + "Dein §bInventar §7 Wurde §bWiederhergestellt§7!");
						}
						if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
							if (csmufbtps.equalsIgnoreCase("off") || csmufb.equalsIgnoreCase("off")) {
								ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
								DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
								DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
								p.getInventory().setItem(0, DIAMOND_PICKAXE);

								ItemStack DIAMOND_SPADE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
								DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
								DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
								p.getInventory().setItem(1, DIAMOND_SPADE);

								ItemStack DIAMOND_AXE = new ItemStack(Material.DARK_OAK_DOOR);
								ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
								DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
								DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
								p.getInventory().setItem(2, DIAMOND_AXE);

								p.updateInventory();
							}
						} else if (csmufb.equalsIgnoreCase("off")) {
							ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
							DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
							DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
							p.getInventory().setItem(0, DIAMOND_PICKAXE);

							ItemStack DIAMOND_SPADE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
							DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
							DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
							p.getInventory().setItem(1, DIAMOND_SPADE);

							ItemStack DIAMOND_AXE = new ItemStack(Material.DARK_OAK_DOOR);
							ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
							DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
							DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
							p.getInventory().setItem(2, DIAMOND_AXE);

							p.updateInventory();
						}
						// Same restore as in the world-bound branch. The door items placed just
						// above are written over when the saved array covers slots 0 to 2.
						ItemStack[] contents = Inventory.get(p.getName());
						p.getInventory().setContents(contents);
					} else {
						p.setAllowFlight(true);
						p.setFlying(true);
						scmode.add(p.getName());
						if (altmessage.equalsIgnoreCase("on")) {
							String enableMessage = scmenable.replace("&", "§");
							enableMessage = enableMessage.replace("%player%", p.getName());
							p.sendMessage(prefix + enableMessage);
						} else {
							p.sendMessage(prefix + "Du bist nun Im §bSurvival-Creative-Mode§7!");
						}
						// Saved here so the leaving branch of either world case can restore it,
						// because both use the same map keyed by name.
						Inventory.put(p.getName(), p.getInventory().getContents());
						p.getInventory().clear();
						if (altmessage.equalsIgnoreCase("on")) {
							String enableInvMessage = scmenableinv.replace("&", "§");
							enableInvMessage = enableInvMessage.replace("%player%", p.getName());
							p.sendMessage(prefix + enableInvMessage);
						} else {
							p.sendMessage(prefix + "Dein §bInventar §7 Wurde §bGespeichert§7!");
						}
						if (p.hasPermission("cgui.item")) {
							ItemStack Navi = new ItemStack(Material.DIAMOND);
							ItemMeta NaviMeta = Navi.getItemMeta();
							NaviMeta.setDisplayName("§b§bC-GUI§b§b");
							Navi.setItemMeta(NaviMeta);
							p.getInventory().setItem(8, Navi);
						}
						// Uses the same either-switch-off rule for handing out tools as the
						// world-bound branch.
						if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
							if (csmufb.equalsIgnoreCase("off")) {
								ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
								DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
								DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
								p.getInventory().setItem(0, DIAMOND_PICKAXE);

								ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
								DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
								DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
								p.getInventory().setItem(1, DIAMOND_SPADE);

								ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
								DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
								DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
								p.getInventory().setItem(2, DIAMOND_AXE);

								p.updateInventory();
							} else if (csmufbtps.equalsIgnoreCase("off")) {
								ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
								DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
								DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
								p.getInventory().setItem(0, DIAMOND_PICKAXE);

								ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
								DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
								DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
								p.getInventory().setItem(1, DIAMOND_SPADE);

								ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
								DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
								ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
								DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
								DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
								p.getInventory().setItem(2, DIAMOND_AXE);

								p.updateInventory();
							}
						} else if (csmufb.equalsIgnoreCase("off")) {
							ItemStack DIAMOND_PICKAXE = new ItemStack(Material.DIAMOND_PICKAXE);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_PICKAXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
							DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
							DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
							p.getInventory().setItem(0, DIAMOND_PICKAXE);

							ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
							DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
							DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
							p.getInventory().setItem(1, DIAMOND_SPADE);

							ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
							DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
							ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
							DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
							DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
							p.getInventory().setItem(2, DIAMOND_AXE);

							p.updateInventory();
						}
						if (scmfood.equalsIgnoreCase("on")) {
							try {
								p.setFoodLevel(20);
							} catch (Exception e) {
								ConsoleCommandSender console = Bukkit.getConsoleSender();
								console.sendMessage("§7[§4Err§7] §cFehler Beim p.setFoodLevel(20);");
								console.sendMessage("§7[§bInfo§7] §7Bitte Ignoriere Diesen Fehler!");
								console.sendMessage("§7[§bInfo§7] §7Plugin Author Weiss Schon Bescheit!!");
							}
						}
						if (scmhealth.equalsIgnoreCase("on")) {
							try {
								p.setHealth(p.getMaxHealth());
							} catch (Exception e) {
								ConsoleCommandSender console = Bukkit.getConsoleSender();
								console.sendMessage("§7[§4Err§7] §cFehler Beim p.setHealth(p.getMaxHealth());");
								console.sendMessage("§7[§bInfo§7] §7Bitte Ignoriere Diesen Fehler!");
								console.sendMessage("§7[§bInfo§7] §7Plugin Author Weiss Schon Bescheit!!");
							}
						}
					}
					// Saved in this branch too, so the stored list matches scmode whichever world
					// rule applied.
					customConfig.set(getDescription().getName() + "scm", scmode);
					saveCustomConfig();
					p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
					return true;
				}
				// Refusal for players without cgui.cm when the world is not forced. Unlike the
				// forced-world case, it ends with the sound and return true.
				if (altmessage.equalsIgnoreCase("on")) {
					String noPermsMessage = NoPerms.replace("&", "§");
					noPermsMessage = noPermsMessage.replace("%player%", p.getName());
					p.sendMessage(nperms + noPermsMessage);
				} else {
					p.sendMessage(nperms + "KEINE BERECHTIGUNG!");
				}
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
		}
		return false;
	}

	/**
	 * Does nothing unless usingFastBreak is "on". With PlotSquared enabled, usingTROTZPlotSquared
	 * must also be "on". A left click on a block by a non-creative player in the mode then breaks
	 * it 2 ticks later with normal drops.
	 */
	@EventHandler
	public void onBlockClick(final PlayerInteractEvent e) {
		if (this.csmufb.equalsIgnoreCase("on")) {
			if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
				if (this.csmufbtps.equalsIgnoreCase("on")) {
					if ((e.getAction() == Action.LEFT_CLICK_BLOCK)
							&& (e.getPlayer().getGameMode() != GameMode.CREATIVE)
							&& (scmode.contains(e.getPlayer().getName()))) {
						// The task calls getClickedBlock when it runs. A Bukkit Block stands for a
						// position, so breakNaturally acts on whatever is at that spot after the 2
						// ticks.
						getServer().getScheduler().runTaskLater(this, new Runnable() {
							@Override
							public void run() {
								e.getClickedBlock().breakNaturally();
							}
						}, 2L);
						// A left click on a dragon egg normally makes it teleport. Cancelling the
						// event keeps it in place, so the scheduled break finds it where it was
						// clicked.
						if ((e.getClickedBlock().getType().equals(Material.DRAGON_EGG))) {
							e.setCancelled(true);
							getServer().getScheduler().runTaskLater(this, new Runnable() {
								@Override
								public void run() {
									e.getClickedBlock().breakNaturally();
								}
							}, 2L);
						}
					}
				}
			} else {
				// The same rule without PlotSquared, where usingTROTZPlotSquared is not consulted.
				if ((e.getAction() == Action.LEFT_CLICK_BLOCK) && (e.getPlayer().getGameMode() != GameMode.CREATIVE)) {
					if (scmode.contains(e.getPlayer().getName())) {
						getServer().getScheduler().runTaskLater(this, new Runnable() {
							@Override
							public void run() {
								e.getClickedBlock().breakNaturally();
							}
						}, 2L);
					}
					if (scmode.contains(e.getPlayer().getName()) && (e.getClickedBlock().getType().equals(Material.DRAGON_EGG))) {
						e.setCancelled(true);
						getServer().getScheduler().runTaskLater(this, new Runnable() {
							@Override
							public void run() {
								e.getClickedBlock().breakNaturally();
							}
						}, 2L);
					}
				}
			}
		}
	}

	/**
	 * With usingFastBreak set to anything but "on", every block broken by a player in the mode
	 * sets the held item's durability value back to 0, so the tools do not wear down.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void blockbreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (!this.csmufb.equalsIgnoreCase("on") && scmode.contains(p.getName())) {
			p.getItemInHand().setDurability((short) 0);
		}
	}

	@EventHandler
	public void onBlockPlaced(final BlockPlaceEvent e) {
		// Only non-creative players in the mode are covered. Creative mode already keeps placed
		// blocks in hand.
		if ((e.getPlayer().getGameMode() != GameMode.CREATIVE) && (scmode.contains(e.getPlayer().getName()))) {
			// Waits one tick so it runs after the server has taken the placed item from the hand.
			// It then gives back one matching copy, so the stack size looks unchanged.
			getServer().getScheduler().runTaskLater(this, new Runnable() {
				@SuppressWarnings("deprecation")
				@Override
				public void run() {
					ItemStack hand = e.getItemInHand();
					// The copy takes type, data, meta and durability from the stack in hand, with
					// an amount of 1. addItem puts it in the first slot that fits, so with a full
					// inventory no copy is added.
					ItemStack i = new ItemStack(hand.getType(), 1);
					i.setData(hand.getData());
					i.setItemMeta(hand.getItemMeta());
					i.setDurability(hand.getDurability());
					e.getPlayer().getInventory().addItem(i);
				}
			}, 1L);
		}
	}

	/**
	 * ignoreCancelled skips events that another handler has already cancelled.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onFoodLevelChange(FoodLevelChangeEvent event) {
		if ((event.getEntity() instanceof Player)) {
			Player player = (Player) event.getEntity();
			// Only decreases are blocked. For example, 18 dropping to 17 is cancelled, while
			// eating from 17 to 20 goes through, because the new level is not lower.
			if ((this.scmfood.equalsIgnoreCase("on")) && (scmode.contains(player.getName()))
					&& (event.getFoodLevel() < player.getFoodLevel())) {
				event.setCancelled(true);
			}
		}
	}

	/**
	 * Both stay null until reloadCustomConfig runs. saveCustomConfig relies on this and does
	 * nothing while either one is null.
	 */
	private FileConfiguration customConfig = null;
	private File customConfigFile = null;

	/**
	 * Only delegates to saveCustomConfig, which writes nothing until reloadCustomConfig has loaded
	 * scm.yml.
	 */
	public void loadscm() {
		saveCustomConfig();
	}

	/**
	 * The file object is built once, inside the plugin's data folder. loadConfiguration gives an
	 * empty configuration when the file does not exist yet. Defaults come from scm.yml in the jar
	 * when getResource finds it, and otherwise no defaults are set.
	 */
	public void reloadCustomConfig() {
		if (customConfigFile == null) {
			customConfigFile = new File(getDataFolder().getPath(), "scm.yml");
		}

		customConfig = YamlConfiguration.loadConfiguration(customConfigFile);

		InputStream defConfigStream = getResource("scm.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			customConfig.setDefaults(defConfig);
		}
	}

	/**
	 * Loads scm.yml on first use, so callers get a non-null configuration even before onEnable has
	 * loaded it.
	 */
	public FileConfiguration getCustomConfig() {
		if (customConfig == null) {
			reloadCustomConfig();
		}
		return customConfig;
	}

	/**
	 * Returns without writing until both fields are set. A failed write is logged as SEVERE under
	 * the JavaPlugin class logger and is not rethrown, so the caller carries on with the changes
	 * held only in memory.
	 */
	public void saveCustomConfig() {
		if ((customConfig == null) || (customConfigFile == null)) {
			return;
		}
		try {
			customConfig.save(customConfigFile);
		} catch (IOException ex) {
			Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE,
					"Konfiguration konnte nicht nach " + customConfigFile + " geschrieben werden.", ex);
		}
	}

}
