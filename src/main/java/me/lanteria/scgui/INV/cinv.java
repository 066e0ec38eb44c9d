/*
 * Builds a 27-slot chest menu titled §bC-GUI and handles clicks in it. onCommand answers the cgui
 * command: it fills a fresh inventory with category items, filler panes, a trash item, a close
 * block and optional toggles, then opens it for the player. onClick handles clicks in any
 * inventory with that title: it cancels the move and runs the command tied to the clicked item. A
 * click is recognised only when the item's display name and material both match what onCommand
 * set, so labels must be built the same way in both methods. The two methods share the
 * config-derived label fields and the static scmode list.
 */
package me.lanteria.scgui.INV;

import java.util.ArrayList;
import java.util.List;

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
 * Implements both the command and listener roles, so the labels read at construction are the same
 * texts onCommand writes onto items and onClick compares against.
 */
public class cinv implements CommandExecutor, Listener {

	/**
	 * Assigned when the class is initialised, so Main.plugin must already be set by then. It is
	 * used here only to read the plugin's description name.
	 */
	static Main pl = Main.plugin;

	/**
	 * These fields are read once, when an instance is created, so a config change is seen only by
	 * instances made afterwards. Main.plugin's configs must be loaded before construction.
	 */
	FileConfiguration config = Main.plugin.getConfig();
	FileConfiguration scmc = Main.plugin.getCustomConfig();
	/**
	 * Master switch for custom labels. When it equals on, ignoring case, items and messages take
	 * their text from the config; any other value selects the fixed texts written in the code.
	 */
	String altmessage = config.getString(".Messages.using");
	/**
	 * When this equals on, the click handler reports a caught exception to the console.
	 */
	String debug = config.getString(".Debug");
    /**
     * The label fields are rewritten in place the first time they are used: & is replaced by § and
     * stored back, so later replace calls change nothing. For example, &bBricks is stored as
     * §bBricks after the first open or click.
     */
    String buildingblocks = config.getString(".Messages.cgui.buildingblocks.MainMenuName");
    String decorationblocks = config.getString(".Messages.cgui.decorationblocks.header");
    String micellaneous = config.getString(".Messages.cgui.micellaneous.header");
    String redstone = config.getString(".Messages.cgui.redstone.header1");
    String NoPermsMenu = config.getString(".Messages.NoPermsMenu");
    String trashcan = config.getString(".Messages.cgui.Trashcan.header");
    String FoodStuffs = config.getString(".Messages.cgui.FoodStuffs.header");
    String special = config.getString(".Messages.cgui.special.MainMenu");
    /**
     * When onlyoneworld is on, the menu opens only for players standing in the world named here.
     */
    String world = config.getString(".Config.World.worldname");
    String forceworld = config.getString(".Config.World.onlyoneworld");
    String WrongWorld = config.getString(".Config.World.WrongWorld");
	/**
	 * Names of players whose S-C-Mode is active. It is static, so all instances share it, and it
	 * is cleared and refilled from the custom config on every cgui command.
	 */
	private static List<String> scmode = new ArrayList<String>();
	
	/**
	 * Returns true only after the menu is opened. A non-player sender, another command name, the
	 * wrong world or a missing permission all end in false.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Only a player can open the menu.
		if (!(cs instanceof Player)) {
			return false;
		}
		Player p = (Player) cs;
		// Each open gets its own inventory, so players with the menu open do not share slots.
		Inventory inv = Bukkit.createInventory(null, 27, "§bC-GUI");
		if ((cmd.getName().equalsIgnoreCase("cgui"))) {
			// Clearing before addAll keeps the list equal to the stored list instead of growing on
			// each call. The key is the plugin's description name with scm appended, so a plugin
			// named Foo reads the list under Fooscm.
			scmode.removeAll(scmode);
			scmode.addAll(scmc.getStringList(pl.getDescription().getName() + "scm"));
			// Three cases follow. In the named world with the lock on, the menu is built. In any
			// other world with the lock on, a wrong-world message is sent. With the lock off, the
			// menu is built wherever the player is.
			if (p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {
			// Holding either permission is enough to open the menu.
			if (p.hasPermission("cgui.inv") || p.hasPermission("cgui.all")) {
                p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);
				ItemStack bb = new ItemStack(Material.BRICK);
				ItemMeta bbm = bb.getItemMeta();

                // In custom mode, building blocks, miscellaneous and special take their config
                // text unchanged apart from the & conversion. Decoration, redstone, food and trash
                // also get %player% replaced with the opener's name. onClick repeats exactly these
                // steps, so a change here needs the same change there.
                if (altmessage.equalsIgnoreCase("on")) {
                    buildingblocks = buildingblocks.replace("&", "§");
                    bbm.setDisplayName(buildingblocks);
                } else {
                    bbm.setDisplayName("§bBuilding Blocks");
                }
				bb.setItemMeta(bbm);
				
				ItemStack dc = new ItemStack(Material.DOUBLE_PLANT);
				ItemMeta dcm = dc.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        decorationblocks = decorationblocks.replace("&", "§");
                        dcm.setDisplayName(decorationblocks.replace("%player%", p.getName()));
                    } else {
				        dcm.setDisplayName("§bDecoration Blocks");

                    }
				dc.setItemMeta(dcm);
				
				ItemStack rs = new ItemStack(Material.REDSTONE);
				ItemMeta rsm = rs.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        redstone = redstone.replace("&", "§");
                        rsm.setDisplayName(redstone.replace("%player%", p.getName()));
                    } else {
                        rsm.setDisplayName("§cRedstone");

                    }
				rs.setItemMeta(rsm);
				
				// The transportation, tools, combat, brewing and materials labels are fixed in
				// code and cannot be changed through the config.
				ItemStack t = new ItemStack(Material.POWERED_RAIL);
				ItemMeta tm = t.getItemMeta();
				tm.setDisplayName("§bTransportation");
				t.setItemMeta(tm);
				
				ItemStack mi = new ItemStack(Material.LAVA_BUCKET);
				ItemMeta mim = mi.getItemMeta();

                if (altmessage.equalsIgnoreCase("on")) {
                    micellaneous = micellaneous.replace("&", "§");
                    mim.setDisplayName(micellaneous);
                } else {
                    mim.setDisplayName("§bMicellaneous");

                }
				mi.setItemMeta(mim);
				
				ItemStack f = new ItemStack(Material.APPLE);
				ItemMeta fm = f.getItemMeta();

                if (altmessage.equalsIgnoreCase("on")) {
                    FoodStuffs = FoodStuffs.replace("&", "§");
                    fm.setDisplayName(FoodStuffs.replace("%player%", p.getName()));
                } else {
                    fm.setDisplayName("§bFoodStuffs");

                }
				f.setItemMeta(fm);
				
				ItemStack to = new ItemStack(Material.IRON_AXE);
				ItemMeta tom = to.getItemMeta();
				tom.setDisplayName("§b§3§4§5§bTools");
				to.setItemMeta(tom);
				
				ItemStack c = new ItemStack(Material.GOLD_SWORD);
				ItemMeta cm = c.getItemMeta();
				cm.setDisplayName("§bCombat");
				c.setItemMeta(cm);
				
				ItemStack po = new ItemStack(Material.POTION);
				ItemMeta pom = po.getItemMeta();
				pom.setDisplayName("§bBrewing");
				po.setItemMeta(pom);
				
				ItemStack m = new ItemStack(Material.STICK);
				ItemMeta mm = m.getItemMeta();
				mm.setDisplayName("§bMaterials");
				m.setItemMeta(mm);
				
				ItemStack sp = new ItemStack(Material.NETHER_STAR);
				ItemMeta spm = sp.getItemMeta();

                if (altmessage.equalsIgnoreCase("on")) {
                    special = special.replace("&", "§");
                    spm.setDisplayName(special);
                } else {
                    spm.setDisplayName("§e§eSpecial");

                }
				sp.setItemMeta(spm);
				
				// One filler stack fills every unused slot. Its display name is only a colour
				// code, and onClick recognises the filler by that name together with its material.
				ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
				ItemMeta PlatzMeta = Platz.getItemMeta();
				PlatzMeta.setDisplayName("§8");
				Platz.setItemMeta(PlatzMeta);
				
				ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
				ItemMeta CloseM = Close.getItemMeta();
				CloseM.setDisplayName("§cClose");
				Close.setItemMeta(CloseM);
				
				ItemStack tk = new ItemStack(Material.BONE);
				ItemMeta tkm = tk.getItemMeta();

                if (altmessage.equalsIgnoreCase("on")) {
                    trashcan = trashcan.replace("&", "§");
                    tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
                } else {
                    // This fixed trash label is also the text onClick compares against when custom
                    // labels are off.
                    tkm.setDisplayName("§cMülleimer");

                }
				tk.setItemMeta(tkm);
				
				ItemStack fl = new ItemStack(Material.FEATHER);
				ItemMeta fly = fl.getItemMeta();
				// When the opener is in scmode, the feather gets an Aktiv lore line and an
				// enchantment; addEnchant with true ignores the level restriction. Otherwise it
				// carries only its name.
				if (scmode.contains(p.getName())) {
					List<String> fll = new ArrayList<String>();
				    fll.add("§2Aktiv");
				    fly.setLore(fll);
					fly.addEnchant(Enchantment.DURABILITY, 1, true);
				}
				fly.setDisplayName("§b§b§bS-C-Mode");
				fl.setItemMeta(fly);
				
				ItemStack mw = new ItemStack(Material.BEACON);
				ItemMeta mwy = mw.getItemMeta();
				mwy.setDisplayName("§b§b§bMy Time/Weather");
				mw.setItemMeta(mwy);
				
				// Slots 0 to 10 hold the eleven category items in a fixed order, and slots 11 to
				// 22 hold filler. A 27-slot inventory has indices 0 to 26, and every one of them
				// is filled below.
				inv.setItem(0, bb);
				inv.setItem(1, dc);
				inv.setItem(2, rs);
				inv.setItem(3, t);
				inv.setItem(4, mi);
				inv.setItem(5, f);
				inv.setItem(6, to);
				inv.setItem(7, c);
				inv.setItem(8, po);
				inv.setItem(9, m);
				inv.setItem(10, sp);
				inv.setItem(11, Platz);
				inv.setItem(12, Platz);
				inv.setItem(13, Platz);
				inv.setItem(14, Platz);
				inv.setItem(15, Platz);
				inv.setItem(16, Platz);
				inv.setItem(17, Platz);
				inv.setItem(18, Platz);
				inv.setItem(19, Platz);
				inv.setItem(20, Platz);
				inv.setItem(22, Platz);
				inv.setItem(21, Platz);
				// Slot 23 gets the time/weather item only when the plugin checked here is enabled.
				// onClick checks the same plugin before acting on that item.
				if (Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
					inv.setItem(23, mw);
				} else {
					inv.setItem(23, Platz);
				}
				
				// Without cgui.scmonde, a filler pane takes the feather's place, so the toggle
				// cannot be clicked from this menu.
				if (p.hasPermission("cgui.scmonde")) {
					inv.setItem(24, fl);
				} else {
					inv.setItem(24, Platz);
				}
				inv.setItem(25, tk);
				inv.setItem(26, Close);
				
				// This is the freshly built inventory whose title onClick matches.
				p.openInventory(inv);
				return true;
            } else {
			    // A denied player gets the configured message or the fixed one, prefixed with
			    // Main.nperms. The method then falls through to return false.
			    if (altmessage.equalsIgnoreCase("on")) {
			    	NoPermsMenu = NoPermsMenu.replace("&", "§");
			        p.sendMessage(Main.nperms + NoPermsMenu.replace("%player%", p.getName()));

                } else {
                    p.sendMessage(Main.nperms + "Du hast keine Berechtigung für diese Menu!");

                }

            }





		} else if (!p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {

				// Reached only when the lock is on and the player is in another world. The custom
				// message is prefixed with Main.prefix, while the fixed one is prefixed with
				// Main.nperms.
				if (altmessage.equalsIgnoreCase("on")) {
					WrongWorld = WrongWorld.replace("&", "§");
					p.sendMessage(Main.prefix + WrongWorld.replace("%player%", p.getName()));
				} else {
					p.sendMessage(Main.nperms + "§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");

				}

			} else if (!forceworld.equalsIgnoreCase("on")) {
                // With the lock off, the world is never checked. This copy of the build matches
                // the first one in labels and slot layout, except that it also adds a red lore
                // line to the building blocks item.
                if (p.hasPermission("cgui.inv") || p.hasPermission("cgui.all")) {
                    p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);
                    ItemStack bb = new ItemStack(Material.BRICK);
                    ItemMeta bbm = bb.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        buildingblocks = buildingblocks.replace("&", "§");
                        bbm.setDisplayName(buildingblocks);
                    } else {
                        bbm.setDisplayName("§bBuilding Blocks");
                    }
                    // Lore does not change the display name, so onClick still matches this item by
                    // name and material as in the other branch.
                    List<String> bbl = new ArrayList<String>();
                    bbl.add("§cNoch In Arbeit (Bugs)");
                    bbm.setLore(bbl);
                    bb.setItemMeta(bbm);

                    ItemStack dc = new ItemStack(Material.DOUBLE_PLANT);
                    ItemMeta dcm = dc.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        decorationblocks = decorationblocks.replace("&", "§");
                        dcm.setDisplayName(decorationblocks.replace("%player%", p.getName()));
                    } else {
                        dcm.setDisplayName("§bDecoration Blocks");

                    }
                    dc.setItemMeta(dcm);

                    ItemStack rs = new ItemStack(Material.REDSTONE);
                    ItemMeta rsm = rs.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        redstone = redstone.replace("&", "§");
                        rsm.setDisplayName(redstone.replace("%player%", p.getName()));
                    } else {
                        rsm.setDisplayName("§cRedstone");

                    }
                    rs.setItemMeta(rsm);

                    ItemStack t = new ItemStack(Material.POWERED_RAIL);
                    ItemMeta tm = t.getItemMeta();
                    tm.setDisplayName("§bTransportation");
                    t.setItemMeta(tm);

                    ItemStack mi = new ItemStack(Material.LAVA_BUCKET);
                    ItemMeta mim = mi.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        micellaneous = micellaneous.replace("&", "§");
                        mim.setDisplayName(micellaneous);
                    } else {
                        mim.setDisplayName("§bMicellaneous");

                    }
                    mi.setItemMeta(mim);

                    ItemStack f = new ItemStack(Material.APPLE);
                    ItemMeta fm = f.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        FoodStuffs = FoodStuffs.replace("&", "§");
                        fm.setDisplayName(FoodStuffs.replace("%player%", p.getName()));
                    } else {
                        fm.setDisplayName("§bFoodStuffs");

                    }
                    f.setItemMeta(fm);

                    ItemStack to = new ItemStack(Material.IRON_AXE);
                    ItemMeta tom = to.getItemMeta();
                    tom.setDisplayName("§b§3§4§5§bTools");
                    to.setItemMeta(tom);

                    ItemStack c = new ItemStack(Material.GOLD_SWORD);
                    ItemMeta cm = c.getItemMeta();
                    cm.setDisplayName("§bCombat");
                    c.setItemMeta(cm);

                    ItemStack po = new ItemStack(Material.POTION);
                    ItemMeta pom = po.getItemMeta();
                    pom.setDisplayName("§bBrewing");
                    po.setItemMeta(pom);

                    ItemStack m = new ItemStack(Material.STICK);
                    ItemMeta mm = m.getItemMeta();
                    mm.setDisplayName("§bMaterials");
                    m.setItemMeta(mm);

                    ItemStack sp = new ItemStack(Material.NETHER_STAR);
                    ItemMeta spm = sp.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        special = special.replace("&", "§");
                        spm.setDisplayName(special);
                    } else {
                        spm.setDisplayName("§e§eSpecial");

                    }
                    sp.setItemMeta(spm);

                    ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
                    ItemMeta PlatzMeta = Platz.getItemMeta();
                    PlatzMeta.setDisplayName("§8");
                    Platz.setItemMeta(PlatzMeta);

                    ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
                    ItemMeta CloseM = Close.getItemMeta();
                    CloseM.setDisplayName("§cClose");
                    Close.setItemMeta(CloseM);

                    ItemStack tk = new ItemStack(Material.BONE);
                    ItemMeta tkm = tk.getItemMeta();

                    if (altmessage.equalsIgnoreCase("on")) {
                        trashcan = trashcan.replace("&", "§");
                        tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
                    } else {
                        tkm.setDisplayName("§cMülleimer");

                    }
                    tk.setItemMeta(tkm);

                    ItemStack fl = new ItemStack(Material.FEATHER);
                    ItemMeta fly = fl.getItemMeta();
                    // The feather's lore and enchantment follow scmode as it was just reloaded at
                    // the top of this method.
                    if (scmode.contains(p.getName())) {
                        List<String> fll = new ArrayList<String>();
                        fll.add("§2Aktiv");
                        fly.setLore(fll);
                        fly.addEnchant(Enchantment.DURABILITY, 1, true);
                    }
                    fly.setDisplayName("§b§b§bS-C-Mode");
                    fl.setItemMeta(fly);

                    ItemStack mw = new ItemStack(Material.BEACON);
                    ItemMeta mwy = mw.getItemMeta();
                    mwy.setDisplayName("§b§b§bMy Time/Weather");
                    mw.setItemMeta(mwy);

                    inv.setItem(0, bb);
                    inv.setItem(1, dc);
                    inv.setItem(2, rs);
                    inv.setItem(3, t);
                    inv.setItem(4, mi);
                    inv.setItem(5, f);
                    inv.setItem(6, to);
                    inv.setItem(7, c);
                    inv.setItem(8, po);
                    inv.setItem(9, m);
                    inv.setItem(10, sp);
                    inv.setItem(11, Platz);
                    inv.setItem(12, Platz);
                    inv.setItem(13, Platz);
                    inv.setItem(14, Platz);
                    inv.setItem(15, Platz);
                    inv.setItem(16, Platz);
                    inv.setItem(17, Platz);
                    inv.setItem(18, Platz);
                    inv.setItem(19, Platz);
                    inv.setItem(20, Platz);
                    inv.setItem(22, Platz);
                    inv.setItem(21, Platz);
                    // As in the first branch, slot 23 depends on the same plugin check that
                    // onClick uses.
                    if (Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
                        inv.setItem(23, mw);
                    } else {
                        inv.setItem(23, Platz);
                    }

                    if (p.hasPermission("cgui.scmonde")) {
                        inv.setItem(24, fl);
                    } else {
                        inv.setItem(24, Platz);
                    }
                    inv.setItem(25, tk);
                    inv.setItem(26, Close);

                    p.openInventory(inv);
                    return true;
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        NoPermsMenu = NoPermsMenu.replace("&", "§");
                        p.sendMessage(Main.nperms + NoPermsMenu.replace("%player%", p.getName()));

                } else {
                    p.sendMessage(Main.nperms + "Du hast keine Berechtigung für dieses Menu!");

                }

            }


		}

		}
		// Reached when the command is not cgui, the menu was not opened, or the player was sent
		// the wrong-world message.
		return false;
	}
	
	/**
	 * The title and name lookups used below are deprecated in this API, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent e){
		// The title comparison ignores case, so only inventories titled §bC-GUI reach the button
		// checks.
		if (e.getInventory().getTitle().equalsIgnoreCase("§bC-GUI")) {
			// Each check below reads the clicked item's meta. Any exception thrown by them lands
			// in the catch at the end instead of escaping the handler.
			try {
				
				Inventory inventory = e.getInventory();
				Player p = (Player) e.getWhoClicked();
				
				if (inventory.getName().equalsIgnoreCase("§bC-GUI")) {
					// Cancelling at once stops any item from being taken or placed, whatever is
					// clicked. The setCancelled calls in the later checks repeat it.
					e.setCancelled(true);
				}
				// Each button check matches both display name and material. In custom mode the
				// expected name is rebuilt with the same & and %player% steps onCommand used. The
				// clicker's name fills %player%, and each open creates its own inventory, so that
				// is the player the menu was built for.
				if (altmessage.equalsIgnoreCase("on")) {
					FoodStuffs = FoodStuffs.replace("&", "§");
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(FoodStuffs.replace("%player%", p.getName())) && e.getCurrentItem().getType().equals(Material.APPLE)) {
						e.setCancelled(true);
						p.closeInventory();
						// The inventory is closed before the submenu command runs as the player,
						// and a notice is sent afterwards.
						p.performCommand("cgui-food");
												p.sendMessage(Main.nperms + "Dieses Menu/Inventar exestiert noch nicht!");	
					}						
				} else {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bFoodStuffs") && e.getCurrentItem().getType().equals(Material.APPLE)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-food");
												p.sendMessage(Main.nperms + "Dieses Menu/Inventar exestiert noch nicht!");	

					}					
				}
				// Acts only when the plugin checked here is enabled and the player has music.list.
				// The item must be a RECORD_3 named §b§b§bMusic.
				if (Bukkit.getPluginManager().isPluginEnabled("icJukeBox") && p.hasPermission("music.list")) {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bMusic") && e.getCurrentItem().getType().equals(Material.RECORD_3)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("music");
					}					
				}
				// Matches the BEACON that onCommand puts in slot 23 under the same plugin check,
				// and runs mtw for the player.
				if (Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bMy Time/Weather") && e.getCurrentItem().getType().equals(Material.BEACON)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("mtw");
					}					
				}
				// Needs both the plugin checked here and the cgui.admin.inv permission before a
				// COMPASS named §b§b§bAdmin runs AdminGui.
				if (Bukkit.getPluginManager().isPluginEnabled("administartionplugin")) {
					if (p.hasPermission("cgui.admin.inv")) {
						if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bAdmin") && e.getCurrentItem().getType().equals(Material.COMPASS)) {
							e.setCancelled(true);
							p.closeInventory();
							p.performCommand("AdminGui");
						}					
					}

				}
				// No %player% replacement is applied here, which matches how onCommand names the
				// building blocks item.
				if (altmessage.equalsIgnoreCase("on")) {
					buildingblocks = buildingblocks.replace("&", "§");
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(buildingblocks) && e.getCurrentItem().getType().equals(Material.BRICK)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-bl");
					}
				} else {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBuilding Blocks") && e.getCurrentItem().getType().equals(Material.BRICK)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-bl");
					}
				}
				// Like building blocks, the miscellaneous label is compared without %player%
				// replacement.
				if (altmessage.equalsIgnoreCase("on")) {
					micellaneous = micellaneous.replace("&", "§");
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(micellaneous) && e.getCurrentItem().getType().equals(Material.LAVA_BUCKET)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-mice");
												p.sendMessage(Main.nperms + "Dieses Menu/Inventar exestiert noch nicht!");	
					}						
				} else {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bMicellaneous") && e.getCurrentItem().getType().equals(Material.LAVA_BUCKET)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-mice");
												p.sendMessage(Main.nperms + "Dieses Menu/Inventar exestiert noch nicht!");	
					}					
				}
	            // Tools has a single fixed label, so it needs no custom-label branch; two notice
	            // lines follow the command.
	            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§3§4§5§bTools") && e.getCurrentItem().getType().equals(Material.IRON_AXE)) {
			    	e.setCancelled(true);
			    	p.closeInventory();
			    	p.performCommand("cgui-tn");		
									p.sendMessage(Main.nperms + "Bitte Beachte das dieses §cMenu/Inventar");	
									p.sendMessage(Main.nperms + "noch nicht §4fertig gestellt wurde!");				
			    }
				// The special label is compared after & conversion only, matching onCommand.
				if (altmessage.equalsIgnoreCase("on")) {
					special = special.replace("&", "§");
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(special) && e.getCurrentItem().getType().equals(Material.NETHER_STAR)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-sp");
												p.sendMessage(Main.nperms + "Bitte Beachte das dieses §cMenu/Inventar");	
												p.sendMessage(Main.nperms + "noch nicht §4fertig gestellt wurde!");		
					}				
				} else {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§eSpecial") && e.getCurrentItem().getType().equals(Material.NETHER_STAR)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-sp");
												p.sendMessage(Main.nperms + "Bitte Beachte das dieses §cMenu/Inventar");	
												p.sendMessage(Main.nperms + "noch nicht §4fertig gestellt wurde!");		
					}					
				}
				// Decoration is compared with %player% replaced by the clicker's name, as
				// onCommand did for the opener.
				if (altmessage.equalsIgnoreCase("on")) {
					decorationblocks = decorationblocks.replace("&", "§");
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(decorationblocks.replace("%player%", p.getName())) && e.getCurrentItem().getType().equals(Material.DOUBLE_PLANT)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-dc");
												p.sendMessage(Main.nperms + "Dieses Menu/Inventar exestiert noch nicht!");	
					}						
				} else {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bDecoration Blocks") && e.getCurrentItem().getType().equals(Material.DOUBLE_PLANT)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-dc");
												p.sendMessage(Main.nperms + "Dieses Menu/Inventar exestiert noch nicht!");	
					}					
				}
	            // Redstone uses the same & and %player% steps; its fixed default is §cRedstone.
	            if (altmessage.equalsIgnoreCase("on")) {
	            	redstone = redstone.replace("&", "§");
	            	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(redstone.replace("%player%", p.getName())) && e.getCurrentItem().getType().equals(Material.REDSTONE)) {
	            		e.setCancelled(true);
	            		p.closeInventory();
	            		p.performCommand("cgui-rs");
	            											
	            	}				
	            } else {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRedstone") && e.getCurrentItem().getType().equals(Material.REDSTONE)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-rs");			
					}
				}
	            // Trash uses the same & and %player% steps, with §cMülleimer as the fixed default.
	            if (altmessage.equalsIgnoreCase("on")) {
	            	trashcan = trashcan.replace("&", "§");
	            	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(trashcan.replace("%player%", p.getName())) && e.getCurrentItem().getType().equals(Material.BONE)) {
	            		e.setCancelled(true);
	            		p.closeInventory();
	            		p.performCommand("cgui-tk");
	            											
	            	}				
	            } else {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMülleimer") && e.getCurrentItem().getType().equals(Material.BONE)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-tk");			
					}
				}
	            // Transportation has a single fixed label and runs cgui-tr.
	            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bTransportation") && e.getCurrentItem().getType().equals(Material.POWERED_RAIL)) {
			    	e.setCancelled(true);
			    	p.closeInventory();
			    	p.performCommand("cgui-tr");				    			    
			    }
	            // Filler panes are only cancelled, which the earlier cancel already covers, so
	            // clicking them does nothing.
	            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
			    	e.setCancelled(true);			    	
			    }
	            // The close block only closes the inventory and runs no command.
	            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
			    	e.setCancelled(true);
			    	p.closeInventory();	    			    
			    }
	            // Runs c-mode as the player, toggles the clicker's name in the shared list, then
	            // reopens through cgui. Reopening runs onCommand again, which first reloads scmode
	            // from the custom config and then draws the feather from that reloaded list.
	            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode") && e.getCurrentItem().getType().equals(Material.FEATHER)) {
			    	e.setCancelled(true);
			    	p.performCommand("c-mode");
			    	if (scmode.contains(p.getName())) {
			    		scmode.remove(p.getName());
			    	} else {
			    		scmode.add(p.getName());
			    	}
			    	p.closeInventory();
			    	p.performCommand("cgui");	    			    
			    }
				// A click reported with slot -1 is cancelled as well.
				if (e.getSlot() == -1) {
					e.setCancelled(true);
				}
			} catch (Exception ee) {
                // With Debug on, one fixed line naming this handler goes to the console; the
                // exception itself is not printed. With Debug off, the exception is dropped
                // silently.
                if (debug.equalsIgnoreCase("on")) {
                    ConsoleCommandSender console = Bukkit.getConsoleSender();
                    console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV class: cinv.java (Inv Click Event)");
                }
			}
		}
		
	}

}
