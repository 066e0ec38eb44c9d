/*
 * Builds and drives a 54-slot chest menu of building blocks for the cgui-bl2 command, and reacts
 * to clicks inside it. onCommand checks the world rules read from the plugin config. It then fills
 * slots 0-44 with 45 block items made by ItemCreatorV3, puts navigation, trash, S-C-Mode and close
 * buttons in the bottom row, and opens the window. onClick recognises the window only by its title
 * and passes every click to Permission.hasPermissionToClick once per block, with the same
 * material, data value and names used to build that block. It then turns clicks on the buttons
 * into other commands. Both methods share config strings held in fields and rewrite several of
 * them in place, and each button's name, material and amount in onCommand must match what onClick
 * tests for.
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

public class bl2 implements CommandExecutor, Listener {
	
	/**
	 * Read once, when this object is constructed, so Main.plugin must already be set by then.
	 * Every String field below is filled from this config by a field initializer at that same
	 * moment, so config changes made later are not seen by this instance.
	 */
	FileConfiguration config = Main.plugin.getConfig();
	
	/**
	 * buildingblocks, trashcan, YouAreHere and WrongWorld are overwritten in place by the '&'
	 * replacements further down; '%player%' is filled in at each use and never stored. Example: a
	 * header "&bBlocks %player%" becomes "§bBlocks %player%", shown to Builder1 as
	 * "§bBlocks Builder1".
	 */
	String buildingblocks = config.getString(".Messages.cgui.buildingblocks.header2");
	/**
	 * Switch tested with equalsIgnoreCase("on"). When it is on, the trash, you-are-here and
	 * wrong-world texts come from the config; otherwise fixed German texts are used. The value is
	 * also handed to every ItemCreatorV3.createItem and Permission.hasPermissionToClick call.
	 */
	String altmessage = config.getString(".Messages.using");
	/**
	 * Only "on", in any letter case, makes the catch block in onClick print its console line; any
	 * other value keeps failed clicks silent.
	 */
	String debug = config.getString(".Debug");
	/**
	 * Passed, behind Main.prefix, to every Permission.hasPermissionToClick call as the
	 * config-based no-permission text, next to a fixed German text behind Main.nperms.
	 */
	String NoPermsforitem = config.getString(".Messages.NoPermsforitem");
	/**
	 * Label of the glowstone stack of amount 2 in slot 47. onClick compares against it with the
	 * same '%player%' replacement, using the player's display name.
	 */
	String YouAreHere = config.getString(".Messages.YouAreHere");
	/**
	 * Label of the bone in slot 52. When altmessage is on, onClick compares against it after the
	 * same conversion, with '%player%' replaced by the clicker's name.
	 */
	String trashcan = config.getString(".Messages.cgui.Trashcan.header");
	//World Befehle:
	
	String world = config.getString(".Config.World.worldname");
	/**
	 * Only the value "on", compared ignoring case ("on", "ON", "On"), turns the world restriction
	 * on. Any other value makes onCommand ignore the world completely.
	 */
	String forceworld = config.getString(".Config.World.onlyoneworld");
	/**
	 * Shown to a player who runs the command in another world while the restriction is on; used
	 * only when altmessage is on.
	 */
	String WrongWorld = config.getString(".Config.World.WrongWorld");
	
	
	//____________________________________Messages:____________________________________
	
	
	String LGWOOL = config.getString(".Messages.cgui.buildingblocks.lightgraywool");
	String CWOOL = config.getString(".Messages.cgui.buildingblocks.cyanwool");
	String PWOOL = config.getString(".Messages.cgui.buildingblocks.purpelwool");
	String BLWOOL = config.getString(".Messages.cgui.buildingblocks.bluewool");
	String BRWOOL = config.getString(".Messages.cgui.buildingblocks.brownwool");
	String GWOOL = config.getString(".Messages.cgui.buildingblocks.greenwool");
	String RWOOL = config.getString(".Messages.cgui.buildingblocks.redwool");
	String BWOOL = config.getString(".Messages.cgui.buildingblocks.blackwool");
	String GOLDBLOCK = config.getString(".Messages.cgui.buildingblocks.goldblock");
	String ironblock = config.getString(".Messages.cgui.buildingblocks.ironblock");
	String stone_slab = config.getString(".Messages.cgui.buildingblocks.stone_slab");
	String sandstone_slab = config.getString(".Messages.cgui.buildingblocks.sandstone_slab");
	String cobblestone_slap = config.getString(".Messages.cgui.buildingblocks.cobblestone_slap");
	String bricks_slab = config.getString(".Messages.cgui.buildingblocks.bricks_slab");
	String stone_bricks_slab = config.getString(".Messages.cgui.buildingblocks.stone_bricks_slab");
	String nether_bricks_slab = config.getString(".Messages.cgui.buildingblocks.nether_bricks_slab");
	String quarz_slab = config.getString(".Messages.cgui.buildingblocks.quarz_slab");
	String bricks = config.getString(".Messages.cgui.buildingblocks.bricks");
	String bookshelf = config.getString(".Messages.cgui.buildingblocks.bookshelf");
	String moss_stone = config.getString(".Messages.cgui.buildingblocks.moss_stone");
	String obsidian = config.getString(".Messages.cgui.buildingblocks.obsidian");
	String oak_stairs = config.getString(".Messages.cgui.buildingblocks.oak_stairs");
	String diamond_ore = config.getString(".Messages.cgui.buildingblocks.diamond_ore");
	String diamond_block = config.getString(".Messages.cgui.buildingblocks.diamond_block");
	String stone_stairs = config.getString(".Messages.cgui.buildingblocks.stone_stairs");
	String redstone_ore = config.getString(".Messages.cgui.buildingblocks.redstone_ore");
	String ice = config.getString(".Messages.cgui.buildingblocks.ice");
	String snow = config.getString(".Messages.cgui.buildingblocks.snow");
	String clay = config.getString(".Messages.cgui.buildingblocks.clay");
	String pumpkin = config.getString(".Messages.cgui.buildingblocks.pumpkin");
	String netherrack = config.getString(".Messages.cgui.buildingblocks.netherrack");
	String soulsand = config.getString(".Messages.cgui.buildingblocks.soulsand");
	String glowstone = config.getString(".Messages.cgui.buildingblocks.glowstone");
	String lit_pumpkin = config.getString(".Messages.cgui.buildingblocks.lit_pumpkin");
	String glass_white = config.getString(".Messages.cgui.buildingblocks.glass_white");
	String glass_orange = config.getString(".Messages.cgui.buildingblocks.glass_orange");
	String glass_magenta = config.getString(".Messages.cgui.buildingblocks.glass_magenta");
	String glass_light_blue = config.getString(".Messages.cgui.buildingblocks.glass_light_blue");
	String glass_yellow = config.getString(".Messages.cgui.buildingblocks.glass_yellow");
	String glass_lime = config.getString(".Messages.cgui.buildingblocks.glass_lime");
	String glass_pink = config.getString(".Messages.cgui.buildingblocks.glass_pink");
	String glass_gray = config.getString(".Messages.cgui.buildingblocks.glass_gray");
	String glass_light_gray = config.getString(".Messages.cgui.buildingblocks.glass_light_gray");
	String glass_cyan = config.getString(".Messages.cgui.buildingblocks.glass_cyan");
	String glass_purple = config.getString(".Messages.cgui.buildingblocks.glass_purple");
	
	
    /**
     * Handles the command in three cases. If forceworld is on and the player stands in world, the
     * menu opens. If forceworld is on and the player is elsewhere, a refusal is sent. If
     * forceworld is off, the menu opens in any world. The annotation covers the whole method body.
     */
    @SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Only a Player can run this. Any other sender gets false and with it the usage text.
		if (!(cs instanceof Player)) {
			return false;
		}
		// The player is used for the sound, the world check, the name and display name put into
		// labels, the permission check and opening the window.
		Player p = (Player) cs;
		
		//WORLD CONDITION:
		if(p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {
		//___^^ p.getWorld().getName() = Aktuelle Welt. <3 (MC)
			if(cmd.getName().equalsIgnoreCase("cgui-bl2")) {
				{
					// Reached when forceworld is on, the world name matches and the command name
					// is cgui-bl2 in any case; any other command name drops through to the final
					// return false. The sound plays before any item is built.
					PlaySound.playSound(p, Sound.ENDERMAN_TELEPORT);
					
					// The eight wool colours use data values 8 to 15 in order. Each createItem
					// call gets material, data value, amount 1, altmessage, the block's config
					// text and its fixed name. For example, lgWool is WOOL with data 8, and
					// onClick checks WOOL with (short) 8 for the same block.
					ItemStack lgWool = ItemCreatorV3.createItem(Material.WOOL, (short) 8, 1, altmessage, LGWOOL, "§bLight Gray Wool");
					ItemStack  cWool = ItemCreatorV3.createItem(Material.WOOL, (short) 9, 1, altmessage, CWOOL, "§bCyan Wool");
					ItemStack pWool = ItemCreatorV3.createItem(Material.WOOL, (short) 10, 1, altmessage, PWOOL, "§bPurple Wool");
					ItemStack bWool = ItemCreatorV3.createItem(Material.WOOL, (short) 11, 1, altmessage, BLWOOL, "§bBlue Wool");
					ItemStack brWool = ItemCreatorV3.createItem(Material.WOOL, (short) 12, 1, altmessage, BRWOOL, "§bBrown Wool");
					ItemStack gWool = ItemCreatorV3.createItem(Material.WOOL, (short) 13, 1, altmessage, GWOOL, "§bGreen Wool");
					ItemStack rWool = ItemCreatorV3.createItem(Material.WOOL, (short) 14, 1, altmessage, RWOOL, "§bRed Wool");
					ItemStack blWool = ItemCreatorV3.createItem(Material.WOOL, (short) 15, 1, altmessage, BWOOL, "§bBlack Wool");
					// From here the data value is 0, except for the slabs and the stained glass
					// below.
					ItemStack gold_block = ItemCreatorV3.createItem(Material.GOLD_BLOCK, (short)0, 1, altmessage, GOLDBLOCK, "§bBlock of Gold");
					ItemStack IS_ironblock = ItemCreatorV3.createItem(Material.IRON_BLOCK, (short)0, 1, altmessage, ironblock, "§bBlock of Iron");
					// The seven slabs all use STEP with data values 0, 1, 3, 4, 5, 6 and 7; 2 is
					// not used. For example, the cobblestone slab is STEP with data 3, and onClick
					// passes (short)3 for it.
					ItemStack IS_stone_slab = ItemCreatorV3.createItem(Material.STEP, (short)0, 1, altmessage, stone_slab, "§bStone Slab");
					ItemStack IS_sandstone_slab = ItemCreatorV3.createItem(Material.STEP, (short)1, 1, altmessage, sandstone_slab, "§bSandstone Slab");
					ItemStack IS_cobblestone_slap = ItemCreatorV3.createItem(Material.STEP, (short)3, 1, altmessage, cobblestone_slap, "§bCobblestone Slab");
					ItemStack IS_bricks_slab = ItemCreatorV3.createItem(Material.STEP, (short)4, 1, altmessage, bricks_slab, "§bBricks Slab");
					ItemStack IS_stone_bricks_slab = ItemCreatorV3.createItem(Material.STEP, (short)5, 1, altmessage, stone_bricks_slab, "§bStone Brick Slab");
					ItemStack IS_nether_bricks_slab = ItemCreatorV3.createItem(Material.STEP, (short)6, 1, altmessage, nether_bricks_slab, "§bNether Brick Slab");
					ItemStack IS_quarz_slab = ItemCreatorV3.createItem(Material.STEP, (short)7, 1, altmessage, quarz_slab, "§bQuarz Slab");
					ItemStack IS_bricks = ItemCreatorV3.createItem(Material.BRICK, (short)0, 1, altmessage, bricks, "§bBricks");
					ItemStack IS_bookshelf = ItemCreatorV3.createItem(Material.BOOKSHELF, (short)0, 1, altmessage, bookshelf, "§bBookshelf");
					ItemStack IS_MOSSY_COBBLESTONE = ItemCreatorV3.createItem(Material.MOSSY_COBBLESTONE, (short)0, 1, altmessage, moss_stone, "§bMoss Stone");
					ItemStack IS_OBSIDIAN = ItemCreatorV3.createItem(Material.OBSIDIAN, (short)0, 1, altmessage, obsidian, "§bObsidian");
					ItemStack IS_OAK_STAIRS = ItemCreatorV3.createItem(Material.WOOD_STAIRS, (short)0, 1, altmessage, oak_stairs, "§bOak Stairs");
					ItemStack IS_DIAMOND_ORE = ItemCreatorV3.createItem(Material.DIAMOND_ORE, (short)0, 1, altmessage, diamond_ore, "§bDiamond Ore");
					ItemStack IS_DIAMOND_BLOCK = ItemCreatorV3.createItem(Material.DIAMOND_BLOCK, (short)0, 1, altmessage, diamond_block, "§bDiamond Block");
					ItemStack IS_COBBLESTONE_STAIRS = ItemCreatorV3.createItem(Material.COBBLESTONE_STAIRS, (short)0, 1, altmessage, stone_stairs, "§bCobblestone Stairs");
					ItemStack IS_REDSTONE_ORE = ItemCreatorV3.createItem(Material.REDSTONE_ORE, (short)0, 1, altmessage, redstone_ore, "§bRedstone Ore");
					ItemStack IS_ICE = ItemCreatorV3.createItem(Material.ICE, (short)0, 1, altmessage, ice, "§bIce");
					ItemStack IS_SNOW = ItemCreatorV3.createItem(Material.SNOW, (short)0, 1, altmessage, snow, "§bSnow");
					ItemStack IS_clay = ItemCreatorV3.createItem(Material.CLAY, (short)0, 1, altmessage, clay, "§bClay");
					ItemStack IS_PUMKIN = ItemCreatorV3.createItem(Material.PUMPKIN, (short)0, 1, altmessage, pumpkin, "§bPumpkin");
					ItemStack IS_NETHERRACK = ItemCreatorV3.createItem(Material.NETHERRACK, (short)0, 1, altmessage, netherrack, "§bNetherrack");
					ItemStack IS_SOUL_SAND = ItemCreatorV3.createItem(Material.SOUL_SAND, (short)0, 1, altmessage, soulsand, "§bSoul Sand");
					ItemStack IS_GLOWSTONE = ItemCreatorV3.createItem(Material.GLOWSTONE, (short)0, 1, altmessage, glowstone, "§bGlowstone");
					ItemStack IS_LIT_PUMKIN = ItemCreatorV3.createItem(Material.JACK_O_LANTERN, (short)0, 1, altmessage, lit_pumpkin, "§bJack o`Lantern");
					// The eleven stained glass items use data values 0 to 10 in this order and end
					// up in slots 34 to 44.
					ItemStack IS_GLASS_WHITE = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)0, 1, altmessage, glass_white, "§bWhite Stained Glass");
					ItemStack IS_GLASS_ORANGE = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)1, 1, altmessage, glass_orange, "§bOrange Stained Glass");
					ItemStack IS_GLASS_MAGENTA = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)2, 1, altmessage, glass_magenta, "§bMagenta Stained Glass");
					ItemStack IS_GLASS_LIGHT_BLUE = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)3, 1, altmessage, glass_light_blue, "§bLight Blue Stained Glass");
					ItemStack IS_GLASS_YELLOW = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)4, 1, altmessage, glass_yellow, "§bYellow Stained Glass");
					ItemStack IS_GLASS_LIME = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)5, 1, altmessage, glass_lime, "§bLime Stained Glass");
					ItemStack IS_GLASS_PINK = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)6, 1, altmessage, glass_pink, "§bPink Stained Glass");
					ItemStack IS_GLASS_GRAY = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)7, 1, altmessage, glass_gray, "§bGray Stained Glass");
					ItemStack IS_GLASS_LIGHT_GRAY = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)8, 1, altmessage, glass_light_gray, "§bLight Gray Stained Glass");
					ItemStack IS_GLASS_CYAN = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)9, 1, altmessage, glass_cyan, "§bCyan Stained Glass");
					// This is the last of the 45 block items: 8 wool, 2 metal blocks, 7 slabs, 17
					// single blocks and 11 glass. They fill slots 0 to 44, exactly five full rows
					// of nine.
					ItemStack IS_GLASS_PURPLE = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)10, 1, altmessage, glass_purple, "§bPurple Stained Glass");
    				
    				//NAVI:
    				
    				ItemStack bb = new ItemStack(Material.EMERALD_BLOCK, 1);
    				// Back button. onClick runs cgui when both this display name and EMERALD_BLOCK
    				// match.
    				ItemMeta bbm = bb.getItemMeta();
    				bbm.setDisplayName("§cBack-to-overview");
    				bb.setItemMeta(bbm);
    				
    				ItemStack sw = new ItemStack(Material.GLOWSTONE);
    				ItemMeta swm = sw.getItemMeta();
    				swm.setDisplayName("§b>");
    				sw.setAmount(2);
    				sw.setItemMeta(swm);
    				
    				ItemStack sww = new ItemStack(Material.GLOWSTONE);
    				ItemMeta swwm = sww.getItemMeta();
    				swwm.setDisplayName("§b>>");
    				sww.setAmount(3);
    				sww.setItemMeta(swwm);
    				
    				// Filler pane with data value 15 and the name "§8". onClick cancels clicks on
    				// any STAINED_GLASS_PANE with that name, whatever its data value.
    				ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
    				ItemMeta PlatzMeta = Platz.getItemMeta();
    				PlatzMeta.setDisplayName("§8");
    				Platz.setItemMeta(PlatzMeta);
    				
    				// onClick closes the window when the name "§cClose" and REDSTONE_BLOCK both
    				// match.
    				ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1);
    				ItemMeta CloseM = Close.getItemMeta();
    				CloseM.setDisplayName("§cClose");
    				Close.setItemMeta(CloseM);
    				
    				// Bone that leads to cgui-tk. Its label depends on altmessage in the same way
    				// as the check in onClick, so both sides build the same string for the same
    				// player.
    				ItemStack tk = new ItemStack(Material.BONE);
    				ItemMeta tkm = tk.getItemMeta();
    				if(altmessage.equalsIgnoreCase("on")) {
    					trashcan = trashcan.replace("&", "§");
    					tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
					}else {
						// The fixed name is compared literally in onClick's else branch, so the
						// two texts must stay identical.
						tkm.setDisplayName("§cMülleimer");
					}
    				tk.setItemMeta(tkm);
    				
    				// The triple colour code is part of the exact name that onClick matches. The
    				// feather is placed in slot 51 only for players holding cgui.scmonde.
    				ItemStack fl = new ItemStack(Material.FEATHER);
    				ItemMeta fly = fl.getItemMeta();
    				fly.setDisplayName("§b§b§bS-C-Mode");
    				// Players listed in Main.scmode see the feather with "Aktiv" lore and an
    				// enchantment glint. The enchantment goes on the meta set back below, with
    				// the level restriction ignored.
    				if(Main.scmode.contains(p.getName())) {
    					List<String> fll = new ArrayList<>();
    					fll.add("§2Aktiv");
    					fly.setLore(fll);
    					fly.addEnchant(Enchantment.DURABILITY, 1, true);
    				}
    				fl.setItemMeta(fly);
    				
    				// The you-are-here stack is told apart from other glowstone by its amount of 2
    				// together with its label. Its label uses getDisplayName, not getName, and
    				// onClick does the same.
    				ItemStack yh = new ItemStack(Material.GLOWSTONE);
    				ItemMeta yhm = yh.getItemMeta();
    				if(altmessage.equalsIgnoreCase("on")) {
    					YouAreHere = YouAreHere.replace("&", "§");
    					yhm.setDisplayName(YouAreHere.replace("%player%", p.getDisplayName()));
					}else {
						yhm.setDisplayName("§aDu bist Hier!");
					}
    				yh.setAmount(2);
    				yh.setItemMeta(yhm);
    				
    				// Back-one-page lamp with amount 1. The same text is passed for both names, so
    				// its label is "§b<" either way, which is what onClick matches before it runs
    				// cgui-bl.
    				ItemStack Site1 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short) 0, 1, altmessage, "§b<", "§b<");
    				//NavigationDown:
    				ItemStack Site3 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short) 0, 3, altmessage, "§b>", "§b>");
					
    				// The title has to be built the same way as in onClick, because onClick
    				// recognises this window only by that title. For example, with header
    				// "&bBlocks %player%", player Builder1 gets the title "§bBlocks Builder1".
    				buildingblocks = buildingblocks.replace("&", "§");
    				
					// No holder is given. 54 slots means six rows of nine: rows one to five hold
					// the blocks and row six holds the controls.
					Inventory inv = Bukkit.createInventory(null, 54, buildingblocks.replace("%player%", p.getName()));
					
					// Slots 0 to 44 take the blocks in the same order in which they were created
					// above.
					inv.setItem(0, lgWool);
					inv.setItem(1, cWool);
					inv.setItem(2, pWool);
					inv.setItem(3, bWool);
					inv.setItem(4, brWool);
					inv.setItem(5, gWool);
					inv.setItem(6, rWool);
					inv.setItem(7, blWool);
					inv.setItem(8, gold_block);
					inv.setItem(9, IS_ironblock);
					inv.setItem(10, IS_stone_slab);
					inv.setItem(11, IS_sandstone_slab);
					inv.setItem(12, IS_cobblestone_slap);
					inv.setItem(13, IS_bricks_slab);
					inv.setItem(14, IS_stone_bricks_slab);
					inv.setItem(15, IS_nether_bricks_slab);
					inv.setItem(16, IS_quarz_slab);
					inv.setItem(17, IS_bricks);
					inv.setItem(18, IS_bookshelf);
					inv.setItem(19, IS_MOSSY_COBBLESTONE);
					inv.setItem(20, IS_OBSIDIAN);
					inv.setItem(21, IS_OAK_STAIRS);
					inv.setItem(22, IS_DIAMOND_ORE);
					inv.setItem(23, IS_DIAMOND_BLOCK);
					inv.setItem(24, IS_COBBLESTONE_STAIRS);
					inv.setItem(25, IS_REDSTONE_ORE);
					inv.setItem(26, IS_ICE);
					inv.setItem(27, IS_SNOW);
					inv.setItem(28, IS_clay);
					inv.setItem(29, IS_PUMKIN);
					inv.setItem(30, IS_NETHERRACK);
					inv.setItem(31, IS_SOUL_SAND);
					inv.setItem(32, IS_GLOWSTONE);
					inv.setItem(33, IS_LIT_PUMKIN);
					inv.setItem(34, IS_GLASS_WHITE);
					inv.setItem(35, IS_GLASS_ORANGE);
					inv.setItem(36, IS_GLASS_MAGENTA);
					inv.setItem(37, IS_GLASS_LIGHT_BLUE);
					inv.setItem(38, IS_GLASS_YELLOW);
					inv.setItem(39, IS_GLASS_LIME);
					inv.setItem(40, IS_GLASS_PINK);
					inv.setItem(41, IS_GLASS_GRAY);
					inv.setItem(42, IS_GLASS_LIGHT_GRAY);
					inv.setItem(43, IS_GLASS_CYAN);
					inv.setItem(44, IS_GLASS_PURPLE);
					// Bottom row: 45 back, 46 previous page, 47 you-are-here, 48 next page, 49 and
					// 50 filler, 51 feather or filler, 52 trash, 53 close. In this branch slot 49
					// holds filler, while the unrestricted branch puts the ">>" lamp there.
					inv.setItem(45, bb);
					inv.setItem(46, Site1);
					inv.setItem(47, yh);
					inv.setItem(48, Site3);
					inv.setItem(49, Platz);
					inv.setItem(50, Platz);
					// The permission name is checked exactly as written. Without it the feather is
					// replaced by a filler pane, so the S-C-Mode click in onClick can't happen for
					// that player.
					if(p.hasPermission("cgui.scmonde")) {
					inv.setItem(51, fl);
					}
					else {
					inv.setItem(51, Platz);
					}
					inv.setItem(52, tk);
					inv.setItem(53, Close);
					// Opening the window is the last step, after all 54 slots are set. Returning
					// true stops Bukkit from sending the usage text.
					p.openInventory(inv);
					return true;
					
				}
			}
		}else if(!p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {
			// Reached when the restriction is on and the player's world name differs from world.
			// With altmessage on, the config text is converted and filled with the player's name
			// after Main.prefix; otherwise a fixed German text follows Main.nperms.
			if(altmessage.equalsIgnoreCase("on")) {
				WrongWorld = WrongWorld.replace("&", "§");
				p.sendMessage(Main.prefix + WrongWorld.replace("%player%", p.getName()));
			}else {p.sendMessage(Main.nperms + "§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");}
		}else if(!forceworld.equalsIgnoreCase("on")){
			
			// Reached only when forceworld is not "on"; here the player's world plays no part. The
			// command name is still checked before anything is built.
			if(cmd.getName().equalsIgnoreCase("cgui-bl2")) {
				PlaySound.playSound(p, Sound.ENDERMAN_TELEPORT);
				
				// The same 45 block items as in the restricted branch. The two lists must be
				// changed together, and both must match the Permission calls in onClick.
				ItemStack lgWool = ItemCreatorV3.createItem(Material.WOOL, (short) 8, 1, altmessage, LGWOOL, "§bLight Gray Wool");
				ItemStack  cWool = ItemCreatorV3.createItem(Material.WOOL, (short) 9, 1, altmessage, CWOOL, "§bCyan Wool");
				ItemStack pWool = ItemCreatorV3.createItem(Material.WOOL, (short) 10, 1, altmessage, PWOOL, "§bPurple Wool");
				ItemStack bWool = ItemCreatorV3.createItem(Material.WOOL, (short) 11, 1, altmessage, BLWOOL, "§bBlue Wool");
				ItemStack brWool = ItemCreatorV3.createItem(Material.WOOL, (short) 12, 1, altmessage, BRWOOL, "§bBrown Wool");
				ItemStack gWool = ItemCreatorV3.createItem(Material.WOOL, (short) 13, 1, altmessage, GWOOL, "§bGreen Wool");
				ItemStack rWool = ItemCreatorV3.createItem(Material.WOOL, (short) 14, 1, altmessage, RWOOL, "§bRed Wool");
				ItemStack blWool = ItemCreatorV3.createItem(Material.WOOL, (short) 15, 1, altmessage, BWOOL, "§bBlack Wool");
				ItemStack gold_block = ItemCreatorV3.createItem(Material.GOLD_BLOCK, (short)0, 1, altmessage, GOLDBLOCK, "§bBlock of Gold");
				ItemStack IS_ironblock = ItemCreatorV3.createItem(Material.IRON_BLOCK, (short)0, 1, altmessage, ironblock, "§bBlock of Iron");
				ItemStack IS_stone_slab = ItemCreatorV3.createItem(Material.STEP, (short)0, 1, altmessage, stone_slab, "§bStone Slab");
				ItemStack IS_sandstone_slab = ItemCreatorV3.createItem(Material.STEP, (short)1, 1, altmessage, sandstone_slab, "§bSandstone Slab");
				ItemStack IS_cobblestone_slap = ItemCreatorV3.createItem(Material.STEP, (short)3, 1, altmessage, cobblestone_slap, "§bCobblestone Slab");
				ItemStack IS_bricks_slab = ItemCreatorV3.createItem(Material.STEP, (short)4, 1, altmessage, bricks_slab, "§bBricks Slab");
				ItemStack IS_stone_bricks_slab = ItemCreatorV3.createItem(Material.STEP, (short)5, 1, altmessage, stone_bricks_slab, "§bStone Brick Slab");
				ItemStack IS_nether_bricks_slab = ItemCreatorV3.createItem(Material.STEP, (short)6, 1, altmessage, nether_bricks_slab, "§bNether Brick Slab");
				ItemStack IS_quarz_slab = ItemCreatorV3.createItem(Material.STEP, (short)7, 1, altmessage, quarz_slab, "§bQuarz Slab");
				ItemStack IS_bricks = ItemCreatorV3.createItem(Material.BRICK, (short)0, 1, altmessage, bricks, "§bBricks");
				ItemStack IS_bookshelf = ItemCreatorV3.createItem(Material.BOOKSHELF, (short)0, 1, altmessage, bookshelf, "§bBookshelf");
				ItemStack IS_MOSSY_COBBLESTONE = ItemCreatorV3.createItem(Material.MOSSY_COBBLESTONE, (short)0, 1, altmessage, moss_stone, "§bMoss Stone");
				ItemStack IS_OBSIDIAN = ItemCreatorV3.createItem(Material.OBSIDIAN, (short)0, 1, altmessage, obsidian, "§bObsidian");
				ItemStack IS_OAK_STAIRS = ItemCreatorV3.createItem(Material.WOOD_STAIRS, (short)0, 1, altmessage, oak_stairs, "§bOak Stairs");
				ItemStack IS_DIAMOND_ORE = ItemCreatorV3.createItem(Material.DIAMOND_ORE, (short)0, 1, altmessage, diamond_ore, "§bDiamond Ore");
				ItemStack IS_DIAMOND_BLOCK = ItemCreatorV3.createItem(Material.DIAMOND_BLOCK, (short)0, 1, altmessage, diamond_block, "§bDiamond Block");
				ItemStack IS_COBBLESTONE_STAIRS = ItemCreatorV3.createItem(Material.COBBLESTONE_STAIRS, (short)0, 1, altmessage, stone_stairs, "§bCobblestone Stairs");
				ItemStack IS_REDSTONE_ORE = ItemCreatorV3.createItem(Material.REDSTONE_ORE, (short)0, 1, altmessage, redstone_ore, "§bRedstone Ore");
				ItemStack IS_ICE = ItemCreatorV3.createItem(Material.ICE, (short)0, 1, altmessage, ice, "§bIce");
				ItemStack IS_SNOW = ItemCreatorV3.createItem(Material.SNOW, (short)0, 1, altmessage, snow, "§bSnow");
				ItemStack IS_clay = ItemCreatorV3.createItem(Material.CLAY, (short)0, 1, altmessage, clay, "§bClay");
				ItemStack IS_PUMKIN = ItemCreatorV3.createItem(Material.PUMPKIN, (short)0, 1, altmessage, pumpkin, "§bPumpkin");
				ItemStack IS_NETHERRACK = ItemCreatorV3.createItem(Material.NETHERRACK, (short)0, 1, altmessage, netherrack, "§bNetherrack");
				ItemStack IS_SOUL_SAND = ItemCreatorV3.createItem(Material.SOUL_SAND, (short)0, 1, altmessage, soulsand, "§bSoul Sand");
				ItemStack IS_GLOWSTONE = ItemCreatorV3.createItem(Material.GLOWSTONE, (short)0, 1, altmessage, glowstone, "§bGlowstone");
				ItemStack IS_LIT_PUMKIN = ItemCreatorV3.createItem(Material.JACK_O_LANTERN, (short)0, 1, altmessage, lit_pumpkin, "§bJack o`Lantern");
				ItemStack IS_GLASS_WHITE = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)0, 1, altmessage, glass_white, "§bWhite Stained Glass");
				ItemStack IS_GLASS_ORANGE = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)1, 1, altmessage, glass_orange, "§bOrange Stained Glass");
				ItemStack IS_GLASS_MAGENTA = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)2, 1, altmessage, glass_magenta, "§bMagenta Stained Glass");
				ItemStack IS_GLASS_LIGHT_BLUE = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)3, 1, altmessage, glass_light_blue, "§bLight Blue Stained Glass");
				ItemStack IS_GLASS_YELLOW = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)4, 1, altmessage, glass_yellow, "§bYellow Stained Glass");
				ItemStack IS_GLASS_LIME = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)5, 1, altmessage, glass_lime, "§bLime Stained Glass");
				ItemStack IS_GLASS_PINK = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)6, 1, altmessage, glass_pink, "§bPink Stained Glass");
				ItemStack IS_GLASS_GRAY = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)7, 1, altmessage, glass_gray, "§bGray Stained Glass");
				ItemStack IS_GLASS_LIGHT_GRAY = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)8, 1, altmessage, glass_light_gray, "§bLight Gray Stained Glass");
				ItemStack IS_GLASS_CYAN = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)9, 1, altmessage, glass_cyan, "§bCyan Stained Glass");
				ItemStack IS_GLASS_PURPLE = ItemCreatorV3.createItem(Material.STAINED_GLASS, (short)10, 1, altmessage, glass_purple, "§bPurple Stained Glass");
				
				//NAVIGATION:
				//NavigationDown:
				ItemStack Site3 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short) 0, 3, altmessage, "§b>", "§b>");
				// Jump lamp with amount 4 and the name "§b>>", placed in slot 49. onClick runs
				// cgui-bl4 when the name, REDSTONE_LAMP_OFF and amount 4 all match. The ">" lamp
				// with amount 3 leads to cgui-bl3.
				ItemStack Site4 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short) 0, 4, altmessage, "§b>>", "§b>>");
				
				//NAVI:
				
				ItemStack bb = new ItemStack(Material.EMERALD_BLOCK, 1);
				// The buttons from here on are built as in the restricted branch, and their names,
				// materials and amounts are what onClick tests for.
				ItemMeta bbm = bb.getItemMeta();
				bbm.setDisplayName("§cBack-to-overview");
				bb.setItemMeta(bbm);
				
				ItemStack sw = new ItemStack(Material.GLOWSTONE);
				ItemMeta swm = sw.getItemMeta();
				swm.setDisplayName("§b>");
				sw.setAmount(2);
				sw.setItemMeta(swm);
				
				ItemStack sww = new ItemStack(Material.GLOWSTONE);
				ItemMeta swwm = sww.getItemMeta();
				swwm.setDisplayName("§b>>");
				sww.setAmount(3);
				sww.setItemMeta(swwm);
				
				ItemStack swww = new ItemStack(Material.GLOWSTONE);
				ItemMeta swwwm = sww.getItemMeta();
				swwwm.setDisplayName("§b>>");
				swww.setAmount(4);
				swww.setItemMeta(swwwm);
				
				// Filler pane with data value 15 and the name "§8", used for slot 50 and, without
				// the permission, for slot 51.
				ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
				ItemMeta PlatzMeta = Platz.getItemMeta();
				PlatzMeta.setDisplayName("§8");
				Platz.setItemMeta(PlatzMeta);
				
				ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1);
				ItemMeta CloseM = Close.getItemMeta();
				CloseM.setDisplayName("§cClose");
				Close.setItemMeta(CloseM);
				
				ItemStack tk = new ItemStack(Material.BONE);
				ItemMeta tkm = tk.getItemMeta();
				// Same label rule as in the restricted branch: config text with '&' converted and
				// the player's name filled in, or the fixed German name.
				if(altmessage.equalsIgnoreCase("on")) {
					trashcan = trashcan.replace("&", "§");
					tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
				}else {
					tkm.setDisplayName("§cMülleimer");
				}
				tk.setItemMeta(tkm);
				
				ItemStack fl = new ItemStack(Material.FEATHER);
				ItemMeta fly = fl.getItemMeta();
				fly.setDisplayName("§b§b§bS-C-Mode");
				// The lore and glint depend only on the player's name being in Main.scmode when
				// the menu is built; the permission check further down decides whether the feather
				// is placed at all.
				if(Main.scmode.contains(p.getName())) {
					List<String> fll = new ArrayList<>();
					fll.add("§2Aktiv");
					fly.setLore(fll);
					fly.addEnchant(Enchantment.DURABILITY, 1, true);
				}
				fl.setItemMeta(fly);
				
				ItemStack yh = new ItemStack(Material.GLOWSTONE);
				ItemMeta yhm = yh.getItemMeta();
				// The display name is filled in here, matching the getDisplayName call in onClick.
				// A display name that changes between opening and clicking no longer matches.
				if(altmessage.equalsIgnoreCase("on")) {
					YouAreHere = YouAreHere.replace("&", "§");
					yhm.setDisplayName(YouAreHere.replace("%player%", p.getDisplayName()));
				}else {
					yhm.setDisplayName("§aDu bist Hier!");
				}
				yh.setAmount(2);
				yh.setItemMeta(yhm);
				
				// Lamp with amount 1 in slot 46; onClick runs cgui-bl for it.
				ItemStack Site1 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short) 0, 1, altmessage, "§b<", "§b<");
				
				// The replacement has to happen before the title is built, in this branch as in
				// the other one.
				buildingblocks = buildingblocks.replace("&", "§");
				
				// Same title rule as in the restricted branch; onClick relies on it to recognise
				// the window.
				Inventory inv = Bukkit.createInventory(null, 54, buildingblocks.replace("%player%", p.getName()));
				
				// The block slots use the same order as the restricted branch, 0 to 44.
				inv.setItem(0, lgWool);
				inv.setItem(1, cWool);
				inv.setItem(2, pWool);
				inv.setItem(3, bWool);
				inv.setItem(4, brWool);
				inv.setItem(5, gWool);
				inv.setItem(6, rWool);
				inv.setItem(7, blWool);
				inv.setItem(8, gold_block);
				inv.setItem(9, IS_ironblock);
				inv.setItem(10, IS_stone_slab);
				inv.setItem(11, IS_sandstone_slab);
				inv.setItem(12, IS_cobblestone_slap);
				inv.setItem(13, IS_bricks_slab);
				inv.setItem(14, IS_stone_bricks_slab);
				inv.setItem(15, IS_nether_bricks_slab);
				inv.setItem(16, IS_quarz_slab);
				inv.setItem(17, IS_bricks);
				inv.setItem(18, IS_bookshelf);
				inv.setItem(19, IS_MOSSY_COBBLESTONE);
				inv.setItem(20, IS_OBSIDIAN);
				inv.setItem(21, IS_OAK_STAIRS);
				inv.setItem(22, IS_DIAMOND_ORE);
				inv.setItem(23, IS_DIAMOND_BLOCK);
				inv.setItem(24, IS_COBBLESTONE_STAIRS);
				inv.setItem(25, IS_REDSTONE_ORE);
				inv.setItem(26, IS_ICE);
				inv.setItem(27, IS_SNOW);
				inv.setItem(28, IS_clay);
				inv.setItem(29, IS_PUMKIN);
				inv.setItem(30, IS_NETHERRACK);
				inv.setItem(31, IS_SOUL_SAND);
				inv.setItem(32, IS_GLOWSTONE);
				inv.setItem(33, IS_LIT_PUMKIN);
				inv.setItem(34, IS_GLASS_WHITE);
				inv.setItem(35, IS_GLASS_ORANGE);
				inv.setItem(36, IS_GLASS_MAGENTA);
				inv.setItem(37, IS_GLASS_LIGHT_BLUE);
				inv.setItem(38, IS_GLASS_YELLOW);
				inv.setItem(39, IS_GLASS_LIME);
				inv.setItem(40, IS_GLASS_PINK);
				inv.setItem(41, IS_GLASS_GRAY);
				inv.setItem(42, IS_GLASS_LIGHT_GRAY);
				inv.setItem(43, IS_GLASS_CYAN);
				inv.setItem(44, IS_GLASS_PURPLE);
				inv.setItem(45, bb);
				inv.setItem(46, Site1);
				inv.setItem(47, yh);
				inv.setItem(48, Site3);
				// The jump lamp is placed here; in the restricted branch this slot holds filler.
				inv.setItem(49, Site4);
				inv.setItem(50, Platz);
				// The feather goes in slot 51 only with this permission; otherwise the filler pane
				// goes there.
				if(p.hasPermission("cgui.scmonde")) {
				inv.setItem(51, fl);
				}
				else {
				inv.setItem(51, Platz);
				}
				inv.setItem(52, tk);
				inv.setItem(53, Close);
				// Opens the finished window; returning true stops Bukkit from sending the usage
				// text.
				p.openInventory(inv);
				return true;
			}
		}
     	// Only the opened menu returns true above. Every other path, including the world refusal,
     	// returns false; Bukkit then answers with the usage text from plugin.yml, if one is set.
     	return false;
	}
	
	/**
	 * Runs for inventory click events and acts only when the title matches this menu. It then
	 * passes the click through every per-block permission call and every button test in order. A
	 * single click can satisfy at most one button test, because each test requires a different
	 * name and material pair or a different amount.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The clicker is cast straight to Player; its name and display name are needed for the
		// title and label comparisons.
		Player p = (Player) e.getWhoClicked();
		// Same substitution as in onCommand. Because the field itself is overwritten, after the
		// first run it holds no '&', and this call leaves it unchanged.
		buildingblocks = buildingblocks.replace("&", "§");
		// The title is rebuilt with the clicker's own name and compared ignoring case. Any
		// inventory with the same title is treated as this menu, whichever code opened it.
		if(e.getInventory().getTitle().equalsIgnoreCase(buildingblocks.replace("%player%", p.getName()))) {
			// The checks after the Permission calls read getCurrentItem().getItemMeta() directly.
			// Clicking an empty slot or outside the window gives no meta, so a NullPointerException
			// ends the checks and lands in the catch below. The same happens if one Permission call
			// throws: the checks after it are skipped for that click.
			try {
				// All 45 Permission calls run on every click in this window, in slot order. Each
				// gets the block's own permission, the shared cgui.bl2.all and cgui.all
				// permissions, altmessage, the config text, both no-permission texts, the event,
				// the fixed name, the material, the data value where given, and amount 1. For
				// example, purple wool is checked with cgui.bl2.purpelwool, WOOL and (short) 10.
				Permission.hasPermissionToClick(p, "cgui.bl2.lightgraywool", "cgui.bl2.all", "cgui.all", altmessage, LGWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bLight Gray Wool", Material.WOOL, (short) 8, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.cyanwool", "cgui.bl2.all", "cgui.all", altmessage, CWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bCyan Wool", Material.WOOL, (short) 9, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.purpelwool", "cgui.bl2.all", "cgui.all", altmessage, PWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bPurple Wool", Material.WOOL, (short) 10, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.bluewool", "cgui.bl2.all", "cgui.all", altmessage, BLWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBlue Wool", Material.WOOL, (short) 11, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.brownwool", "cgui.bl2.all", "cgui.all", altmessage, BRWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBrown Wool", Material.WOOL, (short) 12, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.greenwool", "cgui.bl2.all", "cgui.all", altmessage, GWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bGreen Wool", Material.WOOL, (short) 13, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.redwool", "cgui.bl2.all", "cgui.all", altmessage, RWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bRed Wool", Material.WOOL, (short) 14, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.blackwool", "cgui.bl2.all", "cgui.all", altmessage, BWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBlack Wool", Material.WOOL, (short) 15, 1);
				// Calls that pass no short value use the other overload of hasPermissionToClick.
				// Here that applies to gold, iron, the stone slab, and bricks through redstone ore
				// and ice.
				Permission.hasPermissionToClick(p, "cgui.bl2.goldblock", "cgui.bl2.all", "cgui.all", altmessage, GOLDBLOCK, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBlock of Gold", Material.GOLD_BLOCK, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.ironblock", "cgui.bl2.all", "cgui.all", altmessage, ironblock, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBlock of Iron", Material.IRON_BLOCK, 1);
				// The stone slab was built with STEP and data 0 in onCommand, but is checked here
				// without a data value.
				Permission.hasPermissionToClick(p, "cgui.bl2.stoneslab", "cgui.bl2.all", "cgui.all", altmessage, stone_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bStone Slab", Material.STEP, 1);
				// The other six slabs pass their data values 1, 3, 4, 5, 6 and 7, matching the
				// values used when they were built.
				Permission.hasPermissionToClick(p, "cgui.bl2.sandstoneslab", "cgui.bl2.all", "cgui.all", altmessage, sandstone_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bSandstone Slab", Material.STEP, (short)1, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.cobblestoneslab", "cgui.bl2.all", "cgui.all", altmessage, cobblestone_slap, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bCobblestone Slab", Material.STEP, (short)3, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.bricksslab", "cgui.bl2.all", "cgui.all", altmessage, bricks_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBricks Slab", Material.STEP, (short)4, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.stonebricksslab", "cgui.bl2.all", "cgui.all", altmessage, stone_bricks_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bStone Brick Slab", Material.STEP, (short)5, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.netherbrickslab", "cgui.bl2.all", "cgui.all", altmessage, nether_bricks_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bNether Brick Slab", Material.STEP, (short)6, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.quarzslab", "cgui.bl2.all", "cgui.all", altmessage, quarz_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bQuarz Slab", Material.STEP, (short)7, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.bricks", "cgui.bl2.all", "cgui.all", altmessage, bricks, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBricks", Material.BRICK, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.bookshelf", "cgui.bl2.all", "cgui.all", altmessage, bookshelf, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bBookshelf", Material.BOOKSHELF, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.mossstone", "cgui.bl2.all", "cgui.all", altmessage, moss_stone, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bMoss Stone", Material.MOSSY_COBBLESTONE, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.obsidian", "cgui.bl2.all", "cgui.all", altmessage, obsidian, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bObsidian", Material.OBSIDIAN, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.oak_stairs", "cgui.bl2.all", "cgui.all", altmessage, oak_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bOak Stairs", Material.WOOD_STAIRS, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.diamond_ore", "cgui.bl2.all", "cgui.all", altmessage, diamond_ore, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bDiamond Ore", Material.DIAMOND_ORE, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.diamond_block", "cgui.bl2.all", "cgui.all", altmessage, diamond_block, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bDiamond Block", Material.DIAMOND_BLOCK, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.cobblestone_stairs", "cgui.bl2.all", "cgui.all", altmessage, stone_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bCobblestone Stairs", Material.COBBLESTONE_STAIRS, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.redstone_ore", "cgui.bl2.all", "cgui.all", altmessage, redstone_ore, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bRedstone Ore", Material.REDSTONE_ORE, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.ice", "cgui.bl2.all", "cgui.all", altmessage, ice, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bIce", Material.ICE, 1);
				// From snow onward every call passes its data value explicitly, (short)0 for the
				// single blocks.
				Permission.hasPermissionToClick(p, "cgui.bl2.snow", "cgui.bl2.all", "cgui.all", altmessage, snow, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bSnow", Material.SNOW, (short)0 ,1);
				Permission.hasPermissionToClick(p, "cgui.bl2.clay", "cgui.bl2.all", "cgui.all", altmessage, clay, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bClay", Material.CLAY, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.pumkin", "cgui.bl2.all", "cgui.all", altmessage, pumpkin, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bPumpkin", Material.PUMPKIN, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.netherrack", "cgui.bl2.all", "cgui.all", altmessage, netherrack, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bNetherrack", Material.NETHERRACK, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.soulsand", "cgui.bl2.all", "cgui.all", altmessage, soulsand, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bSoul Sand", Material.SOUL_SAND, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glowstone", "cgui.bl2.all", "cgui.all", altmessage, glowstone, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bGlowstone", Material.GLOWSTONE, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.lit_pumpkin", "cgui.bl2.all", "cgui.all", altmessage, lit_pumpkin, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bJack o`Lantern", Material.JACK_O_LANTERN, (short)0, 1);
				// The glass calls pass data values 0 to 10, the same order and values as the
				// stained glass created in onCommand.
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_white", "cgui.bl2.all", "cgui.all", altmessage, glass_white, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bWhite Stained Glass", Material.STAINED_GLASS, (short)0, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_orange", "cgui.bl2.all", "cgui.all", altmessage, glass_orange, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bOrange Stained Glass", Material.STAINED_GLASS, (short)1, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_magenta", "cgui.bl2.all", "cgui.all", altmessage, glass_magenta, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bMagenta Stained Glass", Material.STAINED_GLASS, (short)2, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_light_blue", "cgui.bl2.all", "cgui.all", altmessage, glass_light_blue, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bLight Blue Stained Glass", Material.STAINED_GLASS, (short)3, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_yellow", "cgui.bl2.all", "cgui.all", altmessage, glass_yellow, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bYellow Stained Glass", Material.STAINED_GLASS, (short)4, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_lime", "cgui.bl2.all", "cgui.all", altmessage, glass_lime, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bLime Stained Glass", Material.STAINED_GLASS, (short)5, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_pink", "cgui.bl2.all", "cgui.all", altmessage, glass_pink, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bPink Stained Glass", Material.STAINED_GLASS, (short)6, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_gray", "cgui.bl2.all", "cgui.all", altmessage, glass_gray, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bGray Stained Glass", Material.STAINED_GLASS, (short)7, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_light_gray", "cgui.bl2.all", "cgui.all", altmessage, glass_light_gray, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bLight Gray Stained Glass", Material.STAINED_GLASS, (short)8, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_cyan", "cgui.bl2.all", "cgui.all", altmessage, glass_cyan, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bCyan Stained Glass", Material.STAINED_GLASS, (short)9, 1);
				Permission.hasPermissionToClick(p, "cgui.bl2.glass_purple", "cgui.bl2.all", "cgui.all", altmessage, glass_purple, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.prefix + NoPermsforitem, e, "§bPurple Stained Glass", Material.STAINED_GLASS, (short)10, 1);
				//TRASCHBAN
				if(altmessage.equalsIgnoreCase("on")) {
					trashcan = trashcan.replace("&", "§");
					// Both the label and the BONE material must match; a renamed item of another
					// type with the same text does not trigger cgui-tk.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(trashcan.replace("%player%", p.getName())) && e.getCurrentItem().getType().equals(Material.BONE)) {
						e.setCancelled(true);
						p.closeInventory();
						// The event is cancelled and the window closed before cgui-tk runs, so the
						// bone stays in the menu and the next window opens after this one is gone.
						p.performCommand("cgui-tk");
					}
				}else {
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMülleimer")
							&& e.getCurrentItem().getType().equals(Material.BONE)) {
						e.setCancelled(true);
						p.closeInventory();
						p.performCommand("cgui-tk");
					}
				}
				// The back button matches the "§cBack-to-overview" name and EMERALD_BLOCK, then
				// closes the window and runs cgui.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack-to-overview") && e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
					e.setCancelled(true);
					p.closeInventory();
					p.performCommand("cgui");
				}
				// Amount 1 is part of the match, so only the slot-46 lamp leads to cgui-bl, and
				// only when its name is "§b<".
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<") && e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && e.getCurrentItem().getAmount() == 1) {
					e.setCancelled(true);
					p.closeInventory();
					p.performCommand("cgui-bl");
				}
				// With altmessage on, the label is rebuilt with the clicker's display name. A
				// matching glowstone stack of amount 2 is only cancelled: the click does nothing
				// and the window stays open.
				if(altmessage.equalsIgnoreCase("on")) {
				YouAreHere = YouAreHere.replace("&", "§");
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(YouAreHere.replace("%player%", p.getDisplayName())) && e.getCurrentItem().getType().equals(Material.GLOWSTONE) && e.getCurrentItem().getAmount() == 2) {
						e.setCancelled(true);
					}
				}else {
				// Fixed-text case of the same rule: the German label, GLOWSTONE and amount 2 must
				// all match for the click to be cancelled.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDu bist Hier!") && e.getCurrentItem().getType().equals(Material.GLOWSTONE) && e.getCurrentItem().getAmount() == 2) {
				e.setCancelled(true);
				}
				}
				// A lamp named "§b>" with amount 3 leads to cgui-bl3; the amount keeps it apart
				// from the amount-1 lamp with the name "§b<".
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>") && e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && e.getCurrentItem().getAmount() == 3) {
					e.setCancelled(true);
					p.closeInventory();
					p.performCommand("cgui-bl3");
				}if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>>") && e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && e.getCurrentItem().getAmount() == 4) {
					// Lamp with amount 4 and the name "§b>>" leads to cgui-bl4. It appears only in
					// the menu built without the world restriction.
					e.setCancelled(true);
					p.closeInventory();
					p.performCommand("cgui-bl4");
				}
				// Clicks on filler panes are cancelled so the panes can't be taken out; the window
				// stays open.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
					e.setCancelled(true);
				}
				// Close button: the click is cancelled and the window closed, and no command is
				// run.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
					e.setCancelled(true);
					p.closeInventory();
				}
				// The feather matches by its exact triple-coded name and FEATHER. Lore and glint
				// play no part, so it matches whether or not the player is in Main.scmode.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode") && e.getCurrentItem().getType().equals(Material.FEATHER)) {
					e.setCancelled(true);
					// c-mode runs first, then the window is closed and cgui-bl runs, so the next
					// menu is built after the mode command has finished.
					p.performCommand("c-mode");
					p.closeInventory();
					p.performCommand("cgui-bl");
				}
				
			}catch (Exception ee) {
				// Any exception from the checks above ends up here; nothing is printed unless
				// Debug is on, in any letter case.
				if(debug.equalsIgnoreCase("on")) {
					ConsoleCommandSender console = Bukkit.getConsoleSender();
					// The console line is fixed text; it carries no detail from the exception.
					console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.bloecke class: bl.java (Inv Click Event)");
				}
			}
		}
	}

}
