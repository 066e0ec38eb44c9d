/*
 * Builds a 27-slot chest menu of special items for the cgui-sp command and reacts to clicks inside
 * it. onCommand reloads the shared static scmode list from the custom config, then fills the menu
 * with item buttons, filler panes, navigation buttons and, for players with cgui.fly, a mode
 * toggle. onClick recognises the menu by rebuilding the same title from the header message, then
 * matches the clicked item by display name and material. Navigation buttons run other commands,
 * the toggle runs c-mode and reopens the menu, and each item button gives the player a copy when a
 * permission allows it. Exceptions during click handling are caught, with a console note when
 * debug is "on".
 */
package me.lanteria.scgui.INV.special;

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

public class sp implements CommandExecutor, Listener {


    /**
     * Set when the class loads, so Main.plugin must already be assigned before this class is first
     * used.
     */
    static Main pl = Main.plugin;
    /**
     * Both configs are fetched when an instance is built, and the strings below are read from them
     * only once, at that time.
     */
    FileConfiguration config = Main.plugin.getConfig();
    FileConfiguration scmc = Main.plugin.getCustomConfig();

    /**
     * Static, so every instance shares one list of player names. onCommand replaces its contents
     * from the custom config each time, and onClick toggles names in memory only.
     */
    private static List<String> scmode = new ArrayList<String>();

    String csmufb = config.getString(".Config.scmc.usingFastBreak");
    String csmufbtps = config.getString(".Config.scmc.usingTROTZPlotSquared");

    //Inv Header
    String header = config.getString(".Messages.cgui.special.header1");

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        // Non-players get false, so Bukkit replies with the command's usage text.
        if (!(cs instanceof Player)) {
            return false;
        }
        Player p = (Player) cs;

        //Color messages
        String title = header.replace("&", "§");
        // Example: a header of "&6Special %player%" for player Steve becomes "§6Special Steve".
        // onClick must build the same string, or it will not recognise this menu.
        title = title.replace("%player%", p.getName());

        // 9*3 gives slots 0 to 26; a null holder means no block or entity owns the inventory.
        Inventory inv = Bukkit.createInventory(null, 9*3, title);

        // Removing the list from itself empties it, so the reload below never leaves duplicate
        // names.
        scmode.removeAll(scmode);
        scmode.addAll(scmc.getStringList(pl.getDescription().getName()+"scm"));

        if (cmd.getName().equalsIgnoreCase("cgui-sp")) {
            p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 10);

            //Item Create

            ItemStack ds = new ItemStack(Material.DRAGON_EGG);
            ItemMeta dsm = ds.getItemMeta();
            // Display names act as button identifiers: onClick compares them exactly, ignoring
            // case, so any change here must also be made there.
            dsm.setDisplayName("§b§b§b§bDragon Egg");
            ds.setAmount(1);
            ds.setItemMeta(dsm);

            ItemStack ms = new ItemStack(Material.MOB_SPAWNER);
            ItemMeta msm = ms.getItemMeta();
            msm.setDisplayName("§b§b§7§b§bMob Spawner");
            ms.setAmount(1);
            ms.setItemMeta(msm);

            ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
            ItemMeta bbm = bb.getItemMeta();
            bbm.setDisplayName("§cBack to overview");
            bb.setItemMeta(bbm);

            ItemStack ba = new ItemStack(Material.BARRIER);
            ItemMeta bam = ba.getItemMeta();
            bam.setDisplayName("§bBarrier");

            // With PlotSquared enabled, the lore is shown if either setting is "off". Without
            // PlotSquared, only the fast-break setting counts. The lore has two entries.
            if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
                if (csmufb.equalsIgnoreCase("off") || csmufbtps.equalsIgnoreCase("off")) {
                    List<String> baa = new ArrayList<String>();
                    baa.add("§cKann Nicht abgebaut werden!");
                    baa.add("§cAußer du bist im Creative Mode!");
                    bam.setLore(baa);
                }
            } else {
                if (csmufb.equalsIgnoreCase("off")) {
                    List<String> baa = new ArrayList<String>();
                    baa.add("§cKann Nicht abgebaut werden!");
                    baa.add("§cAußer du bist im Creative Mode!");
                    bam.setLore(baa);
                }
            }
            ba.setItemMeta(bam);

            ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE,1, (short) 15);
            ItemMeta PlatzMeta = Platz.getItemMeta();
            PlatzMeta.setDisplayName("§8");

            Platz.setItemMeta(PlatzMeta);

            ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
            ItemMeta CloseM = Close.getItemMeta();
            CloseM.setDisplayName("§cClose");

            Close.setItemMeta(CloseM);

            ItemStack tk = new ItemStack(Material.BONE);
            ItemMeta tkm = tk.getItemMeta();
            tkm.setDisplayName("§cTrashcan");

            tk.setItemMeta(tkm);

            ItemStack fl = new ItemStack(Material.FEATHER);
            ItemMeta fly = fl.getItemMeta();
            fly.setDisplayName("§b§b§bS-C-Mode");

            // A player listed in scmode sees an "active" lore line and an enchantment; passing
            // true lets addEnchant skip level limits.
            if (scmode.contains(p.getName())) {
                List<String> fll = new ArrayList<String>();
                fll.add("§2Aktiv");
                fly.setLore(fll);
                fly.addEnchant(Enchantment.DURABILITY, 1, true);
            }
            fl.setItemMeta(fly);

            // Layout: slots 0 to 2 hold the special items, 18 is Back, 24 is the toggle, 25 is
            // Trashcan, 26 is Close, and panes fill every other slot.
            inv.setItem(0, ds);
            inv.setItem(1, ms);
            inv.setItem(2, ba);

            inv.setItem(3, Platz);
            inv.setItem(4, Platz);
            inv.setItem(5, Platz);

            inv.setItem(6, Platz);
            inv.setItem(7, Platz);
            inv.setItem(8, Platz);

            inv.setItem(9, Platz);
            inv.setItem(10, Platz);
            inv.setItem(11, Platz);

            inv.setItem(12, Platz);
            inv.setItem(13, Platz);
            inv.setItem(14, Platz);

            inv.setItem(15, Platz);
            inv.setItem(16, Platz);
            inv.setItem(17, Platz);

            inv.setItem(18, bb);
            inv.setItem(19, Platz);
            inv.setItem(20, Platz);

            inv.setItem(21, Platz);
            inv.setItem(22, Platz);
            inv.setItem(23, Platz);

            // Without the permission, slot 24 gets a pane so the bottom row stays full and the
            // toggle cannot be clicked.
            if (p.hasPermission("cgui.fly")) {
                inv.setItem(24, fl);
            } else {
                inv.setItem(24, Platz);
            }

            inv.setItem(25, tk);
            inv.setItem(26, Close);

            p.openInventory(inv);
        }

        // The menu has opened, so Bukkit sends no usage text.
        return true;
    }
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The cast expects the clicker to be a Player.
        Player p = (Player) e.getWhoClicked();

        //Color messages
        String title = header.replace("&", "§");
        title = title.replace("%player%", p.getName());

        // getInventory returns the top inventory, so clicks in the player's own inventory also
        // pass this check while the menu is open.
        if (e.getInventory().getTitle().equalsIgnoreCase(title)) {
            // Clicks on empty slots or items with no display name throw inside these chains. The
            // catch then ends handling, so later checks are skipped and the event stays
            // uncancelled.
            try {
                // Each button needs both its exact name and its material to match, so a renamed
                // item of another type does nothing.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview")) {
                    if (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
                        e.setCancelled(true);
                        p.closeInventory();
                        p.performCommand("cgui");
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTrashcan")) {
                    if (e.getCurrentItem().getType().equals(Material.BONE)) {
                        e.setCancelled(true);
                        p.closeInventory();
                        p.performCommand("cgui-tk");
                    }
                }
                // Filler panes only cancel the click, so they cannot be taken.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8")) {
                    if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
                        e.setCancelled(true);
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
                        e.setCancelled(true);
                        p.closeInventory();
                    }
                }
                // c-mode runs first, then the name is toggled locally. Reopening through cgui-sp
                // reloads scmode from the custom config, so the reopened menu shows what that
                // config holds at that moment.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode")) {
                    if (e.getCurrentItem().getType().equals(Material.FEATHER)) {
                        e.setCancelled(true);
                        p.performCommand("c-mode");
                        if (scmode.contains(p.getName())) {
                            scmode.remove(p.getName());
                        } else {
                            scmode.add(p.getName());
                        }
                        p.closeInventory();
                        p.performCommand("cgui-sp");
                    }
                }
                // Any one of the three permission nodes allows the give. Without them the check
                // goes by material, not name, so any dragon egg clicked while this menu is open is
                // blocked with a message.
                if (p.hasPermission("cgui.sp.dregg") || p.hasPermission("cgui.sp.all") || p.hasPermission("cgui.all")) {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bDragon Egg")) {
                        e.setCancelled(true);
                        // The given item is a plain stack of one, without the menu's display name.
                        ItemStack DRAGON_EGG = new ItemStack(Material.DRAGON_EGG, 1);
                        p.getInventory().addItem(DRAGON_EGG);
                        // Resends the inventory to the client so the cancelled click and the new
                        // item show correctly.
                        p.updateInventory();
                    }
                } else {
                    if (e.getCurrentItem().getType().equals(Material.DRAGON_EGG)) {
                        p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        e.setCancelled(true);
                    }
                }
                // Same pattern as the dragon egg, using the barrier permission node and material.
                if (p.hasPermission("cgui.sp.barrier") || p.hasPermission("cgui.sp.all") || p.hasPermission("cgui.all")) {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBarrier")) {
                        e.setCancelled(true);
                        ItemStack BARRIER = new ItemStack(Material.BARRIER, 1);
                        p.getInventory().addItem(BARRIER);
                        p.updateInventory();
                    }
                } else {
                    if (e.getCurrentItem().getType().equals(Material.BARRIER)) {
                        p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        e.setCancelled(true);
                    }
                }
                // Same pattern again, using the mob spawner node and material.
                if (p.hasPermission("cgui.sp.mspawner") || p.hasPermission("cgui.sp.all") || p.hasPermission("cgui.all")) {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bMob Spawner")) {
                        e.setCancelled(true);
                        ItemStack MOB_SPAWNER = new ItemStack(Material.MOB_SPAWNER, 1);
                        p.getInventory().addItem(MOB_SPAWNER);
                        p.updateInventory();
                    }
                } else {
                    if (e.getCurrentItem().getType().equals(Material.MOB_SPAWNER)) {
                        p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        e.setCancelled(true);
                    }
                }
            } catch (Exception ee) {
                // Only a fixed locating message is printed, not the exception itself, and nothing
                // is printed when debug is anything other than "on".
                if (Main.plugin.debug.equalsIgnoreCase("on")) {
                    ConsoleCommandSender console = Bukkit.getConsoleSender();
                    console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.special class: sp.java (Inv Click Event)");
                }
            }
        }
    }
}
