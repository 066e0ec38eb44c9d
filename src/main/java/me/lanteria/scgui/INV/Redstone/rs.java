/*
 * Shows a 27-slot chest menu of redstone blocks and handles clicks in it. The command handler
 * first reloads the shared player-name list from the custom config. It then builds the menu from
 * message texts and world settings that the fields load from the plugin config. The click listener
 * recognises the menu by rebuilding the same title, then matches the clicked item by display name,
 * material and sometimes stack size. Navigation items close the menu and run other commands, while
 * each block item hands the player one plain copy if a matching permission is held. Builder and
 * matcher must use the same names, materials and amounts, so a change on one side must be mirrored
 * on the other.
 */
package me.lanteria.scgui.INV.Redstone;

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
 * Implements both command handling and click handling; each depends on the string fields below
 * holding the same text, so that a menu built by one can be recognised by the other.
 */
@SuppressWarnings("deprecation")
public class rs implements CommandExecutor, Listener {

	/**
	 * Both configs are fetched when an instance is created, so Main.plugin must already be set by
	 * then; every string field below keeps the value read at that moment.
	 */
	FileConfiguration config = Main.plugin.getConfig();
	FileConfiguration scmc = Main.plugin.getCustomConfig();
	/**
	 * Names of players marked for S-C-Mode, shared by all instances because it is static;
	 * onCommand refills it from the custom config each time the menu opens, and a feather click
	 * toggles one name in it.
	 */
	private static List<String> scmode = new ArrayList<String>();

	/**
	 * Captured once when the class is initialised, so it holds whatever Main.plugin was at that
	 * time.
	 */
	static Main pl = Main.plugin;

    /**
     * Menu title template. The '&' to '§' swap is written back into this field, but '%player%' is
     * only replaced in a temporary copy, so the placeholder survives for the next player; e.g.
     * '&6Redstone %player%' is stored as '§6Redstone %player%' and shown as '§6Redstone Steve'.
     */
    String redstonegui = config.getString(".Messages.cgui.redstone.header1");
    /**
     * Switch for the configurable texts: when it equals 'on' in any case, the config messages
     * below are used, otherwise the built-in German texts are.
     */
    String altmessage = config.getString(".Messages.using");
    String debug = config.getString(".Debug");
    String NoPermsforitem = config.getString(".Messages.NoPermsforitem");
    String YouAreHere = config.getString(".Messages.YouAreHere");
    String trashcan = config.getString(".Messages.cgui.Trashcan.header");
    /**
     * World restriction: when onlyoneworld is 'on', the menu opens only in the world named by
     * worldname, and WrongWorld is the message sent in any other world.
     */
    String world = config.getString(".Config.World.worldname");
    String forceworld = config.getString(".Config.World.onlyoneworld");
    String WrongWorld = config.getString(".Config.World.WrongWorld");


    /**
     * Builds and opens the redstone menu for the sender. A sender that is not a player, such as
     * the console, gets false and so the usage text.
     */
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (!(cs instanceof Player)) {
            return false;
        }
        Player p = (Player) cs;

        // removeAll on the list itself empties it, and addAll then copies the custom config list
        // stored under the plugin's name followed by 'scm'; any toggles made in memory since the
        // last open are replaced by that list.
        scmode.removeAll(scmode);
        scmode.addAll(scmc.getStringList(pl.getDescription().getName() + "scm"));

        // Only the cgui-rs command builds this menu; any other command routed here falls through
        // to return false.
        if (cmd.getName().equalsIgnoreCase("cgui-rs")) {
        	
    		// The player is turned away only when both hold: the restriction switch is 'on' and
    		// the current world's name differs from the configured one. Returning false also makes
    		// Bukkit show the command's usage text.
    		if(!p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {
    			if(altmessage.equalsIgnoreCase("on")) {
    				// Writing the converted text back is harmless on repeat calls, because no '&'
    				// is left after the first swap; the player name goes only into the sent copy.
    				WrongWorld = WrongWorld.replace("&", "§");
    			  p.sendMessage(Main.prefix + WrongWorld.replace("%player%", p.getName()));
    			} else {
              p.sendMessage(Main.nperms +  "§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");
    			}
    			return false;
    		}
        	// Plays the teleport sound at the player's location, volume 1 and pitch 10, as the
        	// menu opens.
        	p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);
            // Back item for slot 18; the click handler recognises it only by this exact name
            // together with the emerald block material.
            ItemStack bb = new ItemStack(Material.EMERALD_BLOCK, 1, (short) 15);
        	ItemMeta bbm = bb.getItemMeta();
        	bbm.setDisplayName("§cBack-to-overview");
        	bb.setItemMeta(bbm);
        	
        	// Slots 0 to 17 hold one named block each. For most of them the click handler looks
        	// only at the material, so their names are just for display; the torch and the lamp
        	// are the exceptions.
        	ItemStack ds = new ItemStack(Material.DISPENSER);
        	ItemMeta dsm = ds.getItemMeta();
        	dsm.setDisplayName("§bDispenser");
        	ds.setItemMeta(dsm);
            
            ItemStack nb = new ItemStack(Material.NOTE_BLOCK);
            ItemMeta nbm = nb.getItemMeta();
            nbm.setDisplayName("§bNote Block");
            nb.setAmount(1);
            nb.setItemMeta(nbm);
                 
            ItemStack ps = new ItemStack(Material.PISTON_STICKY_BASE);
            ItemMeta psm = ps.getItemMeta();
            psm.setDisplayName("§bSticky Piston");
            ps.setAmount(1);
            ps.setItemMeta(psm);
            
            ItemStack pss = new ItemStack(Material.PISTON_BASE);
            ItemMeta pssm = pss.getItemMeta();
            pss.setAmount(1);
            pssm.setDisplayName("§bPiston");
            pss.setItemMeta(pssm);
            
            ItemStack tnt = new ItemStack(Material.TNT);
            ItemMeta tntm = tnt.getItemMeta();
            tnt.setAmount(1);
            tntm.setDisplayName("§cTNT");
            tnt.setItemMeta(tntm);                     
   
            ItemStack l = new ItemStack(Material.LEVER);
            ItemMeta lm = l.getItemMeta();
            lm.setDisplayName("§bLever");
            l.setAmount(1);
            l.setItemMeta(lm);
            
            ItemStack spp = new ItemStack(Material.STONE_PLATE);
            ItemMeta sppm = spp.getItemMeta();
            sppm.setDisplayName("§bStone Pressure Plate");
            spp.setAmount(1);
            spp.setItemMeta(sppm);
      
            ItemStack wpp = new ItemStack(Material.WOOD_PLATE);
            ItemMeta wppm = wpp.getItemMeta();
            wppm.setDisplayName("§bWooden Pressure Plate");
            wpp.setAmount(1);
            wpp.setItemMeta(wppm);
            
            // The stacked colour codes make this name unlike any plain torch name; the click
            // handler compares it exactly before handing out a torch, so both texts must stay
            // identical.
            @SuppressWarnings("deprecation")
			ItemStack rso = new ItemStack(Material.REDSTONE_TORCH_ON);
            ItemMeta rsom = rso.getItemMeta();
            rsom.setDisplayName("§b§b§b§c§c§bRedstone Torch");
            rso.setAmount(1);
            rso.setItemMeta(rsom);
            
            ItemStack bu = new ItemStack(Material.STONE_BUTTON);
            ItemMeta bum = bu.getItemMeta();
            bum.setDisplayName("§bButton");
            bu.setAmount(1);
            bu.setItemMeta(bum);
            
            ItemStack wb = new ItemStack(Material.WOOD_BUTTON);
            ItemMeta wbm = wb.getItemMeta();
            wbm.setDisplayName("§bButton");
            wb.setAmount(1);
            wb.setItemMeta(wbm);
            
            ItemStack tr = new ItemStack(Material.TRAP_DOOR);
            ItemMeta trm = tr.getItemMeta();
            trm.setDisplayName("§bWooden Trapdoor");
            tr.setAmount(1);
            tr.setItemMeta(trm);
            
            ItemStack of = new ItemStack(Material.FENCE_GATE);
            ItemMeta ofm = of.getItemMeta();
            ofm.setDisplayName("§bOak Fence Gate");
            of.setAmount(1);
            of.setItemMeta(ofm);
            
            // This real lamp has amount 1 and a name matched exactly on click, which separates it
            // from the two navigation arrows that use the same material.
            @SuppressWarnings("deprecation")
			ItemStack rsl = new ItemStack(Material.REDSTONE_LAMP_OFF);
            ItemMeta rslm = rsl.getItemMeta();
            rslm.setDisplayName("§b§b§b§bRedstone Lamp");
            rsl.setAmount(1);
            rsl.setItemMeta(rslm);
            
            ItemStack tw = new ItemStack(Material.TRIPWIRE_HOOK);
            ItemMeta twm = tw.getItemMeta();
            twm.setDisplayName("§bTripwire Hook");
            tw.setAmount(1);
            tw.setItemMeta(twm);
            
            ItemStack lpp = new ItemStack(Material.GOLD_PLATE);
            ItemMeta lppm = lpp.getItemMeta();
            lppm.setDisplayName("§bWeighted Pressure Plate (Light)");
            lpp.setAmount(1);
            lpp.setItemMeta(lppm);
            
            ItemStack hpp = new ItemStack(Material.IRON_PLATE);
            ItemMeta hppm = hpp.getItemMeta();
            hppm.setDisplayName("§bWeighted Pressure Plate (Heavy)");
            hpp.setAmount(1);
            hpp.setItemMeta(hppm);
            
            ItemStack dld = new ItemStack(Material.DAYLIGHT_DETECTOR);
            ItemMeta dldm = dld.getItemMeta();
            dldm.setDisplayName("§bDaylight Detector");
            dld.setAmount(1);
            dld.setItemMeta(dldm);
            
            // Arrow to the next page: same material as the real lamp, told apart by the name '§b>'
            // and by an amount of 2, both of which the click handler checks before running
            // cgui-rs2.
            @SuppressWarnings("deprecation")
			ItemStack sw = new ItemStack(Material.REDSTONE_LAMP_OFF);
            ItemMeta swm = sw.getItemMeta();
            swm.setDisplayName("§b>");
            sw.setAmount(2);
            sw.setItemMeta(swm);
            
            // Marker for the current page in slot 19. With the switch on, its name is the config
            // text with the player's display name substituted, and the click handler rebuilds that
            // same text to cancel clicks on it; the amount of 3 is part of the match.
            @SuppressWarnings("deprecation")
			ItemStack yh = new ItemStack(Material.GLOWSTONE);
            ItemMeta yhm = yh.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
            YouAreHere = YouAreHere.replace("&", "§");
            yhm.setDisplayName(YouAreHere.replace("%player%", p.getDisplayName()));
            } else {
            yhm.setDisplayName("§aDu bist Hier!");
            }
            yh.setAmount(3);
            yh.setItemMeta(yhm);
            
            // Second arrow, told apart from the first by the name '§b>>' and by amount 3; clicking
            // it runs cgui-rs3.
            @SuppressWarnings("deprecation")
			ItemStack sww = new ItemStack(Material.REDSTONE_LAMP_OFF);
            ItemMeta swwm = sww.getItemMeta();
            swwm.setDisplayName("§b>>");
            sww.setAmount(3);
            sww.setItemMeta(swwm);
            
            // Filler pane for unused slots; the click handler cancels clicks on it by the name
            // '§8' together with the pane material.
            @SuppressWarnings("deprecation")
			ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1,(short) 15);
    	    ItemMeta PlatzMeta = Platz.getItemMeta();
    	    PlatzMeta.setDisplayName("§8");
    	    Platz.setItemMeta(PlatzMeta);
            
            // Close item in slot 26, matched on click by its name and the redstone block material.
            @SuppressWarnings("deprecation")
    	    ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
    		ItemMeta CloseM = Close.getItemMeta();
    		CloseM.setDisplayName("§cClose");
    		Close.setItemMeta(CloseM);
            
    		// Trash item. Its name is either the config text with the player name or the built-in
    		// text, and the handler rebuilds it the same way before running cgui-tk.
    		ItemStack tk = new ItemStack(Material.BONE);
    		ItemMeta tkm = tk.getItemMeta();
    		if(altmessage.equalsIgnoreCase("on")) {
    		  trashcan = trashcan.replace("&", "§");
    		  tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
    		} else {
    		  tkm.setDisplayName("§cMülleimer");
    		}
    		tk.setItemMeta(tkm);

    		// S-C-Mode toggle. Players in the reloaded list get an 'Aktiv' lore line and an
    		// enchantment glow, which only marks the state; the click handler matches by name and
    		// material alone, so both looks trigger the same toggle.
    		ItemStack fl = new ItemStack(Material.FEATHER);
    		ItemMeta fly = fl.getItemMeta();
    		fly.setDisplayName("§b§b§bS-C-Mode");
	           if(scmode.contains(p.getName())) {
	        	    List<String> fll = new ArrayList<>();
	        	    fll.add("§2Aktiv");
	        	    fly.setLore(fll);
                    fly.addEnchant(Enchantment.DURABILITY, 1, true);
	           }
    		fl.setItemMeta(fly);
    		
    		// The title built here must equal, ignoring case, the one onClick rebuilds, because
    		// that comparison is the only way the listener knows this menu is open; both use
    		// getName, so '§6Redstone %player%' becomes '§6Redstone Steve' in each.
    		redstonegui = redstonegui.replace("&", "§");
            // 27 slots are three rows of nine, numbered 0 to 26; no holder is set, so the title is
            // the only mark of this menu.
            Inventory inv = Bukkit.createInventory(null, 27, redstonegui.replace("%player%", p.getName()));
            inv.setItem(0,ds);
            inv.setItem(1,nb);
            inv.setItem(2,ps);
            inv.setItem(3,pss);
            inv.setItem(4,tnt);
            inv.setItem(5,l);
            inv.setItem(6,spp);
            inv.setItem(7,wpp);
            inv.setItem(8,rso);
            inv.setItem(9,bu);
            inv.setItem(10,wb);
            inv.setItem(11,tr);
            inv.setItem(12,of);
            inv.setItem(13,rsl);
            inv.setItem(14,tw);
            inv.setItem(15,lpp);
            inv.setItem(16,hpp);
            inv.setItem(17,dld);
            // Bottom row: back (18), page marker (19), the two arrows (20, 21), fillers (22, 23),
            // toggle or filler (24), trash (25), close (26).
            inv.setItem(18,bb);
            inv.setItem(19,yh);
            inv.setItem(20,sw);
            inv.setItem(21,sww);
            inv.setItem(22,Platz);
            inv.setItem(23,Platz);
            // Without the cgui.scmonde permission the player sees a filler in slot 24 instead of
            // the toggle.
            if(p.hasPermission("cgui.scmonde")) {
            inv.setItem(24,fl);
            } else {
            inv.setItem(24,Platz);
            }
            inv.setItem(25,tk);
            inv.setItem(26,Close);
            p.openInventory(inv); 
            return true;
           
        }
		return false;	
	}
    
    /**
     * Handles inventory clicks and acts only when the open inventory's title matches the redstone
     * menu title for the clicking player. All item checks below run in sequence for the same
     * click, so after a navigation item closes the menu, the remaining checks still look at the
     * same item. Navigation items run another command, and block items are handed out or refused
     * by permission.
     */
    @EventHandler
	public void onClick (InventoryClickEvent e) {
	    Inventory inventory = e.getInventory();
		Player p = (Player) e.getWhoClicked();
		// Rebuilds the title exactly as onCommand does. For click events e.getInventory() gives
		// the top inventory, so clicks in the player's own inventory below the menu also pass this
		// test.
		redstonegui = redstonegui.replace("&", "§");
		if (e.getInventory().getTitle().equalsIgnoreCase(redstonegui.replace("%player%", p.getName()))) {
		// Every check below chains calls on the clicked item, its meta and its display name. If
		// any of these is null the call throws, the remaining checks are skipped and control goes
		// to the catch at the end.
		try {
			@SuppressWarnings("unused")
			ItemStack REDSTONE_LAMP_OFF_2 = new ItemStack(Material.REDSTONE_LAMP_OFF, 2);
			@SuppressWarnings("unused")
			ItemStack REDSTONE_LAMP_OFF_3 = new ItemStack(Material.REDSTONE_LAMP_OFF, 3);
            // Back requires both the name and the emerald block; the click is cancelled so the
            // item stays in the menu, then the overview command runs.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack-to-overview")) {
    			if (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
    				e.setCancelled(true);
    				p.closeInventory();	
    			    p.performCommand("cgui");	
    			}
    		}
            // Worked case: clicking the '>' arrow (lamp, amount 2) matches here and runs cgui-rs2.
            // The later lamp check then sees the name '§b>' instead of the real lamp's name and
            // gives nothing.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>")) {
    			if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
    				if (e.getCurrentItem().getAmount() == 2) {
    					e.setCancelled(true);
    					p.closeInventory();   
    					p.performCommand("cgui-rs2");
    				}
    			}
    		}
            // The page marker is matched with the same switch and substitution used when it was
            // built. A match only cancels the click, so the marker cannot be taken out of the
            // menu.
            if(altmessage.equalsIgnoreCase("on")) {
                YouAreHere = YouAreHere.replace("&", "§");
              if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(YouAreHere.replace("%player%", p.getDisplayName()))){
  			    if (e.getCurrentItem().getType().equals(Material.GLOWSTONE)) {
  				  if (e.getCurrentItem().getAmount() == 3) {
  					e.setCancelled(true); 
		           }
  			    }
		       }
	       } else {
	    	   if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDu bist Hier!")){
	  			    if (e.getCurrentItem().getType().equals(Material.GLOWSTONE)) {
	  				  if (e.getCurrentItem().getAmount() == 3) {
	  					e.setCancelled(true); 
			           }
	  			    }
			       }
	       }
	       // Toggle: cancels the click, runs c-mode, flips the player's name in the shared list
	       // and reopens this menu. The reopened menu's look follows the custom config, because
	       // onCommand refills the list from it before building.
	       if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode")){
			    if (e.getCurrentItem().getType().equals(Material.FEATHER)) {
					e.setCancelled(true);
					p.performCommand("c-mode");
					if(scmode.contains(p.getName())) {
					    scmode.remove(p.getName());
					    } else {
				        scmode.add(p.getName());
					    }
					p.closeInventory();
					p.performCommand("cgui-rs");
				}
			}
            // Both trash branches compare against the same text used when building, then close the
            // menu and run cgui-tk.
            if(altmessage.equalsIgnoreCase("on")) {
              trashcan = trashcan.replace("&", "§");
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(trashcan.replace("%player%", p.getName()))) {
    			if (e.getCurrentItem().getType().equals(Material.BONE)) {
    				e.setCancelled(true);
    				p.closeInventory();	
    			    p.performCommand("cgui-tk");	
    			}
    		}
            } else {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMülleimer")) {
        			if (e.getCurrentItem().getType().equals(Material.BONE)) {
        				e.setCancelled(true);
        				p.closeInventory();	
        			    p.performCommand("cgui-tk");	
        			}
        		}
            }
            // The amount of 3 separates this arrow from the '>' arrow and from the real lamp
            // before cgui-rs3 runs.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>>")) {
    			if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
    				if (e.getCurrentItem().getAmount() == 3) {
    					e.setCancelled(true);
    					p.closeInventory();   
    					p.performCommand("cgui-rs3");
    				}
    			}
    		}
            // Clicks on filler panes are only cancelled, so the panes stay in place.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8")) {
    			if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
    				e.setCancelled(true);
    			}
    		}
            
            // Close requires both the name and the redstone block. Otherwise, a click that reports
            // no inventory and slot -1 is cancelled.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")
            		&& e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
    				e.setCancelled(true);
    				p.closeInventory();	
    			} else if (inventory == null && e.getSlot() == -1) {
    				e.setCancelled(true);
    			}
            
            //EInzel
            
            if(p.hasPermission("cgui.rs.dispenser") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
            	// Pattern for every block from here on: a player holding the item's own
            	// permission, cgui.rs.all or cgui.all gets one new stack of that material, without
            	// the menu name. The click is cancelled so the menu item stays; anyone else gets
            	// the no-permission message and a cancelled click. Matching is by material only,
            	// so a dispenser in the player's own inventory also counts if the checks above got
            	// this far.
            	if(e.getCurrentItem().getType().equals(Material.DISPENSER)) {
            		e.setCancelled(true);
            		ItemStack DISPENSER = new ItemStack(Material.DISPENSER, 1);
            		// addItem returns what did not fit, and that result is not used here, so a
            		// player with a full inventory receives nothing while the click is still
            		// cancelled.
            		p.getInventory().addItem(DISPENSER);
            	    // Resends the player's inventory to the client so that the cancelled click and
            	    // the added item are shown correctly.
            	    p.updateInventory();
            	}
            } else {
            	if(e.getCurrentItem().getType().equals(Material.DISPENSER)) {
            		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
            	    e.setCancelled(true);
            	}
            }
                
        // Same pattern for the note block, under the cgui.rs.nb permission.
        if(p.hasPermission("cgui.rs.nb") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.NOTE_BLOCK)) {
        		e.setCancelled(true);
        		ItemStack NOTE_BLOCK = new ItemStack(Material.NOTE_BLOCK, 1);
        		p.getInventory().addItem(NOTE_BLOCK);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.NOTE_BLOCK)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        // Sticky piston, under cgui.rs.stpiston; it is matched by material, so a plain piston does
        // not reach this branch.
        if(p.hasPermission("cgui.rs.stpiston") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.PISTON_STICKY_BASE)) {
        		e.setCancelled(true);
        		ItemStack PISTON_STICKY_BASE = new ItemStack(Material.PISTON_STICKY_BASE, 1);
        		p.getInventory().addItem(PISTON_STICKY_BASE);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.PISTON_STICKY_BASE)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.piston") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.PISTON_BASE)) {
        		e.setCancelled(true);
        		ItemStack PISTON_BASE = new ItemStack(Material.PISTON_BASE, 1);
        		p.getInventory().addItem(PISTON_BASE);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.PISTON_BASE)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.tnt") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.TNT)) {
        		e.setCancelled(true);
        		ItemStack TNT = new ItemStack(Material.TNT, 1);
        		p.getInventory().addItem(TNT);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.TNT)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.lever") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.LEVER)) {
        		e.setCancelled(true);
        		ItemStack LEVER = new ItemStack(Material.LEVER, 1);
        		p.getInventory().addItem(LEVER);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.LEVER)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        // Gold plate is the item shown as the light weighted pressure plate, granted under
        // cgui.rs.gplate.
        if(p.hasPermission("cgui.rs.gplate") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.GOLD_PLATE)) {
        		e.setCancelled(true);
        		ItemStack GOLD_PLATE = new ItemStack(Material.GOLD_PLATE, 1);
        		p.getInventory().addItem(GOLD_PLATE);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.GOLD_PLATE)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.splate") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.STONE_PLATE)) {
        		e.setCancelled(true);
        		ItemStack STONE_PLATE = new ItemStack(Material.STONE_PLATE, 1);
        		p.getInventory().addItem(STONE_PLATE);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.STONE_PLATE)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.wplate") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.WOOD_PLATE)) {
        		e.setCancelled(true);
        		ItemStack WOOD_PLATE = new ItemStack(Material.WOOD_PLATE, 1);
        		p.getInventory().addItem(WOOD_PLATE);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.WOOD_PLATE)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        // With permission, a torch is given only when its name also matches the menu torch's name,
        // so torches with other names are ignored here. Without permission, any torch material is
        // refused, whatever its name.
        if(p.hasPermission("cgui.rs.rstorch") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.REDSTONE_TORCH_ON)) {
        		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§c§c§bRedstone Torch")) {
        		e.setCancelled(true);
        		ItemStack REDSTONE_TORCH_ON = new ItemStack(Material.REDSTONE_TORCH_ON, 1);
        		p.getInventory().addItem(REDSTONE_TORCH_ON);
        	    p.updateInventory();
        	    }
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.REDSTONE_TORCH_ON)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        // Iron plate is the item shown as the heavy weighted pressure plate, granted under
        // cgui.rs.iplate.
        if(p.hasPermission("cgui.rs.iplate") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.IRON_PLATE)) {
        		e.setCancelled(true);
        		ItemStack IRON_PLATE = new ItemStack(Material.IRON_PLATE, 1);
        		p.getInventory().addItem(IRON_PLATE);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.IRON_PLATE)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.sbutton") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.STONE_BUTTON)) {
        		e.setCancelled(true);
        		ItemStack STONE_BUTTON = new ItemStack(Material.STONE_BUTTON, 1);
        		p.getInventory().addItem(STONE_BUTTON);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.STONE_BUTTON)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.wbutton") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.WOOD_BUTTON)) {
        		e.setCancelled(true);
        		ItemStack WOOD_BUTTON = new ItemStack(Material.WOOD_BUTTON, 1);
        		p.getInventory().addItem(WOOD_BUTTON);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.WOOD_BUTTON)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.trapdoor") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.TRAP_DOOR)) {
        		e.setCancelled(true);
        		ItemStack TRAP_DOOR = new ItemStack(Material.TRAP_DOOR, 1);
        		p.getInventory().addItem(TRAP_DOOR);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.TRAP_DOOR)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.oakfg") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.FENCE_GATE)) {
        		e.setCancelled(true);
        		ItemStack FENCE_GATE = new ItemStack(Material.FENCE_GATE, 1);
        		p.getInventory().addItem(FENCE_GATE);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.FENCE_GATE)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        // The name test stops the two arrows, which share this material, from handing out lamps.
        // The no-permission branch applies the same name test, so clicks on the arrows are never
        // refused as lamps.
        if(p.hasPermission("cgui.rs.rslamp") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
        		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bRedstone Lamp")) {
        		e.setCancelled(true);
        		ItemStack REDSTONE_LAMP_OFF = new ItemStack(Material.REDSTONE_LAMP_OFF, 1);
        		p.getInventory().addItem(REDSTONE_LAMP_OFF);
        	    p.updateInventory();
        	    }
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bRedstone Lamp")) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        if(p.hasPermission("cgui.rs.trhook") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.TRIPWIRE_HOOK)) {
        		e.setCancelled(true);
        		ItemStack TRIPWIRE_HOOK = new ItemStack(Material.TRIPWIRE_HOOK, 1);
        		p.getInventory().addItem(TRIPWIRE_HOOK);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.TRIPWIRE_HOOK)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        // Last block: the daylight detector, under cgui.rs.dls.
        if(p.hasPermission("cgui.rs.dls") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
        	if(e.getCurrentItem().getType().equals(Material.DAYLIGHT_DETECTOR)) {
        		e.setCancelled(true);
        		ItemStack DAYLIGHT_DETECTOR = new ItemStack(Material.DAYLIGHT_DETECTOR, 1);
        		p.getInventory().addItem(DAYLIGHT_DETECTOR);
        	    p.updateInventory();
        	}
        } else {
        	if(e.getCurrentItem().getType().equals(Material.DAYLIGHT_DETECTOR)) {
        		p.sendMessage(Main.nperms +  "Du hast für dieses Item keine Berechtigungen!");
        	    e.setCancelled(true);
        	}
        }
        } catch (Exception ee) {
        	// Exceptions are dropped silently unless the plugin's debug setting is 'on', in which
        	// case one fixed line goes to the console. The event keeps whatever cancel state it
        	// had when the exception was thrown.
        	if(Main.plugin.debug.equalsIgnoreCase("on")) {
    		ConsoleCommandSender console = Bukkit.getConsoleSender();
    		console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.Redstone class: rs.java (Inv Click Event)");
    		}
        }
      }
	}
  }
