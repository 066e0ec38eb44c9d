/*
 * Builds and serves the fourth page of a building-block chest menu. The cgui-bl4 command fills a
 * 54-slot inventory with block items, filler panes and navigation buttons, and the click listener
 * reacts to clicks in any inventory that carries the same title. Texts come from the plugin config
 * and are read into fields once, when the object is built. Both methods turn their & codes into §
 * and put the player's name into %player% before use. The handler recognises each button by
 * display name, material and sometimes stack amount, so the values set in onCommand and those
 * tested in onClick must stay in step.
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
 * One instance serves as both command executor and click listener. onCommand and onClick read the
 * same config fields, and both write converted forms of the title and of several messages back
 * into them.
 */
public class bl4 implements CommandExecutor, Listener {

    /**
     * Field initializers run when bl4 is constructed, so Main.plugin must already be set with its
     * config loaded by then. Later config changes don't reach these fields. getString gives null
     * for a key that isn't present.
     */
    FileConfiguration config = Main.plugin.getConfig();
    /**
     * Inventory title, and the only thing onClick uses to recognise this menu. Both methods store
     * the &-to-§ conversion back here. Repeating it changes nothing, because after the first pass
     * no & is left; the %player% replacement is never stored.
     */
    String buildingblocks = config.getString(".Messages.cgui.buildingblocks.header4");

    /**
     * Switch tested with equalsIgnoreCase("on") in both methods, so the key must be present. When
     * it is on, configured texts are used; otherwise fixed German texts are used. It is also
     * passed to every ItemCreatorV3.createItem and Permission.hasPermissionToClick call.
     */
    String altmessage = config.getString(".Messages.using");

    /**
     * When this reads "on" in any case, the click handler writes a fixed note to the console
     * whenever a click throws. Otherwise the exception is dropped.
     */
    String debug = config.getString(".Debug");

    /**
     * Configured no-permission text. It goes, with Main.prefix in front, to every
     * Permission.hasPermissionToClick call, alongside a fixed German fallback that has Main.nperms
     * in front.
     */
    String NoPermsforitem = config.getString(".Messages.NoPermsforitem");

    String YouAreHere = config.getString(".Messages.YouAreHere");

    String trashcan = config.getString(".Messages.cgui.Trashcan.header");

    /**
     * World lock: onlyoneworld set to "on" limits the command to the world named here, and
     * WrongWorld is the configured message sent elsewhere.
     */
    String world = config.getString(".Config.World.worldname");
    String forceworld = config.getString(".Config.World.onlyoneworld");
    String WrongWorld = config.getString(".Config.World.WrongWorld");


    /**
     * Per-block texts. Each one is handed to ItemCreatorV3.createItem in onCommand and to
     * Permission.hasPermissionToClick in onClick for the same block.
     */
    String stained_hardened_clay_purple = config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_purple");
    String stained_hardened_clay_blue = config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_blue");
    String stained_hardened_clay_brown = config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_brown");
    String stained_hardened_clay_green = config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_green");
    String stained_hardened_clay_red = config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_red");
    String stained_hardened_clay_black = config.getString(".Messages.cgui.buildingblocks.stained_hardened_clay_black");
    String acacia_wood = config.getString(".Messages.cgui.buildingblocks.acacia_wood" );
    String dark_oak_wood = config.getString(".Messages.cgui.buildingblocks.dark_oak_wood");
    String acacia_wood_stairs = config.getString(".Messages.cgui.buildingblocks.acacia_wood_stairs");
    String melon_block = config.getString(".Messages.cgui.buildingblocks.melon_block");
    String brick_stairs = config.getString(".Messages.cgui.buildingblocks.brick_stairs");
    String stone_brick_stairs = config.getString(".Messages.cgui.buildingblocks.stone_brick_stairs");
    String mycelium = config.getString(".Messages.cgui.buildingblocks.mycelium");
    String nether_brick = config.getString(".Messages.cgui.buildingblocks.nether_brick");
    String nether_brick_stairs = config.getString(".Messages.cgui.buildingblocks.nether_brick_stairs");
    String end_stone = config.getString(".Messages.cgui.buildingblocks.end_stone");
    String oak_slab = config.getString(".Messages.cgui.buildingblocks.oak_slab");
    String spruce_slab = config.getString(".Messages.cgui.buildingblocks.sruce_slab");
    String birch_slab = config.getString(".Messages.cgui.buildingblocks.jungle_stairs");
    String jungle_slab = config.getString(".Messages.cgui.buildingblocks.jungle_slab");
    String acacia_slab = config.getString(".Messages.cgui.buildingblocks.acacia_slab");
    String dark_oak_slab = config.getString(".Messages.cgui.buildingblocks.dark_oak_slab");
    String sandstone_stairs = config.getString(".Messages.cgui.buildingblocks.sandstone_stairs");
    String emerald_ore = config.getString(".Messages.cgui.buildingblocks.emerald_ore");
    String emerald_block  = config.getString(".Messages.cgui.buildingblocks.emerald_block");
    String spruce_stairs = config.getString(".Messages.cgui.buildingblocks.spruce_stairs");
    String birch_stairs = config.getString(".Messages.cgui.buildingblocks.birch_stairs");
    String red_sandstone = config.getString(".Messages.cgui.buildingblocks.red_sandstone");
    String red_sandstone_chiseled = config.getString(".Messages.cgui.buildingblocks.red_sandstone_chiseled");
    String red_sandstone_smooth = config.getString(".Messages.cgui.buildingblocks.red_sandstone_smooth");
    String red_sandstone_stairs = config.getString(".Messages.cgui.buildingblocks.red_sandstone_stairs");
    String red_sandstone_slab = config.getString(".Messages.cgui.buildingblocks.red_sandstone_slab");
    String dark_oak_stairs = config.getString(".Messages.cgui.buildingblocks.dark_oak_stairs");
    String prismarine = config.getString(".Messages.cgui.buildingblocks.prismarine");
    String prismarine_bricks = config.getString(".Messages.cgui.buildingblocks.prismarine_bricks");
    String dark_prismarine = config.getString(".Messages.cgui.buildingblocks.dark_prismarine");
    String sea_latern = config.getString(".Messages.cgui.buildingblocks.sea_latern");
    String hay_bale = config.getString(".Messages.cgui.buildingblocks.hay_bale");
    String hardened_clay = config.getString(".Messages.cgui.buildingblocks.hardened_clay");
    String coal_block = config.getString(".Messages.cgui.buildingblocks.coal_block");
    String packed_ice = config.getString(".Messages.cgui.buildingblocks.packed_ice");


    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        // The sender must be a player; any other sender, such as the console, gets false and with
        // it the usage text.
        if (!(cs instanceof Player)) {
            return false;
        }
        Player p = (Player) cs;

        // This check runs before the command name is tested, so it covers every command routed to
        // this executor. The command passes when the player's world name equals the configured
        // one, or when onlyoneworld isn't "on".
        if(!p.getWorld().getName().equals(world) && forceworld.equalsIgnoreCase("on")) {
            if(altmessage.equalsIgnoreCase("on")) {
                // The converted message is written back into the field, as with the title. The
                // player's name is put in per call and not stored.
                WrongWorld = WrongWorld.replace("&", "§");
                p.sendMessage(Main.prefix + WrongWorld.replace("%player%", p.getName()));
                return false;
            } else {
                // When altmessage is off, a fixed German text follows Main.nperms instead of the
                // configured message. Both branches stop the command with false.
                p.sendMessage(Main.nperms + "§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");
                return false;
            }
        } else  if (cmd.getName().equalsIgnoreCase("cgui-bl4")) {
            PlaySound.playSound(p, Sound.ENDERMAN_TELEPORT);
            // Each block item is built from a numeric ID or a Material, a data value, amount 1,
            // the altmessage switch, its config text and a fallback display name. For each block,
            // the click handler passes the same fallback name, data value and amount.
            ItemStack IS_stained_hardened_clay_purple = ItemCreatorV3.createItem(159, (short) 10, 1, altmessage, stained_hardened_clay_purple, "§bPurple Stained Clay");
            ItemStack IS_stained_hardened_clay_blue = ItemCreatorV3.createItem(159, (short) 11, 1, altmessage, stained_hardened_clay_blue, "§bBlue Stained Clay");
            ItemStack IS_stained_hardened_clay_brown = ItemCreatorV3.createItem(159, (short) 12, 1, altmessage, stained_hardened_clay_brown, "§bBrown Stained Clay");
            ItemStack IS_stained_hardened_clay_green = ItemCreatorV3.createItem(159, (short) 13, 1, altmessage, stained_hardened_clay_green, "§bGreen Stained Clay");
            ItemStack IS_stained_hardened_clay_red = ItemCreatorV3.createItem(159, (short) 14, 1, altmessage, stained_hardened_clay_red, "§bRed Stained Clay");
            ItemStack IS_stained_hardened_clay_black = ItemCreatorV3.createItem(159, (short) 15, 1, altmessage, stained_hardened_clay_black, "§bBlack Stained Clay");
            ItemStack IS_acacia_wood = ItemCreatorV3.createItem(162, (short) 0, 1, altmessage, acacia_wood, "§bAcacia Wood");
            ItemStack IS_dark_oak_wood = ItemCreatorV3.createItem(162, (short) 1, 1, altmessage, dark_oak_wood, "§bDark Oak Wood");
            ItemStack IS_acacia_wood_stairs = ItemCreatorV3.createItem(163, (short) 0, 1, altmessage, acacia_wood_stairs, "§bAcacia Wood Stairs");
            // From here the items use Material constants instead of numeric IDs.
            // ItemCreatorV3.createItem is called with either form.
            ItemStack IS_dark_oak_stairs = ItemCreatorV3.createItem(Material.DARK_OAK_STAIRS, (short) 0, 1, altmessage, dark_oak_stairs, "§bDark Oak Wood Stairs");
            ItemStack IS_prismarine = ItemCreatorV3.createItem(Material.PRISMARINE, (short) 0, 1, altmessage, prismarine, "§bPrismarine");
            ItemStack IS_prismarine_bricks = ItemCreatorV3.createItem(Material.PRISMARINE, (short) 1, 1, altmessage, prismarine_bricks, "§bPrismarine Bricks");
            ItemStack IS_dark_prismarine = ItemCreatorV3.createItem(Material.PRISMARINE, (short) 2, 1, altmessage, dark_prismarine, "§bDark prismarine");
            ItemStack IS_sea_latern = ItemCreatorV3.createItem(Material.SEA_LANTERN, (short) 0, 1, altmessage, sea_latern, "§bSea Latern");
            ItemStack IS_hay_bale = ItemCreatorV3.createItem(Material.HAY_BLOCK, (short) 0, 1, altmessage, hay_bale, "§bHay Bale");
            ItemStack IS_hardened_clay = ItemCreatorV3.createItem(Material.HARD_CLAY, (short) 0, 1, altmessage, hardened_clay, "§bHardened Clay");
            ItemStack IS_coal_block = ItemCreatorV3.createItem(Material.COAL_BLOCK, (short) 0, 1, altmessage, coal_block, "§bBlock of Coal");
            ItemStack IS_packed_ice = ItemCreatorV3.createItem(Material.PACKED_ICE, (short) 0, 1, altmessage, packed_ice, "§bPacked Ice");
            ItemStack IS_red_sandstone = ItemCreatorV3.createItem(179, (short) 0, 1, altmessage, red_sandstone, "§bRed Sandstone");
            ItemStack IS_red_sandstone_chiseled = ItemCreatorV3.createItem(179, (short) 1, 1, altmessage, red_sandstone_chiseled, "§bChiseled Red Sandstone");
            ItemStack IS_red_sandstone_smooth = ItemCreatorV3.createItem(179, (short) 2, 1, altmessage, red_sandstone_smooth, "§bSmooth Red Sandstone");
            ItemStack IS_red_sandstone_stairs = ItemCreatorV3.createItem(180, (short) 0, 1, altmessage, red_sandstone_stairs, "§bRed Sandstone Stairs");
            ItemStack IS_red_sandstone_slab = ItemCreatorV3.createItem(182, (short) 0, 1, altmessage, red_sandstone_slab, "§bRed Sandstone Slab");

            // Back button. onClick finds it by the name §cBack-to-overview together with
            // EMERALD_BLOCK, and then runs cgui.
            ItemStack bb = new ItemStack(Material.EMERALD_BLOCK, 1);
            ItemMeta bbm = bb.getItemMeta();
            bbm.setDisplayName("§cBack-to-overview");
            bb.setItemMeta(bbm);

            ItemStack sw = new ItemStack(Material.GLOWSTONE);
            ItemMeta swm = sw.getItemMeta();
            swm.setDisplayName("§b>");
            sw.setAmount(4);
            sw.setItemMeta(swm);

            // Filler pane. onClick cancels any click on an item named §8 that is a
            // STAINED_GLASS_PANE, so this name and material must stay together.
            ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
            ItemMeta PlatzMeta = Platz.getItemMeta();
            PlatzMeta.setDisplayName("§8");
            Platz.setItemMeta(PlatzMeta);

            ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1);
            ItemMeta CloseM = Close.getItemMeta();
            CloseM.setDisplayName("§cClose");
            Close.setItemMeta(CloseM);

            // Trashcan button. When altmessage is on, it takes the configured name with
            // p.getName() filled in; onClick rebuilds the same string the same way. It also checks
            // for BONE before running cgui-tk.
            ItemStack tk = new ItemStack(Material.BONE);
            ItemMeta tkm = tk.getItemMeta();

            if (altmessage.equalsIgnoreCase("on")) {
                trashcan = trashcan.replace("&", "§");
                tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
            } else {
                tkm.setDisplayName("§cMülleimer");
            }
            tk.setItemMeta(tkm);

            // S-C-Mode button. onClick matches this exact name, including the three repeated
            // colour codes, together with FEATHER.
            ItemStack fl = new ItemStack(Material.FEATHER);
            ItemMeta fly = fl.getItemMeta();
            fly.setDisplayName("§b§b§bS-C-Mode");
            // Main.scmode is checked by player name. If the name is there, the button gets the
            // lore §2Aktiv and a Durability enchantment; the true flag allows any level. Otherwise
            // it stays plain.
            if (Main.scmode.contains(p.getName())) {
                List<String> fll = new ArrayList<String>();
                fll.add("§2Aktiv");
                fly.setLore(fll);
                fly.addEnchant(Enchantment.DURABILITY, 1, true);

            }
            fl.setItemMeta(fly);

            // Marker for the current page, with amount 4. onClick only cancels a click on it when
            // name, GLOWSTONE and amount 4 all match. The name uses p.getDisplayName(), not
            // getName(), and onClick uses the same call, so the two must change together.
            ItemStack yh = new ItemStack(Material.GLOWSTONE);
            ItemMeta yhm = yh.getItemMeta();
            if (altmessage.equalsIgnoreCase("on")) {
                YouAreHere = YouAreHere.replace("&", "§");
                yhm.setDisplayName(YouAreHere.replace("%player%", p.getDisplayName()));
            } else {
                yhm.setDisplayName("§aDu bist Hier!");
            }
            yh.setAmount(4);
            yh.setItemMeta(yhm);

            // Page buttons are told apart by stack amount. Amount 1 named §b<< runs cgui-bl,
            // amount 2 named §b<< runs cgui-bl2, and amount 3 named §b< runs cgui-bl3.
            ItemStack Site1 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short) 0, 1, altmessage, "§b<<", "§b<<");
            ItemStack Site2 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short) 0, 2, altmessage, "§b<<", "§b<<");
            ItemStack Site3 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short) 0, 3, altmessage, "§b<", "§b<");

            // onClick recognises the menu by building this same title string for the clicking
            // player. Any change to how the title is formed has to be made in both places.
            buildingblocks = buildingblocks.replace("&", "§");
            // With no holder and 54 slots, the menu has six rows of nine. Slots 0 to 44 are the
            // top five rows and 45 to 53 are the bottom row.
            Inventory inv = Bukkit.createInventory(null, 54, buildingblocks.replace("%player%", p.getName()));

            // Slots 0 to 22 hold the 23 block items in the order they were built. Slots 23 to 44
            // are filler.
            inv.setItem(0, IS_stained_hardened_clay_purple);
            inv.setItem(1, IS_stained_hardened_clay_blue);
            inv.setItem(2, IS_stained_hardened_clay_brown);
            inv.setItem(3, IS_stained_hardened_clay_green);
            inv.setItem(4, IS_stained_hardened_clay_red);
            inv.setItem(5, IS_stained_hardened_clay_black);
            inv.setItem(6, IS_acacia_wood);
            inv.setItem(7, IS_dark_oak_wood);
            inv.setItem(8, IS_acacia_wood_stairs);
            inv.setItem(9, IS_dark_oak_stairs);
            inv.setItem(10, IS_prismarine);
            inv.setItem(11, IS_prismarine_bricks);
            inv.setItem(12, IS_dark_prismarine);
            inv.setItem(13, IS_sea_latern);
            inv.setItem(14, IS_hay_bale);
            inv.setItem(15, IS_hardened_clay);
            inv.setItem(16, IS_coal_block);
            inv.setItem(17, IS_packed_ice);
            inv.setItem(18, IS_red_sandstone);
            inv.setItem(19, IS_red_sandstone_chiseled);
            inv.setItem(20, IS_red_sandstone_smooth);
            inv.setItem(21, IS_red_sandstone_stairs);
            inv.setItem(22, IS_red_sandstone_slab);
            inv.setItem(23, Platz);
            inv.setItem(24, Platz);
            inv.setItem(25, Platz);
            inv.setItem(26, Platz);
            inv.setItem(27, Platz);
            inv.setItem(28, Platz);
            inv.setItem(29, Platz);
            inv.setItem(30, Platz);
            inv.setItem(31, Platz);
            inv.setItem(32, Platz);
            inv.setItem(33, Platz);
            inv.setItem(34, Platz);
            inv.setItem(35, Platz);
            inv.setItem(36, Platz);
            inv.setItem(37, Platz);
            inv.setItem(38, Platz);
            inv.setItem(39, Platz);
            inv.setItem(40, Platz);
            inv.setItem(41, Platz);
            inv.setItem(42, Platz);
            inv.setItem(43, Platz);
            inv.setItem(44, Platz);
            // Bottom row: back at 45, page buttons at 46 to 48, the marker at 49, filler at 50,
            // S-C-Mode or filler at 51, trashcan at 52 and close at 53.
            inv.setItem(45, bb);
            inv.setItem(46, Site1);
            inv.setItem(47, Site2);
            inv.setItem(48, Site3);
            inv.setItem(49, yh);
            inv.setItem(50, Platz);
            // The permission node is checked as written. Without it, slot 51 gets the filler
            // instead, so the S-C-Mode click branch can't be reached from this menu.
            if (p.hasPermission("cgui.scmonde")) {
                inv.setItem(51, fl);
            } else {
                inv.setItem(51, Platz);
            }
            inv.setItem(52, tk);
            inv.setItem(53, Close);
            p.openInventory(inv);
        }
        return true;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Each click is treated as coming from a player; the cast is not checked first.
        Player p = (Player) e.getWhoClicked();

        // onClick converts the title itself and stores it, because a click can arrive on this
        // instance before onCommand has run.
        buildingblocks = buildingblocks.replace("&", "§");
        // The title is compared case-insensitively. e.getInventory() is the top inventory of the
        // open view, so clicks in the player's own inventory below this menu also pass and run the
        // same checks.
        if(e.getInventory().getTitle().equalsIgnoreCase(buildingblocks.replace("%player%", p.getName()))) {
            // The checks after the Permission calls read the clicked item's meta and display name.
            // A click on an empty slot or on an item without a display name throws, which jumps to
            // the catch and skips all remaining checks for that click.
            try {
                // There is one call per block, in slot order 0 to 22. Each gets its own node, the
                // group node cgui.bl4.all, the global node cgui.all, the switch, the block's
                // config text, both no-permission messages, the event, and the block's fallback
                // name, ID or Material, data value and amount. No result is used here, so every
                // call runs on each click that gets this far.
                Permission.hasPermissionToClick(p, "cgui.bl4.stained_hardened_clay_purple", "cgui.bl4.all", "cgui.all", altmessage, stained_hardened_clay_purple, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bPurple Stained Clay", 159, (short) 10, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.stained_hardened_clay_blue", "cgui.bl4.all", "cgui.all", altmessage, stained_hardened_clay_blue, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bBlue Stained Clay", 159, (short) 11, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.stained_hardened_clay_brown", "cgui.bl4.all", "cgui.all", altmessage, stained_hardened_clay_brown, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bBrown Stained Clay", 159, (short) 12, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.stained_hardened_clay_green", "cgui.bl4.all", "cgui.all", altmessage, stained_hardened_clay_green, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bGreen Stained Clay", 159, (short) 13, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.stained_hardened_clay_red", "cgui.bl4.all", "cgui.all", altmessage, stained_hardened_clay_red, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bRed Stained Clay", 159, (short) 14, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.stained_hardened_clay_black", "cgui.bl4.all", "cgui.all", altmessage, stained_hardened_clay_black, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bBlack Stained Clay", 159, (short) 15, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.acacia_wood", "cgui.bl4.all", "cgui.all", altmessage, acacia_wood, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bAcacia Wood", 162, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.dark_oak_wood", "cgui.bl4.all", "cgui.all", altmessage, dark_oak_wood, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bDark Oak Wood", 162, (short) 1, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.acacia_wood_stairs", "cgui.bl4.all", "cgui.all", altmessage, acacia_wood_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bAcacia Wood Stairs", 163, (short) 0, 1);
                // From here on these calls pass Material constants instead of numeric IDs, up to
                // the last one, which uses a numeric ID again.
                Permission.hasPermissionToClick(p, "cgui.bl4.dark_oak_stairs", "cgui.bl4.all", "cgui.all", altmessage, dark_oak_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bDark Oak Wood Stairs", Material.DARK_OAK_STAIRS, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.prismarine", "cgui.bl4.all", "cgui.all", altmessage, prismarine, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bPrismarine", Material.PRISMARINE, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.prismarine_bricks", "cgui.bl4.all", "cgui.all", altmessage, prismarine_bricks, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bPrismarine Bricks", Material.PRISMARINE, (short) 1, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.dark_prismarine", "cgui.bl4.all", "cgui.all", altmessage, dark_prismarine, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bDark prismarine", Material.PRISMARINE, (short) 2, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.sea_latern", "cgui.bl4.all", "cgui.all", altmessage, sea_latern, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bSea Latern", Material.SEA_LANTERN, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.hay_bale", "cgui.bl4.all", "cgui.all", altmessage, hay_bale, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bHay Bale", Material.HAY_BLOCK, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.hardened_clay", "cgui.bl4.all", "cgui.all", altmessage, hardened_clay, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bHardened Clay", Material.HARD_CLAY, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.coal_block", "cgui.bl4.all", "cgui.all", altmessage, coal_block, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bBlock of Coal", Material.COAL_BLOCK, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.packed_ice", "cgui.bl4.all", "cgui.all", altmessage, packed_ice, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bPacked Ice", Material.PACKED_ICE, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.red_sandstone", "cgui.bl4.all", "cgui.all", altmessage, red_sandstone, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bRed Sandstone", Material.RED_SANDSTONE, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.red_sandstone_chiseled", "cgui.bl4.all", "cgui.all", altmessage, red_sandstone_chiseled, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bChiseled Red Sandstone", Material.RED_SANDSTONE, (short) 1, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.red_sandstone_smooth", "cgui.bl4.all", "cgui.all", altmessage, red_sandstone_smooth, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bSmooth Red Sandstone", Material.RED_SANDSTONE, (short) 2, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.red_sandstone_stairs", "cgui.bl4.all", "cgui.all", altmessage, red_sandstone_stairs, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bRed Sandstone Stairs", Material.RED_SANDSTONE_STAIRS, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl4.red_sandstone_slab", "cgui.bl4.all", "cgui.all", altmessage, red_sandstone_slab, Main.nperms + "Du hast für dieses Item keine Berechtigungen!",Main.prefix + NoPermsforitem, e, "§bRed Sandstone Slab", 182, (short) 0, 1);



                // Matches the trashcan in the same form onCommand chose. The configured name is
                // converted and stored back, as in onCommand.
                if (altmessage.equalsIgnoreCase("on")) {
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

                // The checks below are separate ifs, not an else chain, so one click is tested
                // against every branch in turn, and each branch acts only when its name, material
                // and amount all match.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack-to-overview")) {
                    if (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
                        e.setCancelled(true);
                        p.closeInventory();
                        p.performCommand("cgui");
                    }
                }

                // Amount 1 separates this button from the other §b<< button. A click on slot 47,
                // with amount 2, fails here on the amount and then matches the branch further down
                // that runs cgui-bl2.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<<")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
                        if (e.getCurrentItem().getAmount() == 1) {
                            e.setCancelled(true);
                            p.closeInventory();
                            p.performCommand("cgui-bl");
                        }
                    }
                }
                if (altmessage.equalsIgnoreCase("on")) {
                    YouAreHere = YouAreHere.replace("&", "§");
                    // Uses p.getDisplayName(), the same as onCommand, so the marker only matches
                    // when both texts are built for the same player.
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(YouAreHere.replace("%player%", p.getDisplayName()))) {
                        if (e.getCurrentItem().getType().equals(Material.GLOWSTONE)) {
                            if (e.getCurrentItem().getAmount() == 4) {
                                // The marker only cancels the click; no command runs, because the
                                // player is already on this page.
                                e.setCancelled(true);
                            }
                        }
                    }
                } else {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDu bist Hier!")) {
                        if (e.getCurrentItem().getType().equals(Material.GLOWSTONE)) {
                            if (e.getCurrentItem().getAmount() == 4) {
                                e.setCancelled(true);
                            }
                        }
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<<")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
                        // Amount 2 leads to cgui-bl2. The name §b<< is shared with the amount-1
                        // button checked above.
                        if (e.getCurrentItem().getAmount() == 2) {
                            e.setCancelled(true);
                            p.closeInventory();
                            p.performCommand("cgui-bl2");
                        }
                    }
                }
                // This is the only page button named with a single <, and it also needs amount 3
                // before cgui-bl3 runs.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
                        if (e.getCurrentItem().getAmount() == 3) {
                            e.setCancelled(true);
                            p.closeInventory();
                            p.performCommand("cgui-bl3");
                        }
                    }
                }
                // Clicks on filler panes are cancelled so the panes can't be taken out; nothing
                // else happens.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8")) {
                    if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
                        e.setCancelled(true);
                    }
                }
                // Cancels before closing, so the close button stays in the menu.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
                        e.setCancelled(true);
                        p.closeInventory();

                    }
                }
                // Runs c-mode first, then closes this menu and runs cgui-bl, so the player comes
                // back through cgui-bl rather than cgui-bl4.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode")) {
                    if (e.getCurrentItem().getType().equals(Material.FEATHER)) {
                        e.setCancelled(true);
                        p.performCommand("c-mode");
                        p.closeInventory();
                        p.performCommand("cgui-bl");
                    }
                }
            } catch (Exception ee ) {
                if(debug.equalsIgnoreCase("on")) {
                    ConsoleCommandSender console = Bukkit.getConsoleSender();
                    // Fixed console text, sent only in debug mode; it carries no details of the
                    // exception.
                    console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.bloecke class: bl.java (Inv Click Event)");
                }

            }
        }
    }
}
