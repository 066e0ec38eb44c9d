/*
 * Shows a player a three-row chest menu of redstone parts and doors, and gives one of the clicked
 * item to players who hold the matching permission. The command handler checks the allowed world,
 * builds every icon and opens the inventory under a title taken from config. The click listener
 * recognises that inventory by rebuilding the same title, then matches the clicked item by display
 * name, material and, for some buttons, stack size. Navigation icons run other commands to reach
 * the overview, neighbouring pages, a trash screen or a mode toggle. A static list of player
 * names, shared by all instances and refilled from a second config on each command, marks who has
 * that mode on.
 */
package me.lanteria.scgui.INV.Redstone;

import java.util.ArrayList;
import java.util.List;

import me.lanteria.scgui.APIS.ItemCreator;
import me.lanteria.scgui.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One object serves as both command executor and click listener, so the names, materials and
 * amounts set while building the menu must be exactly what the click checks expect, or those
 * clicks stop being recognised.
 */
public class rs2 implements CommandExecutor, Listener {
	/**
	 * The plugin's description name is used to build the config key for the stored mode list.
	 */
	static Main pl = Main.plugin;
	/**
	 * The string fields below take their values once, when this object is constructed; later edits
	 * to these config keys do not reach an existing instance.
	 */
	FileConfiguration config = Main.plugin.getConfig();
	/**
	 * Second configuration of the plugin; onCommand reads the stored mode list from it.
	 */
	FileConfiguration scmc = Main.plugin.getCustomConfig();
	/**
	 * Names of players whose mode is active. Being static, it is shared by every instance;
	 * onCommand replaces its contents from the custom config and onClick flips single names in it.
	 */
	private static List<String> scmode = new ArrayList<String>();
	/**
	 * When this value is "on", ignoring case, the menu uses the configured texts below; otherwise
	 * it uses fixed German texts. Builder and click handler branch on it the same way, so each
	 * icon has one name in both places.
	 */
	String altmessage = config.getString(".Messages.using");
	String debug = config.getString(".Debug");
	String NoPermsforitem = config.getString(".Messages.NoPermsforitem");
	String YouAreHere = config.getString(".Messages.YouAreHere");
	String trashcan = config.getString(".Messages.cgui.Trashcan.header");
	/**
	 * The world lock applies only when onlyoneworld equals "on", ignoring case; the player's world
	 * name must then equal worldname exactly.
	 */
	String world = config.getString(".Config.World.worldname");
	String forceworld = config.getString(".Config.World.onlyoneworld");
	String WrongWorld = config.getString(".Config.World.WrongWorld");
	/**
	 * Title template for the menu; %player% becomes the player's name, and the resulting title is
	 * the only thing onClick uses to recognise this inventory.
	 */
	String redstonegui = config.getString(".Messages.cgui.redstone.header2");
	/**
	 * Opens the menu for the sender of cgui-rs2. Returns false for non-player senders, for other
	 * command names and when the world lock refuses; returns true once the inventory is open.
	 */
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (!(cs instanceof Player)) {
			return false;
		}
		Player p = (Player) cs;
		// Clears and refills the shared list on every call, from the key made of the plugin name
		// followed by "scm" (for a plugin named X the key is Xscm), so the feather's look always
		// follows the stored list at build time.
		scmode.removeAll(scmode);
		scmode.addAll(scmc.getStringList(pl.getDescription().getName() + "scm"));
		if (cmd.getName().equalsIgnoreCase("cgui-rs2")) {
					// Refuses only when the lock is on and the player is in another world; with
					// the lock off every world passes.
					if(!p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {
						if(altmessage.equalsIgnoreCase("on")){
							// Turns & codes into § colour codes and stores the result back in the
							// field; running the replacement again finds no & left and gives the
							// same text.
							WrongWorld = WrongWorld.replace("&", "§");
							p.sendMessage(Main.prefix+WrongWorld.replace("%player%", p.getName()));
						}else {
							p.sendMessage(Main.nperms+"§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");
							}
						return false;
						}
		// Plays the sound at the player's own location with volume 1.0 and pitch 10.0.
		p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
		// Every icon follows the same steps: create the stack, take its meta, set the display
		// name, then write the meta back with setItemMeta, because changes to the meta take effect
		// only after that call.
		ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
		ItemMeta bbm = bb.getItemMeta();
		bbm.setDisplayName("§cBack to overview");
		bb.setItemMeta(bbm);
		ItemStack rsb = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta rsbm = rsb.getItemMeta();
		rsbm.setDisplayName("§bBlock of Redstone");
		rsb.setAmount(1);
		rsb.setItemMeta(rsbm);
		ItemStack ho = new ItemStack(Material.HOPPER);
		ItemMeta hom = ho.getItemMeta();
		hom.setDisplayName("§bHopper");
		ho.setAmount(1);
		ho.setItemMeta(hom);
		ItemStack dr = new ItemStack(Material.DROPPER);
		ItemMeta drm = dr.getItemMeta();
		drm.setDisplayName("§bDropper");
		dr.setAmount(1);
		dr.setItemMeta(drm);
		ItemStack itd = new ItemStack(Material.IRON_TRAPDOOR);
		ItemMeta itdm = itd.getItemMeta();
		itd.setAmount(1);
		itdm.setDisplayName("§bIron Trapdoor");
		itd .setItemMeta(itdm);
		ItemStack sfg = new ItemStack(Material.SPRUCE_FENCE_GATE);
		ItemMeta sfgm = sfg.getItemMeta();
		sfg.setAmount(1);
		sfgm.setDisplayName("§bSpruce Fence Gate");
		sfg.setItemMeta(sfgm);
		ItemStack bfg = new ItemStack(Material.BIRCH_FENCE_GATE);
		ItemMeta bfgm = bfg.getItemMeta();
		bfgm.setDisplayName("§bBirch Fence Gate");
		bfg.setAmount(1);
		bfg.setItemMeta(bfgm);
		ItemStack jfg = new ItemStack(Material.JUNGLE_FENCE_GATE);
		ItemMeta jfgm = jfg.getItemMeta();
		jfgm.setDisplayName("§bJungle Fence Gate");
		jfg.setAmount(1);
		jfg.setItemMeta(jfgm);
		ItemStack dofg = new ItemStack(Material.DARK_OAK_FENCE_GATE);
		ItemMeta dofgm = dofg.getItemMeta();
		dofgm.setDisplayName("§bDark Oak Fence Gate");
		dofg.setAmount(1);
		dofg.setItemMeta(dofgm);
		ItemStack afg = new ItemStack(Material.ACACIA_FENCE_GATE);
		ItemMeta afgm = afg.getItemMeta();
		afgm.setDisplayName("§bAcacia Fence Gate");
		afg.setAmount(1);
		afg.setItemMeta(afgm);
		// The oak door icon comes from ItemCreator by numeric id; onClick grants it by matching
		// Material.WOOD_DOOR by type, not by name.
		ItemStack od = new ItemStack(ItemCreator.CreateItemwithID(324, 0, 1, "§bOak Door", null));
		ItemMeta odm = od.getItemMeta();
		odm.setDisplayName("§bOak Door");
		od.setAmount(1);
		od.setItemMeta(odm);
		ItemStack ido = new ItemStack(Material.IRON_DOOR);
		ItemMeta idom = ido.getItemMeta();
		idom.setDisplayName("§bIron Door");
		ido.setAmount(1);
		ido.setItemMeta(idom);
		ItemStack rst = new ItemStack(Material.REDSTONE);
		ItemMeta rstm = rst.getItemMeta();
		rstm.setDisplayName("§d§d§dRedstone");
		rst.setAmount(1);
		rst.setItemMeta(rstm);
		ItemStack rep = new ItemStack(Material.DIODE);
		ItemMeta repm = rep.getItemMeta();
		repm.setDisplayName("§bRedstone Repeater");
		rep.setAmount(1);
		rep.setItemMeta(repm);
		ItemStack com = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta comm = com.getItemMeta();
		comm.setDisplayName("§bRedstone Comparator");
		com.setAmount(1);
		com.setItemMeta(comm);
		// The door names repeat the colour code four times so they differ from plain names. The
		// click handler grants a door only when a clicked item carries exactly its name.
		ItemStack sd = new ItemStack(ItemCreator.CreateItemwithID(427, 0, 1, "§b§b§b§bSpruce Door", null));
		ItemMeta sdm = sd.getItemMeta();
		sdm.setDisplayName("§b§b§b§bSpruce Door");
		sd.setAmount(1);
		sd.setItemMeta(sdm);
		ItemStack bd = new ItemStack(ItemCreator.CreateItemwithID(428, 0, 1, "§b§b§b§bBirch Door", null));
		ItemMeta bdm = bd.getItemMeta();
		bdm.setDisplayName("§b§b§b§bBirch Door");
		bd.setAmount(1);
		bd.setItemMeta(bdm);
		ItemStack jd = new ItemStack(ItemCreator.CreateItemwithID(429, 0, 1, "§b§b§b§bJungle Door", null));
		ItemMeta jdm = jd.getItemMeta();
		jdm.setDisplayName("§b§b§b§bJungle Door");
		jd.setAmount(1);
		jd.setItemMeta(jdm);
		ItemStack ad = new ItemStack(ItemCreator.CreateItemwithID(430, 0, 1, "§b§b§b§bAcacia Door", null));
		ItemMeta adm = ad.getItemMeta();
		adm.setDisplayName("§b§b§b§bAcacia Door");
		ad.setAmount(1);
		ad.setItemMeta(adm);
		// Next-page lamp with amount 3. The previous-page lamp below has the same material and
		// amount 1, and onClick checks those amounts, so each stack size is part of its button's
		// identity.
		ItemStack sw = new ItemStack(Material.REDSTONE_LAMP_OFF);
		ItemMeta swm = sw.getItemMeta();
		swm.setDisplayName("§b>");
		sw.setAmount(3);
		sw.setItemMeta(swm);
		ItemStack sb = new ItemStack(Material.REDSTONE_LAMP_OFF);
		ItemMeta sbm = sb.getItemMeta();
		sbm.setDisplayName("§b<");
		sb.setAmount(1);
		sb.setItemMeta(sbm);
		// Marker showing the current page. With configured texts, %player% is replaced by the
		// display name here, not the plain name; onClick rebuilds the name the same way and also
		// needs glowstone and amount 3.
		ItemStack yh = new ItemStack(Material.GLOWSTONE);
		ItemMeta yhm = yh.getItemMeta();
		if(altmessage.equalsIgnoreCase("on")) {
			YouAreHere = YouAreHere.replace("&", "§");
			yhm.setDisplayName(YouAreHere.replace("%player%", p.getDisplayName()));
		}else {
			yhm.setDisplayName("§aDu bist Hier!");
			}
		yh.setAmount(3);
		yh.setItemMeta(yhm);
		// Black filler pane with data value 15 and the name "§8"; onClick cancels clicks on panes
		// with this name, so fillers stay in place.
		ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta PlatzMeta = Platz.getItemMeta();
		PlatzMeta.setDisplayName("§8");
		Platz.setItemMeta(PlatzMeta);
		// Close button: a redstone block with damage value 15 named "§cClose"; only its name
		// separates it from the block icon in slot 0.
		ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
		ItemMeta CloseM = Close.getItemMeta();
		CloseM.setDisplayName("§cClose");
		Close.setItemMeta(CloseM);
		// Trash icon. Its name follows the same config-or-fixed choice as the marker but uses the
		// plain player name; clicking it runs cgui-tk.
		ItemStack tk = new ItemStack(Material.BONE);
		ItemMeta tkm = tk.getItemMeta();
		if(altmessage.equalsIgnoreCase("on")) {
			trashcan = trashcan.replace("&", "§");
			tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
		}else {
			tkm.setDisplayName("§cMülleimer");
			}
		tk.setItemMeta(tkm);
		// Mode toggle. If the player's name is in the shared list it gets the lore line "§2Aktiv"
		// and an enchantment as an active mark; the true flag lets the level 1 be set as given.
		ItemStack fl = new ItemStack(Material.FEATHER);
		ItemMeta fly = fl.getItemMeta();
		fly.setDisplayName("§b§b§bS-C-Mode");
			if(scmode.contains(p.getName())) {
				List<String>fll = new ArrayList<>();
				fll.add("§2Aktiv");
				fly.setLore(fll);
				fly.addEnchant(Enchantment.DURABILITY, 1, true);
				}
		fl.setItemMeta(fly);
		// The title is colour-converted in the field here and again in onClick, because either
		// method may run first on this instance.
		redstonegui = redstonegui.replace("&", "§");
		// 3 * 9 gives 27 slots in three rows. Slots 0-8 hold the block, hopper, dropper, trapdoor
		// and five fence gates; 9-17 the oak and iron doors, dust, repeater, comparator and four
		// wood doors; 18-26 back, previous, marker, next, two fillers, toggle or filler, trash and
		// close.
		Inventory inv = Bukkit.createInventory(null, 3 * 9, redstonegui.replace("%player%", p.getName()));
		inv.setItem(0, rsb);
		inv.setItem(1, ho);
		inv.setItem(2, dr);
		inv.setItem(3, itd);
		inv.setItem(4, sfg);
		inv.setItem(5, bfg);
		inv.setItem(6, jfg);
		inv.setItem(7, dofg);
		inv.setItem(8, afg);
		inv.setItem(9, od);
		inv.setItem(10, ido);
		inv.setItem(11, rst);
		inv.setItem(12, rep);
		inv.setItem(13, com);
		inv.setItem(14, sd);
		inv.setItem(15, bd);
		inv.setItem(16, jd);
		inv.setItem(17, ad);
		inv.setItem(18, bb);
		inv.setItem(19, sb);
		inv.setItem(20, yh);
		inv.setItem(21, sw);
			inv.setItem(22, Platz);
			inv.setItem(23, Platz);
			// Slot 24 shows the toggle only to holders of cgui.scmonde; everyone else sees a
			// filler there.
			if(p.hasPermission("cgui.scmonde")) 
	    		{
	    		inv.setItem(24, fl);
	    		}else {
		inv.setItem(24, Platz);
				}
		inv.setItem(25, tk);
		inv.setItem(26, Close);
		p.openInventory(inv);
		return true;
							}
		// Reached when the command name is not cgui-rs2.
		return false;
						}

	/**
	 * Handles clicks while this menu is open. All checks sit in one try block and run in sequence,
	 * not as else-if, so one click may pass several of them. An exception, for example from an
	 * empty slot or an item without a display name, jumps to the catch and skips every later
	 * check.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
				Player p = (Player) e.getWhoClicked();
		redstonegui = redstonegui.replace("&", "§");
				// Compares the open inventory's title, ignoring case, with the template filled
				// with this player's name; clicks in inventories with any other title are ignored.
				if (e.getInventory().getTitle().equalsIgnoreCase(redstonegui.replace("%player%", p.getName()))) {
					try {
					// Rebuilds the marker's expected name with the same branch as onCommand; a
					// match on name, glowstone and amount 3 only cancels the click, so the marker
					// cannot be taken and nothing else happens.
					if(altmessage.equalsIgnoreCase("on")) {
						YouAreHere = YouAreHere.replace("&", "§");
			if ((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(YouAreHere.replace("%player%", p.getDisplayName())))
								&& (e.getCurrentItem().getType().equals(Material.GLOWSTONE))
			&& (e.getCurrentItem().getAmount() == 3)) {
			e.setCancelled(true);
					}
					}else {
						if ((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDu bist Hier!"))
								&& (e.getCurrentItem().getType().equals(Material.GLOWSTONE))
			&& (e.getCurrentItem().getAmount() == 3)) {
			e.setCancelled(true);
								}
						}
						// Back button: cancels, closes the menu and runs cgui as the player.
						if ((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview"))
								&& (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK))) {
					e.setCancelled(true);
								p.closeInventory();
								p.performCommand("cgui");
				}
						// Previous page: amount 1 separates it from the next-page lamp of the same
						// material; it runs cgui-rs.
						if ((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<"))
								&& (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF))
			&& (e.getCurrentItem().getAmount() == 1)) {
			e.setCancelled(true);
					p.closeInventory();
					p.performCommand("cgui-rs");
						}
						// The trash name is rebuilt with the plain player name, matching how
						// onCommand named the icon.
						if (altmessage.equalsIgnoreCase("on")) {
			trashcan = trashcan.replace("&", "§");
			if ((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(trashcan.replace("%player%", p.getName())))
								&& (e.getCurrentItem().getType().equals(Material.BONE))) {
					e.setCancelled(true);
					p.closeInventory();
					p.performCommand("cgui-tk");
							}
			}else {
				if ((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMülleimer"))
																					&& (e.getCurrentItem().getType().equals(Material.BONE))) {
								e.setCancelled(true);
								p.closeInventory();
								p.performCommand("cgui-tk");
						}
				}
						// Name and lamp material are checked first; only a stack of 3 then leads
						// to cgui-rs3, and other amounts leave the click uncancelled here.
						if ((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>"))
								&& (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF))) {
			if (e.getCurrentItem().getAmount() == 3) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("cgui-rs3");
				}
	
							}
						if ((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8"))
								&& (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE))) {
			e.setCancelled(true);
							}
						// Close only cancels the click and closes the menu; it runs no command.
						if((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")) && (e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK))) {
			e.setCancelled(true);
			p.closeInventory();
						}
						// Toggle: runs c-mode as the player, flips the player's name in the shared
						// list, then closes and runs cgui-rs2 again. That rerun refills the list
						// from the custom config, so the feather shown next follows the stored
						// list, not this in-memory flip.
						if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode")
			&& e.getCurrentItem().getType().equals(Material.FEATHER)) {
			e.setCancelled(true);
			p.performCommand("c-mode");
						if(scmode.contains(p.getName())) {
							scmode.remove(p.getName());
							}else {
							scmode.add(p.getName());
								}
					p.closeInventory();
					p.performCommand("cgui-rs2");
			         }
					    	
				    	// Each item section from here has the same shape. With the item's own
				    	// permission, cgui.rs.all or cgui.all, a click on a matching item is
				    	// cancelled and one plain item is added to the player's inventory. Without
				    	// any of them, a matching click is cancelled with a no-permission message.
				    	// With permission but a different item, the section does nothing.
				    	if((p.hasPermission("cgui.rs.rsblock")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
					        	// The display-name check keeps the red "Close" button, which is
					        	// also a REDSTONE_BLOCK, from handing out a block. The else branch
					        	// below checks the same name, so Close is not refused either.
					        	if((e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBlock of Redstone")) {
				        		e.setCancelled(true);
				        		
				        		// A new one-item stack is given instead of the icon, so the
				        		// player's copy has no custom name. addItem's return value for
				        		// leftovers is not used, so with a full inventory nothing is
				        		// handed over.
				        		ItemStack REDSTONE_BLOCK = new ItemStack(Material.REDSTONE_BLOCK, 1);
				        		p.getInventory().addItem(REDSTONE_BLOCK);
				                // Sends the changed inventory to the client right away, together
				                // with the cancelled click.
				                p.updateInventory();
				        		}
				        	
				    	} else if((e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBlock of Redstone")) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.hopper")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	// The hopper, dropper, trapdoor, fence gate, oak door, iron door,
				        	// repeater and comparator sections match by material alone, with no
				        	// name check.
				        	if(e.getCurrentItem().getType().equals(Material.HOPPER)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack HOPPER = new ItemStack(Material.HOPPER, 1);
				        		p.getInventory().addItem(HOPPER);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.HOPPER))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.dropper")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.DROPPER)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack DROPPER = new ItemStack(Material.DROPPER, 1);
				        		p.getInventory().addItem(DROPPER);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.DROPPER))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.itd")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.IRON_TRAPDOOR)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack IRON_TRAPDOOR = new ItemStack(Material.IRON_TRAPDOOR, 1);
				        		p.getInventory().addItem(IRON_TRAPDOOR);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.IRON_TRAPDOOR))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 

				    	if((p.hasPermission("cgui.rs.sfg")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.SPRUCE_FENCE_GATE)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack SPRUCE_FENCE_GATE = new ItemStack(Material.SPRUCE_FENCE_GATE, 1);
				        		p.getInventory().addItem(SPRUCE_FENCE_GATE);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.SPRUCE_FENCE_GATE))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		}

				    	if((p.hasPermission("cgui.rs.bfg")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.BIRCH_FENCE_GATE)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack BIRCH_FENCE_GATE = new ItemStack(Material.BIRCH_FENCE_GATE, 1);
				        		p.getInventory().addItem(BIRCH_FENCE_GATE);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.BIRCH_FENCE_GATE))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		}
				    	
				    	if((p.hasPermission("cgui.rs.jfg")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.JUNGLE_FENCE_GATE)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack JUNGLE_FENCE_GATE = new ItemStack(Material.JUNGLE_FENCE_GATE, 1);
				        		p.getInventory().addItem(JUNGLE_FENCE_GATE);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.JUNGLE_FENCE_GATE))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				    	
				    	if((p.hasPermission("cgui.rs.dofg")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.DARK_OAK_FENCE_GATE)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack DARK_OAK_FENCE_GATE = new ItemStack(Material.DARK_OAK_FENCE_GATE, 1);
				        		p.getInventory().addItem(DARK_OAK_FENCE_GATE);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.DARK_OAK_FENCE_GATE))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				    	
				    	if((p.hasPermission("cgui.rs.afg")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.ACACIA_FENCE_GATE)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack ACACIA_FENCE_GATE = new ItemStack(Material.ACACIA_FENCE_GATE, 1);
				        		p.getInventory().addItem(ACACIA_FENCE_GATE);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.ACACIA_FENCE_GATE))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.door")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	// Oak door section: matched by the WOOD_DOOR material and guarded by
				        	// cgui.rs.door.
				        	if(e.getCurrentItem().getType().equals(Material.WOOD_DOOR)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack WOOD_DOOR = new ItemStack(Material.WOOD_DOOR, 1);
				        		p.getInventory().addItem(WOOD_DOOR);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.WOOD_DOOR))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		}
				        
				    	if((p.hasPermission("cgui.rs.idoor")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.IRON_DOOR)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack IRON_DOOR = new ItemStack(Material.IRON_DOOR, 1);
				        		p.getInventory().addItem(IRON_DOOR);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.IRON_DOOR))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.rs")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	// Dust is granted only for the icon's exact "§d§d§dRedstone" name, but
				        	// the refusal in the else branch fires for any redstone stack clicked
				        	// in this menu.
				        	if((e.getCurrentItem().getType().equals(Material.REDSTONE)) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§d§d§dRedstone")) {
			        		e.setCancelled(true);
				        		
			        		ItemStack REDSTONE = new ItemStack(Material.REDSTONE, 1);
				        		p.getInventory().addItem(REDSTONE);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.REDSTONE))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.rsr")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.DIODE)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack DIODE = new ItemStack(Material.DIODE, 1);
				        		p.getInventory().addItem(DIODE);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.DIODE))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.rsc")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        	if(e.getCurrentItem().getType().equals(Material.REDSTONE_COMPARATOR)) {
				        		e.setCancelled(true);
				        		
				        		ItemStack REDSTONE_COMPARATOR = new ItemStack(Material.REDSTONE_COMPARATOR, 1);
				        		p.getInventory().addItem(REDSTONE_COMPARATOR);
				                p.updateInventory();
				        		}
				        		
				    	} else if((e.getCurrentItem().getType().equals(Material.REDSTONE_COMPARATOR))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				    	
				    	// The four wood-type door sections grant by the icon's exact name, while
				    	// their refusal branches match the door item materials instead; the stack
				    	// given comes from ItemCreator.CreateItemwithIDon with the same numeric id
				    	// used to build the icon.
				    	if((p.hasPermission("cgui.rs.sdoor")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bSpruce Door")) {
				        		e.setCancelled(true);
				        	ItemStack SPRUCE_DOOR = new ItemStack(ItemCreator.CreateItemwithIDon(427, 0, 1, null));
				        		p.getInventory().addItem(SPRUCE_DOOR);
				                p.updateInventory();
				        		}
				    	} else if((e.getCurrentItem().getType().equals(Material.SPRUCE_DOOR_ITEM))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.bdoor")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bBirch Door")) {
				        			e.setCancelled(true);
				        	ItemStack BIRCH_DOOR = new ItemStack(ItemCreator.CreateItemwithIDon(428, 0, 1, null));
				        		p.getInventory().addItem(BIRCH_DOOR);
				                p.updateInventory();
				        		}
				    	} else if((e.getCurrentItem().getType().equals(Material.BIRCH_DOOR_ITEM))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.jdoor")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bJungle Door")) {
				        		e.setCancelled(true);
				        		
				        	                   ItemStack JUNGLE_DOOR = new ItemStack(ItemCreator.CreateItemwithIDon(429, 0, 1, null));
				        		p.getInventory().addItem(JUNGLE_DOOR);
				                p.updateInventory();
				        		}
				    	} else if((e.getCurrentItem().getType().equals(Material.JUNGLE_DOOR_ITEM))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
				        
				    	if((p.hasPermission("cgui.rs.adoor")) || (p.hasPermission("cgui.rs.all")) || (p.hasPermission("cgui.all"))) {
				        		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bAcacia Door")) {
				        		e.setCancelled(true);
				        		
				        		ItemStack ACACIA_DOOR = new ItemStack(ItemCreator.CreateItemwithIDon(430, 0, 1, null));
				        		p.getInventory().addItem(ACACIA_DOOR);
				                p.updateInventory();
				        		}
				    	} else if((e.getCurrentItem().getType().equals(Material.ACACIA_DOOR_ITEM))) {
				        	p.sendMessage(Main.nperms+"Du hast für dieses Item keine Berechtigungen!");
				        	e.setCancelled(true);
				        		} 
					} catch (Exception ee) {
																							// Reports the error only when the plugin's debug
																							// value is "on", ignoring case. The message goes to
																							// the server console and not to the player, and any
																							// steps already done for this click stay done.
																							if(Main.plugin.debug.equalsIgnoreCase("on")) {
							    									ConsoleCommandSender console = Bukkit.getConsoleSender();
							    						    		console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.Redstone class: rs2.java (Inv Click Event)");
							    						    		}
					}
					
					
				}

			}


}
