/*
 * Builds a 54-slot chest menu of 45 building blocks and a bottom row of controls when a player
 * runs cgui-bl3, and handles clicks in that menu. Both methods use the config strings read into
 * fields when the instance is created. The click handler finds the menu only by its title, so both
 * methods must turn the header into the same text. Each block slot has a matching
 * Permission.hasPermissionToClick call with the same material, damage value and names. Control
 * items are matched by name and type, and the lamps and glowstone also by stack size; clicking a
 * control cancels the click and may run another menu command.
 */
package me.lanteria.scgui.INV.bloecke;

import java.util.ArrayList;
import java.util.List;

import me.lanteria.scgui.APIS.ItemCreatorV3;
import me.lanteria.scgui.APIS.Permission;
import me.lanteria.scgui.APIS.PlaySound;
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
 * Acts as both the command executor and the inventory click listener. The two share the
 * config-backed fields below, and some of those fields are rewritten in place when they are used.
 */
public class bl3 implements CommandExecutor, Listener {

	/**
	 * Read when the instance is created, so Main.plugin must already hold the loaded plugin. The
	 * field initializers below run in order and all read from this object, so each keeps the value
	 * present at construction time.
	 */
	FileConfiguration config = Main.plugin.getConfig();

	/**
	 * Menu title as configured, still holding '&' colour markers and a %player% placeholder. The
	 * '&' to '§' conversion is stored back into this field. The %player% substitution is not
	 * stored back, so every use can insert the current player's name.
	 */
	String buildingblocks = config.getString(".Messages.cgui.buildingblocks.header3");
	/**
	 * Switch compared with "on", ignoring case. "on" selects the configured texts for the trash
	 * can, glowstone marker and wrong-world warning; otherwise built-in German texts are used. It
	 * is also passed to every createItem and permission call. A missing key gives null, and the
	 * first equalsIgnoreCase on it then throws NullPointerException.
	 */
	String altmessage = config.getString(".Messages.using");
	/**
	 * Only decides whether the catch block in onClick writes a line to the console.
	 */
	String debug = config.getString(".Debug");
	/**
	 * Appended to Main.prefix and passed to every permission call as the configured refusal
	 * message, next to a fixed German one.
	 */
	String NoPermsforitem = this.config.getString(".Messages.NoPermsforitem");
	String YouAreHere = this.config.getString(".Messages.YouAreHere");
	/**
	 * Display name of the trash can bone. onClick rebuilds the same text to recognise the item, so
	 * both sides must use the same substitutions.
	 */
	String trashcan = config.getString(".Messages.cgui.Trashcan.header");
    
	/**
	 * World lock: when onlyoneworld is "on", onCommand refuses players whose world name differs
	 * from this one.
	 */
	String world = config.getString(".Config.World.worldname");
	String forceworld = this.config.getString(".Config.World.onlyoneworld");
	/**
	 * Warning sent on a world-lock refusal. The '&' conversion is written back into this field the
	 * first time it is used.
	 */
	String WrongWorld = config.getString(".Config.World.WrongWorld");
	
	/**
	 * Each of these fields holds the configured display name for one block slot. The same field is
	 * passed to both the createItem call and the matching permission call, so one config key feeds
	 * both places.
	 */
	String glass_blue= this.config.getString(".Messages.cgui.buildingblocks.glass_blue");
	String glass_brown= this.config.getString(".Messages.cgui.buildingblocks.glass_brown");
	String glass_green= this.config.getString(".Messages.cgui.buildingblocks.glass_green");
	String glass_red= this.config.getString(".Messages.cgui.buildingblocks.glass_red");
	String glass_black= this.config.getString(".Messages.cgui.buildingblocks.glass_black");
	
	String stone_bricks= this.config.getString(".Messages.cgui.buildingblocks.stone_bricks");
	String moss_stone_bricks = this.config.getString(".Messages.cgui.buildingblocks.moss_stone_bricks");
	String cracked_stone_bricks= this.config.getString(".Messages.cgui.buildingblocks.cracked_stone_bricks");
	String chiseled_stone_bricks = this.config.getString(".Messages.cgui.buildingblocks.chiseled_stone_bricks");
	String melon_block = this.config.getString(".Messages.cgui.buildingblocks.melon_block");
	String brick_stairs= this.config.getString(".Messages.cgui.buildingblocks.brick_stairs");
	String stone_brick_stairs = this.config.getString(".Messages.cgui.buildingblocks.stone_brick_stairs");
	String mycelium = this.config.getString(".Messages.cgui.buildingblocks.mycelium");
	String nether_brick = this.config.getString(".Messages.cgui.buildingblocks.nether_brick");
	String nether_brick_stairs= this.config.getString(".Messages.cgui.buildingblocks.nether_brick_stairs");
	String end_stone= this.config.getString(".Messages.cgui.buildingblocks.end_stone");
	String oak_slab= this.config.getString(".Messages.cgui.buildingblocks.oak_slab");
	String spruce_slab= this.config.getString(".Messages.cgui.buildingblocks.sruce_slab");
	String birch_slab= this.config.getString(".Messages.cgui.buildingblocks.birch_slab");
	String jungle_slab= this.config.getString(".Messages.cgui.buildingblocks.jungle_slab");
	String acacia_slab = this.config.getString(".Messages.cgui.buildingblocks.acacia_slab");
	String dark_oak_slab  = this.config.getString(".Messages.cgui.buildingblocks.dark_oak_slab");
	String sandstone_stairs= this.config.getString(".Messages.cgui.buildingblocks.sandstone_stairs");
	String emerald_ore= this.config.getString(".Messages.cgui.buildingblocks.emerald_ore");
	String emerald_block = this.config.getString(".Messages.cgui.buildingblocks.emerald_block");
	String spruce_stairs = this.config.getString(".Messages.cgui.buildingblocks.spruce_stairs");
	String birch_stairs = this.config.getString(".Messages.cgui.buildingblocks.birch_stairs");
	String jungle_stairs= this.config.getString(".Messages.cgui.buildingblocks.jungle_stairs");
	String cobblestone_wall = this.config.getString(".Messages.cgui.buildingblocks.cobblestone_wall");
	String cobblestone_wall_moss = this.config.getString(".Messages.cgui.buildingblocks.cobblestone_wall_moss");
	String nether_quartz_ore = this.config.getString(".Messages.cgui.buildingblocks.nether_quartz_ore");
	String quartz_block= this.config.getString(".Messages.cgui.buildingblocks.quartz_block");
	String quartz_block_chiseled= this.config.getString(".Messages.cgui.buildingblocks.quartz_block_chiseled");
	String quartz_block_pillar= this.config.getString(".Messages.cgui.buildingblocks.quartz_block_pillar");
	String quartz_stairs= this.config.getString(".Messages.cgui.buildingblocks.quartz_stairs");
	String stained_hardened_clay_white= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_white");
	String stained_hardened_clay_orange= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_orange");
	String stained_hardened_clay_magemta= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_magemta");
	String stained_hardened_clay_light_blue= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_light_blue");
	String stained_hardened_clay_yellow= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_yellow");
	String stained_hardened_clay_lime= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_lime");
	String stained_hardened_clay_pink= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_pink");
	String stained_hardened_clay_gray= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_gray");
	String stained_hardened_clay_light_gray = this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_light_gray");
	String stained_hardened_clay_cyan= this.config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_cyan");
	
	/**
	 * Runs in this order: sender check, world lock, command name check, building every item,
	 * filling slots 0 to 53, then opening the inventory. A new Inventory is created on each call,
	 * so no menu state is kept between calls.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Only players can use this command. Any other sender, such as the console, gets false and
		// with it the usage text.
		if (!(cs instanceof Player)) {
			return false;
		}
		Player p = (Player)cs;

		 // The world name comparison is case-sensitive, but the switch test ignores case. For
		 // example, with worldname "Build" and onlyoneworld "ON", a player in "build" is refused.
		 if(!p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")){
		        if(altmessage.equalsIgnoreCase("on")){
		        	// Storing the result back means that after the first refusal the field already
		        	// uses '§' codes, and replacing again finds no '&'. The %player% substitution
		        	// happens only in the sent message, so the placeholder stays available.
		        	WrongWorld = WrongWorld.replace("&", "§");
		        	p.sendMessage(Main.prefix + WrongWorld.replace("%player%", p.getName()));
		        	return false;
		        }else{
		        	// Built-in German refusal used when the configured texts are switched off. It
		        	// is prefixed with Main.nperms instead of Main.prefix.
		        	p.sendMessage(Main.nperms + "§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");
		        	return false;
		        }
		      }
		
		// If any other command name reaches this executor, the menu is skipped and true is
		// returned.
		if(cmd.getName().equalsIgnoreCase("cgui-bl3")){
			// The sound is played before the items are built, on every successful pass through the
			// world check.
			PlaySound.playSound(p, Sound.ENDERMAN_TELEPORT);

			// Each block gets its material (enum constant or numeric id), damage value, amount 1,
			// the altmessage switch, its configured name and a fixed fallback name. onClick
			// repeats the fallback name and damage value in the permission call for the same slot,
			// so an edit here must be mirrored there.
			ItemStack IS_glass_blue = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)11, 1, altmessage, glass_blue, "§bBlue Stained Glass");
			ItemStack IS_glass_brown = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)12, 1, altmessage, glass_brown, "§bBrown Stained Glass");
			ItemStack IS_glass_green = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)13, 1, altmessage, glass_green, "§bGreen Stained Glass");
			ItemStack IS_glass_red = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)14, 1, altmessage, glass_red, "§bRed Stained Glass");
			ItemStack IS_glass_black = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)15, 1, altmessage, glass_black, "§bBlack Stained Glass");
			
			// These items pass a numeric id in place of a Material constant. The id and damage
			// value together decide the item.
			ItemStack IS_stone_bricks = ItemCreatorV3.createItem(98, (short)0, 1, altmessage, stone_bricks, "§bStone Bricks");
			ItemStack IS_moss_stone_bricks = ItemCreatorV3.createItem(98, (short)1, 1, altmessage, moss_stone_bricks, "§bMossy Stone Bricks");
			ItemStack IS_cracked_stine_bricks = ItemCreatorV3.createItem(98, (short)2, 1, altmessage, cracked_stone_bricks, "§bCracked Stone Bricks");
			ItemStack IS_chiseled_stone_bricks = ItemCreatorV3.createItem(98, (short)3, 1, altmessage,chiseled_stone_bricks , "§bChiseled Stone Bricks");

			ItemStack IS_melon_block = ItemCreatorV3.createItem(Material.MELON_BLOCK, (short)0, 1, altmessage, melon_block, "§bMelon");
			ItemStack IS_brick_stairs = ItemCreatorV3.createItem(Material.BRICK_STAIRS, (short)3, 1, altmessage, brick_stairs, "§bBrick Stairs");
			ItemStack IS_stone_brick_stairs = ItemCreatorV3.createItem(108, (short)0, 1, altmessage, stone_brick_stairs, "§bStone Brick Stairs");
			ItemStack IS_mycelium = ItemCreatorV3.createItem(Material.MYCEL, (short)0, 1, altmessage, mycelium, "§bMycelium");
			ItemStack IS_nether_brick = ItemCreatorV3.createItem(Material.NETHER_BRICK, (short)0, 1, altmessage, nether_brick, "§bNether Brick");
			ItemStack IS_nether_brick_stairs = ItemCreatorV3.createItem(Material.NETHER_BRICK_STAIRS, (short)0, 1, altmessage, nether_brick_stairs, "§bNether Brick Stairs");
			ItemStack IS_end_stone = ItemCreatorV3.createItem(Material.ENDER_STONE, (short)0, 1, altmessage, end_stone, "§bEnd Stone");
			
			ItemStack IS_oak_slab = ItemCreatorV3.createItem(126, (short)0, 1, altmessage, oak_slab, "§bOak Wood Slab");
			ItemStack IS_spruce_slab = ItemCreatorV3.createItem(126, (short)1, 1, altmessage, spruce_slab, "§bSpruce Wood Slab");
			ItemStack IS_birch_slab = ItemCreatorV3.createItem(126, (short)2, 1, altmessage, birch_slab, "§bBirch Wood Slab");
			ItemStack IS_jungle_slab = ItemCreatorV3.createItem(126, (short)3, 1, altmessage, jungle_slab, "§bJungle Wood Slab");
			ItemStack IS_acacia_slab = ItemCreatorV3.createItem(126, (short)4, 1, altmessage, acacia_slab, "§bAcacia Wood Slab");
			ItemStack IS_dark_oak_slab = ItemCreatorV3.createItem(126, (short)5, 1, altmessage, dark_oak_slab, "§bDark oak Wood Slab");

			ItemStack IS_sandstone_stairs = ItemCreatorV3.createItem(Material.SANDSTONE_STAIRS, (short)0, 1, altmessage, sandstone_stairs, "§bSandstone Stairs");
			ItemStack IS_emerald_ore = ItemCreatorV3.createItem(Material.EMERALD_ORE, (short)0, 1, altmessage, emerald_ore, "§bEmerald Ore");
			ItemStack IS_emerald_block = ItemCreatorV3.createItem(Material.EMERALD_BLOCK, (short)0, 1, altmessage, emerald_block, "§bBlock of Emerald");
			ItemStack IS_spruce_stairs = ItemCreatorV3.createItem(134, (short)0, 1, altmessage, spruce_stairs, "§bSpruce Wood Srairs");
			ItemStack IS_birch_stairs = ItemCreatorV3.createItem(135, (short)0, 1, altmessage, birch_stairs, "§bBirch Wood Stairs");
			ItemStack IS_jungle_stairs = ItemCreatorV3.createItem(136, (short)0, 1, altmessage, jungle_stairs, "§bJungle Wood Stairs");

			ItemStack IS_cobblestone_wall = ItemCreatorV3.createItem(139, (short)0, 1, altmessage, cobblestone_wall, "§bCobblestone Wall");
			ItemStack IS_cobblestone_wall_moss = ItemCreatorV3.createItem(139, (short)1, 1, altmessage, cobblestone_wall_moss, "§bMossy Cobblestone Wall");
			ItemStack IS_nether_quartz_ore = ItemCreatorV3.createItem(153, (short)0, 1, altmessage, nether_quartz_ore, "§bNether Quartz Ore");
			ItemStack IS_quartz_block = ItemCreatorV3.createItem(Material.QUARTZ_BLOCK, (short)0, 1, altmessage, quartz_block, "§bBlock of Quartz");
			ItemStack IS_quartz_block_chiseled = ItemCreatorV3.createItem(Material.QUARTZ_BLOCK, (short)1, 1, altmessage, quartz_block_chiseled, "§bChiseled Quartz Block");
			ItemStack IS_quartz_block_pillar = ItemCreatorV3.createItem(Material.QUARTZ_BLOCK, (short)2, 1, altmessage, quartz_block_pillar, "§bPillar Quartz Block");
			ItemStack IS_quartz_stairs = ItemCreatorV3.createItem(156, (short)0, 1, altmessage, quartz_stairs, "§bQuartz Stairs");
			
			ItemStack IS_stained_hardened_clay_white = ItemCreatorV3.createItem(159, (short)0, 1, altmessage, stained_hardened_clay_white, "§bWhite Stained Clay");
			ItemStack IS_stained_hardened_clay_orange = ItemCreatorV3.createItem(159, (short)1, 1, altmessage, stained_hardened_clay_orange, "§bOrange Stained Clay");
			ItemStack IS_stained_hardened_clay_magemta = ItemCreatorV3.createItem(159, (short)2, 1, altmessage, stained_hardened_clay_magemta, "§bMagenta Stained Clay");
			ItemStack IS_stained_hardened_clay_light_blue = ItemCreatorV3.createItem(159, (short)3, 1, altmessage, stained_hardened_clay_light_blue, "§bLight Blue Stained Clay");
			ItemStack IS_stained_hardened_clay_yellow = ItemCreatorV3.createItem(159, (short)4, 1, altmessage, stained_hardened_clay_yellow, "§bYellow Stained Clay");
			ItemStack IS_stained_hardened_clay_lime = ItemCreatorV3.createItem(159, (short)5, 1, altmessage, stained_hardened_clay_lime, "§bLime Stained Clay");
			ItemStack IS_stained_hardened_clay_pink = ItemCreatorV3.createItem(159, (short)6, 1, altmessage, stained_hardened_clay_pink, "§bPink Stained Clay");
			ItemStack IS_stained_hardened_clay_gray = ItemCreatorV3.createItem(159, (short)7, 1, altmessage, stained_hardened_clay_gray, "§bGray Stained Clay");
			ItemStack IS_stained_hardened_clay_light_gray = ItemCreatorV3.createItem(159, (short)8, 1, altmessage, stained_hardened_clay_light_gray, "§bLight Gray Stained Clay");
			ItemStack IS_stained_hardened_clay_cyan = ItemCreatorV3.createItem(159, (short)9, 1, altmessage, stained_hardened_clay_cyan, "§bCyan Stained Clay");

			 
			 // Back button. onClick needs both this exact name and the EMERALD_BLOCK type. The
			 // emerald block item in slot 24 has the same type but a different name, so it does
			 // not trigger navigation.
			 ItemStack bb = new ItemStack(Material.EMERALD_BLOCK, 1);
			 ItemMeta bbm = bb.getItemMeta();
			   bbm.setDisplayName("§cBack-to-overview");   	    
			   bb.setItemMeta(bbm);

			   // Filler pane whose name "§8" is only a colour code, so it shows no readable text.
			   // onClick cancels clicks on panes with exactly this name, which keeps the fillers
			   // in place.
			   ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
			   ItemMeta PlatzMeta = Platz.getItemMeta();
			   PlatzMeta.setDisplayName("§8");
			   Platz.setItemMeta(PlatzMeta);
			   
			   // Close button, matched in onClick by its name together with the REDSTONE_BLOCK
			   // type.
			   ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1);
			   ItemMeta CloseM = Close.getItemMeta();
			   CloseM.setDisplayName("§cClose");
			   Close.setItemMeta(CloseM);
			   
			   // Trash can item. Its name comes either from config, with '&' converted and
			   // %player% set to the login name, or from the fixed "§cMülleimer". onClick rebuilds
			   // the same text to recognise it.
			   ItemStack tk = new ItemStack(Material.BONE);
			   ItemMeta tkm = tk.getItemMeta();
			   if(altmessage.equalsIgnoreCase("on")){
				   trashcan = trashcan.replace("&", "§");
				   tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
			   }else{
				   tkm.setDisplayName("§cMülleimer");
			   }
			    tk.setItemMeta(tkm);
			    
				   // Feather toggle whose name repeats a colour code before the text. The lore
				   // "§2Aktiv" and a level-1 DURABILITY enchant are added only when Main.scmode
				   // contains the player's name. The true flag lets the level be set regardless of
				   // the usual enchant limits.
				   ItemStack fl = new ItemStack(Material.FEATHER);
				   ItemMeta fly = fl.getItemMeta();
				   fly.setDisplayName("§b§b§bS-C-Mode");
				   if(Main.scmode.contains(p.getName())){
						List<String>fll = new ArrayList<String>();
						   fll.add("§2Aktiv");
						   fly.setLore(fll);
						   fly.addEnchant(Enchantment.DURABILITY, 1, true);
				   }

					fl.setItemMeta(fly);
					
				    // "You are here" marker. Unlike the trash can, it substitutes the player's
				    // display name, not the login name, and onClick uses the same name to match
				    // it.
				    ItemStack yh = new ItemStack(Material.GLOWSTONE);
					ItemMeta yhm = yh.getItemMeta();
					if(altmessage.equalsIgnoreCase("on")){
					YouAreHere = YouAreHere.replace("&", "§");
					yhm.setDisplayName(YouAreHere.replace("%player%", p.getDisplayName()));
					}else{
					yhm.setDisplayName("§aDu bist Hier!");
					}
					
					// Stack size 3 is part of the marker's identity. onClick only cancels a
					// GLOWSTONE click when the amount is 3.
					yh.setAmount(3);
					yh.setItemMeta(yhm);
				
					   // The three lamps share type and damage value and differ only by name and
					   // stack size. With the glowstone they give the amounts 1, 2, 3 and 4 across
					   // slots 46 to 49. onClick checks the same amounts; for example, "§b<" with
					   // amount 2 leads to cgui-bl2.
					   ItemStack Site1 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short)0, 1, altmessage, "§b<<", "§b<<");
					   ItemStack Site2 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short)0, 2, altmessage, "§b<", "§b<");
					   ItemStack Site4 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short)0, 4, altmessage, "§b>", "§b>");
					   
					// Stored back like WrongWorld, so later calls here and in onClick find the
					// header already converted.
					buildingblocks = buildingblocks.replace("&", "§");

				     // 6 rows of 9 gives 54 slots, indexed 0 to 53, with no holder. The title
				     // built here is the only thing onClick uses to recognise this menu.
				     Inventory inv = Bukkit.createInventory(null, 54, buildingblocks.replace("%player%", p.getName()));
					 // Slots 0 to 44 take the 45 blocks in the order they were created. Moving a
					 // block only changes its slot, because onClick matches items by content, not
					 // by position.
					 inv.setItem(0, IS_glass_blue);
					 inv.setItem(1, IS_glass_brown);
					 inv.setItem(2, IS_glass_green);
					 inv.setItem(3, IS_glass_red);
					 inv.setItem(4, IS_glass_black);
					 inv.setItem(5, IS_stone_bricks);
					 inv.setItem(6, IS_moss_stone_bricks);
					 inv.setItem(7, IS_cracked_stine_bricks);
					 inv.setItem(8, IS_chiseled_stone_bricks);
					 inv.setItem(9, IS_melon_block);
					 inv.setItem(10, IS_brick_stairs);
					 inv.setItem(11, IS_stone_brick_stairs);
					 inv.setItem(12, IS_mycelium);
					 inv.setItem(13, IS_nether_brick);
					 inv.setItem(14, IS_nether_brick_stairs);
					 inv.setItem(15, IS_end_stone);
					 inv.setItem(16, IS_oak_slab);
					 inv.setItem(17, IS_spruce_slab);
					 inv.setItem(18, IS_birch_slab);
					 inv.setItem(19, IS_jungle_slab);
					 inv.setItem(20, IS_acacia_slab);
					 inv.setItem(21, IS_dark_oak_slab);
					 inv.setItem(22, IS_sandstone_stairs);
					 inv.setItem(23, IS_emerald_ore);
					 inv.setItem(24, IS_emerald_block);
					 inv.setItem(25, IS_spruce_stairs);
					 inv.setItem(26, IS_birch_stairs);
					 inv.setItem(27, IS_jungle_stairs);
					 inv.setItem(28, IS_cobblestone_wall);
					 inv.setItem(29, IS_cobblestone_wall_moss);
					 inv.setItem(30, IS_nether_quartz_ore);
					 inv.setItem(31, IS_quartz_block);
					 inv.setItem(32, IS_quartz_block_chiseled);
					 inv.setItem(33, IS_quartz_block_pillar);
					 inv.setItem(34, IS_quartz_stairs);
					 inv.setItem(35, IS_stained_hardened_clay_white);
					 inv.setItem(36, IS_stained_hardened_clay_orange);
					 inv.setItem(37, IS_stained_hardened_clay_magemta);
					 inv.setItem(38, IS_stained_hardened_clay_light_blue);
					 inv.setItem(39, IS_stained_hardened_clay_yellow);
					 inv.setItem(40, IS_stained_hardened_clay_lime);
					 inv.setItem(41, IS_stained_hardened_clay_pink);
					 inv.setItem(42, IS_stained_hardened_clay_gray);
					 inv.setItem(43, IS_stained_hardened_clay_light_gray);
					 inv.setItem(44, IS_stained_hardened_clay_cyan);
					 // Bottom row: 45 back, 46 and 47 lamps, 48 marker, 49 lamp, 50 filler, 51
					 // feather or filler, 52 trash can, 53 close.
					 inv.setItem(45, bb);
					 inv.setItem(46, Site1);
					 inv.setItem(47, Site2);
					 inv.setItem(48, yh);
					 inv.setItem(49, Site4);

					 inv.setItem(50, Platz);
					 // The feather is placed only for holders of "cgui.scmonde". Everyone else
					 // gets the filler there, so slot 51 is never empty.
					 if(p.hasPermission("cgui.scmonde")){
					 inv.setItem(51, fl);
					 }else{
						 inv.setItem(51, Platz);
					 }
					 inv.setItem(52, tk);
					 inv.setItem(53, Close);
					 p.openInventory(inv);
		}
		
		// The world refusals return false above; after the menu opens the command succeeded.
		return true;
	}
	
	/**
	 * Receives every inventory click on the server once registered. The title comparison below
	 * lets it act only on this menu.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e){
		// The clicking entity is cast to Player for messages, names and performCommand.
		Player p = (Player)e.getWhoClicked();
		// Applies the same '&' conversion as onCommand. If a click arrives before any command call
		// has converted the field, the conversion happens here instead.
		buildingblocks = buildingblocks.replace("&", "§");
		// The comparison ignores case and uses the login name, as onCommand does. Any inventory
		// whose title matches this text is treated as this menu.
		if(e.getInventory().getTitle().equalsIgnoreCase(buildingblocks.replace("%player%", p.getName()))){
			// The checks after the Permission calls read
			// getCurrentItem().getItemMeta().getDisplayName() directly. If the clicked slot is
			// empty, or the item has no display name, a null in that chain throws
			// NullPointerException. The catch below then ends the handler, so every later
			// check is skipped for that click.
			try{
				// Each call gets the item's own node, the page-wide node "cgui.bl3.all" and the
				// global node "cgui.all". It also gets the two refusal texts, the event, and the
				// fallback name, material or id, damage value and amount from the matching
				// createItem call. All 45 calls run on every click in the menu, and none of their
				// results is used here.
				Permission.hasPermissionToClick(p, "cgui.bl3.glass_blue", "cgui.bl3.all", "cgui.all", altmessage, glass_blue, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBlue Stained Glass", Material.STAINED_GLASS, (short)11, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.glass_brown", "cgui.bl3.all", "cgui.all", altmessage, glass_brown, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBrown Stained Glass", Material.STAINED_GLASS, (short)12, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.glass_green", "cgui.bl3.all", "cgui.all", altmessage, glass_green, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bGreen Stained Glass", Material.STAINED_GLASS, (short)13, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.glass_red", "cgui.bl3.all", "cgui.all", altmessage, glass_red, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bRed Stained Glass", Material.STAINED_GLASS, (short)14, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.glass_black", "cgui.bl3.all", "cgui.all", altmessage, glass_black, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBlack Stained Glass", Material.STAINED_GLASS, (short)15, 1);
				
				// The stone brick group passes a Material constant here, while onCommand passes a
				// numeric id for the same slots.
				Permission.hasPermissionToClick(p, "cgui.bl3.stone_bricks", "cgui.bl3.all", "cgui.all", altmessage, stone_bricks, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bStone Bricks", Material.SMOOTH_BRICK, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.moss_stone_bricks", "cgui.bl3.all", "cgui.all", altmessage, moss_stone_bricks, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bMossy Stone Bricks", Material.SMOOTH_BRICK, (short)1, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.cracked_stine_bricks", "cgui.bl3.all", "cgui.all", altmessage, cracked_stone_bricks, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bCracked Stone Bricks", Material.SMOOTH_BRICK, (short)2, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.chiseled_stone_bricks", "cgui.bl3.all", "cgui.all", altmessage, chiseled_stone_bricks, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bChiseled Stone Bricks", Material.SMOOTH_BRICK, (short)3, 1);

				Permission.hasPermissionToClick(p, "cgui.bl3.melon_block", "cgui.bl3.all", "cgui.all", altmessage, melon_block, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bMelon", Material.MELON_BLOCK, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.brick_stairs", "cgui.bl3.all", "cgui.all", altmessage, brick_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBrick Stairs", Material.BRICK_STAIRS, (short)3, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stone_brick_stairs", "cgui.bl3.all", "cgui.all", altmessage, stone_brick_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bStone Brick Stairs", 108, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.mycelium", "cgui.bl3.all", "cgui.all", altmessage, mycelium, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bMycelium", Material.MYCEL, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.nether_brick", "cgui.bl3.all", "cgui.all", altmessage, nether_brick, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bNether Brick", Material.NETHER_BRICK, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.nether_brick_stairs", "cgui.bl3.all", "cgui.all", altmessage, nether_brick_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bNether Brick Stairs", Material.NETHER_BRICK_STAIRS, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.end_stone", "cgui.bl3.all", "cgui.all", altmessage, end_stone, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bEnd Stone", Material.ENDER_STONE, (short)0, 1);
				
				// The slab calls pass numeric ids with damage values 0 to 5. These must stay equal
				// to those in onCommand for each name to line up with its item.
				Permission.hasPermissionToClick(p, "cgui.bl3.oak_slab", "cgui.bl3.all", "cgui.all", altmessage, oak_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bOak Wood Slab", 126, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.spruce_slab", "cgui.bl3.all", "cgui.all", altmessage, spruce_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bSpruce Wood Slab", 126, (short)1, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.birch_slab", "cgui.bl3.all", "cgui.all", altmessage, birch_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBirch Wood Slab", 126, (short)2, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.jungle_slab", "cgui.bl3.all", "cgui.all", altmessage, jungle_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bJungle Wood Slab", 126, (short)3, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.acacia_slab", "cgui.bl3.all", "cgui.all", altmessage, acacia_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bAcacia Wood Slab", 126, (short)4, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.dark_oak_slab", "cgui.bl3.all", "cgui.all", altmessage, dark_oak_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bDark oak Wood Slab", 126, (short)5, 1);
				
				Permission.hasPermissionToClick(p, "cgui.bl3.sandstone_stairs", "cgui.bl3.all", "cgui.all", altmessage, sandstone_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bSandstone Stairs", Material.SANDSTONE_STAIRS, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.emerald_ore", "cgui.bl3.all", "cgui.all", altmessage, emerald_ore, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bEmerald Ore", Material.EMERALD_ORE, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.emerald_block", "cgui.bl3.all", "cgui.all", altmessage, emerald_block, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBlock of Emerald", Material.EMERALD_BLOCK, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.spruce_stairs", "cgui.bl3.all", "cgui.all", altmessage, spruce_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bSpruce Wood Srairs", 134, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.birch_stairs", "cgui.bl3.all", "cgui.all", altmessage, birch_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBirch Wood Stairs", 135, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.jungle_stairs", "cgui.bl3.all", "cgui.all", altmessage, jungle_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bJungle Wood Stairs", 136, (short)0, 1);
				
				Permission.hasPermissionToClick(p, "cgui.bl3.cobblestone_wall", "cgui.bl3.all", "cgui.all", altmessage, cobblestone_wall, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bCobblestone Wall", 139, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.cobblestone_wall_moss", "cgui.bl3.all", "cgui.all", altmessage, cobblestone_wall_moss, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bMossy Cobblestone Wall", 139, (short)1, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.nether_quartz_ore", "cgui.bl3.all", "cgui.all", altmessage, nether_quartz_ore, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bNether Quartz Ore", 153, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.quartz_block", "cgui.bl3.all", "cgui.all", altmessage, quartz_block, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBlock of Quartz", Material.QUARTZ_BLOCK, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.quartz_block_chiseled", "cgui.bl3.all", "cgui.all", altmessage, quartz_block_chiseled, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bChiseled Quartz Block", Material.QUARTZ_BLOCK, (short)1, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.quartz_block_pillar", "cgui.bl3.all", "cgui.all", altmessage, quartz_block_pillar, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bPillar Quartz Block", Material.QUARTZ_BLOCK, (short)2, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.quartz_stairs", "cgui.bl3.all", "cgui.all", altmessage, quartz_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bQuartz Stairs", 156, (short)0, 1);
				
				// The clay calls pass damage values 0 to 9 under one id, in the same order as
				// slots 35 to 44.
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_white", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_white, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bWhite Stained Clay", 159, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_orange", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_orange, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bOrange Stained Clay", 159, (short)1, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_magemta", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_magemta, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bMagenta Stained Clay", 159, (short)2, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_light_blue", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_light_blue, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bLight Blue Stained Clay", 159, (short)3, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_yellow", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_yellow, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bYellow Stained Clay", 159, (short)4, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_lime", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_lime, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bLime Stained Clay", 159, (short)5, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_pink", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_pink, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bPink Stained Clay", 159, (short)6, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_gray", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_gray, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bGray Stained Clay", 159, (short)7, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_light_gray", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_light_gray, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bLight Gray Stained Clay", 159, (short)8, 1);
				Permission.hasPermissionToClick(p, "cgui.bl3.stained_hardened_clay_cyan", "cgui.bl3.all", "cgui.all", altmessage, stained_hardened_clay_cyan, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bCyan Stained Clay", 159, (short)9, 1);
				
				 // The trash can is matched with the same switch and substitutions as when it was
				 // created. The configured name uses the login name, so the built name and the
				 // checked name agree.
				 if(altmessage.equalsIgnoreCase("on")){
				     trashcan = trashcan.replace("&", "§");
		    	// Requiring the BONE type as well keeps a renamed item of another type from
		    	// opening the trash can.
		    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(trashcan.replace("%player%", p.getName())) && (e.getCurrentItem().getType().equals(Material.BONE))){
		    	e.setCancelled(true);
		    	p.closeInventory();
		    	p.performCommand("cgui-tk");
		    	}
		         }else{
		    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMülleimer") && (e.getCurrentItem().getType().equals(Material.BONE))){
		    	e.setCancelled(true);
		    	p.closeInventory();
		    	p.performCommand("cgui-tk");
		    	}
		         }
				 // Only the emerald block carrying this exact name returns to the overview via the
				 // cgui command.
				 if((e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack-to-overview")) && (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK))){
					    	e.setCancelled(true);
					    	p.closeInventory();
					    	p.performCommand("cgui");
					    	}
				 
					    	 // "§b<<" with amount 1 is the first lamp and opens the menu behind
					    	 // cgui-bl. The amount check separates it from the other lamps, which
					    	 // share its type.
					    	 if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<<") && (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) && (e.getCurrentItem().getAmount() == 1)){
					    	e.setCancelled(true);
					    	p.closeInventory();
					    	p.performCommand("cgui-bl");
					    	}
				
					    	// The marker click is only cancelled and never navigates, so the
					    	// glowstone cannot be taken out of the menu.
					    	if(altmessage.equalsIgnoreCase("on")){
						     YouAreHere = YouAreHere.replace("&", "§");
				    	// Uses the display name, matching how the marker was named in onCommand.
				    	// Changing one of the two places would stop the match.
				    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(YouAreHere.replace("%player%", p.getDisplayName())) && (e.getCurrentItem().getType().equals(Material.GLOWSTONE)) && (e.getCurrentItem().getAmount() == 3)){
				    	e.setCancelled(true);
				         }
				         }else{
				    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDu bist Hier!") && (e.getCurrentItem().getType().equals(Material.GLOWSTONE)) && (e.getCurrentItem().getAmount() == 3)){
				    	e.setCancelled(true);
				    	 }
				         }
					    	
					    	 // "§b<" with amount 2 opens the menu behind cgui-bl2.
					    	 if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<") && (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) && (e.getCurrentItem().getAmount() == 2)){
					    	e.setCancelled(true);
					    	p.closeInventory();
					    	p.performCommand("cgui-bl2");
					    	}

					    	 // "§b>" with amount 4 opens the menu behind cgui-bl4.
					    	 if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>") && (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) && (e.getCurrentItem().getAmount() == 4)){
					    	e.setCancelled(true);
					    	p.closeInventory();
					    	p.performCommand("cgui-bl4");
					    	}
					    	 
					    	 // STAINED_GLASS_PANE is a different type from the STAINED_GLASS
					    	 // blocks in slots 0 to 4, so only the fillers are caught here.
					    	 if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE))){
					    	e.setCancelled(true);
					    	}
				      
					    	 // Cancelling first keeps the close button in the menu while the view
					    	 // is closed.
					    	 if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && (e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK))){
					    	e.setCancelled(true);
					    	p.closeInventory();
					    	}
					    	 
					    	 // c-mode runs before the menu is reopened, so the menu opened by
					    	 // cgui-bl is built after the mode has changed. The reopened menu is
					    	 // cgui-bl, not this page.
					    	 if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode") && (e.getCurrentItem().getType().equals(Material.FEATHER))){
						    	e.setCancelled(true);
						    	p.performCommand("c-mode");
						    	p.closeInventory();
						    	p.performCommand("cgui-bl");
						    	}
					    	 
			} catch (Exception ee) {
	   		  // With debug off the exception is dropped without a trace. With debug on, only a
	   		  // fixed text is logged, not the exception itself.
	   		  if(debug.equalsIgnoreCase("on")){
	   		  ConsoleCommandSender console = Bukkit.getConsoleSender();
	   		  // A fixed console line, the same for every failure in this handler.
	   		  console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.bloecke class: bl.java (Inv Click Event)");
	   		  }
	   		}
		}
	}
}
