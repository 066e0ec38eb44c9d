/*
 * Builds and runs a 54-slot chest menu that serves players as a trashcan. onCommand reloads the
 * S-C-Mode name list from the plugin's custom config and then fills a fresh inventory. With the
 * cgui.tk permission it gets 45 door stacks and a row of buttons; without it, panes that carry a
 * no-permission name. onClick recognises that menu only by its title and acts on each clicked
 * item's display name and material, mostly by cancelling the click and running another command.
 * Both methods share the static scmode list and the menu title, which must match in both places.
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
 * Handles the cgui-tk command and the clicks in the menu it opens; onClick only runs if an
 * instance is also registered as an event listener.
 */
public class tk implements CommandExecutor, Listener {
  /**
   * Static, so it is read once when the class is loaded; Main.plugin must already be set by then.
   */
  static Main pl = Main.plugin;
  FileConfiguration config = Main.plugin.getConfig();
  /**
   * Read when the object is built; it holds the scm list that onCommand rereads on every call.
   */
  FileConfiguration scmc = Main.plugin.getCustomConfig();
  /**
   * One list shared by every instance and every player: onCommand replaces its contents on each
   * run, and onClick toggles names in it.
   */
  private static List<String> scmode = new ArrayList<String>();

  public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
    // Only a player can open the trashcan.
    if (!(cs instanceof Player)) {
      return false;
    }
    Player p = (Player) cs;
    // A new inventory is made on each call, so nothing placed in an earlier trashcan view carries
    // over. The 54 slots are six rows of nine: 0-44 are the top five rows and 45-53 the bottom
    // button row.
    Inventory inv = Bukkit.createInventory(p.getPlayer(), 54, "§bC-GUI §7Trashcan");
    // If the command has any other name, no inventory opens, yet the method still returns true.
    if (cmd.getName().equalsIgnoreCase("cgui-tk")) {
      // reload the S-C-Mode player list from the custom config
      scmode.removeAll(scmode);
      // The key is the plugin's name with scm appended, so a plugin named Plugin reads its list at
      // Pluginscm.
      scmode.addAll(scmc.getStringList(pl.getDescription().getName() + "scm"));
      // Both branches build the same frame of Back at 45, S-C-Mode or filler at 52 and Close at
      // 53. They differ in the top 45 slots and in whether the two clear buttons appear.
      if (p.hasPermission("cgui.tk")) {
        p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);
        ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
        ItemMeta bbm = bb.getItemMeta();
        bbm.setDisplayName("§cBack to overview");
        bb.setItemMeta(bbm);
        ItemStack sw = new ItemStack(Material.BARRIER);
        ItemMeta swm = sw.getItemMeta();
        swm.setDisplayName("§cClear");
        sw.setItemMeta(swm);
        ItemStack dld = new ItemStack(Material.ACACIA_DOOR);
        ItemMeta dldm = dld.getItemMeta();
        dldm.setDisplayName("§bAcacia Door");
        // onClick cancels clicks on the doors, so they stay in the trash area; reopening through
        // Clear fills all 45 slots with new doors.
        dld.setAmount(64);
        dld.setItemMeta(dldm);
        ItemStack cl = new ItemStack(Material.BARRIER);
        ItemMeta clm = cl.getItemMeta();
        clm.setDisplayName("§cClear Inventory");
        cl.setItemMeta(clm);
        ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
        ItemMeta PlatzMeta = Platz.getItemMeta();
        PlatzMeta.setDisplayName("§8");
        Platz.setItemMeta(PlatzMeta);
        ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
        ItemMeta CloseM = Close.getItemMeta();
        CloseM.setDisplayName("§cClose");
        Close.setItemMeta(CloseM);
        ItemStack fl = new ItemStack(Material.FEATHER);
        ItemMeta fly = fl.getItemMeta();
        fly.setDisplayName("§b§b§bS-C-Mode");
        // List.contains uses equals, so the name must match the stored entry exactly, case
        // included. A match adds the Aktiv lore and an enchantment to mark the feather.
        if (scmode.contains(p.getName())) {
          List<String> fll = new ArrayList<String>();
          fll.add("§2Aktiv");
          fly.setLore(fll);
          fly.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        fl.setItemMeta(fly);
        inv.setItem(0, dld);
        inv.setItem(1, dld);
        inv.setItem(2, dld);
        inv.setItem(3, dld);
        inv.setItem(4, dld);
        inv.setItem(5, dld);
        inv.setItem(6, dld);
        inv.setItem(7, dld);
        inv.setItem(8, dld);
        inv.setItem(9, dld);
        inv.setItem(10, dld);
        inv.setItem(11, dld);
        inv.setItem(12, dld);
        inv.setItem(13, dld);
        inv.setItem(14, dld);
        inv.setItem(15, dld);
        inv.setItem(16, dld);
        inv.setItem(17, dld);
        inv.setItem(18, dld);
        inv.setItem(19, dld);
        inv.setItem(20, dld);
        inv.setItem(21, dld);
        inv.setItem(22, dld);
        inv.setItem(23, dld);
        inv.setItem(24, dld);
        inv.setItem(25, dld);
        inv.setItem(26, dld);
        inv.setItem(27, dld);
        inv.setItem(28, dld);
        inv.setItem(29, dld);
        inv.setItem(30, dld);
        inv.setItem(31, dld);
        inv.setItem(32, dld);
        inv.setItem(33, dld);
        inv.setItem(34, dld);
        inv.setItem(35, dld);
        inv.setItem(36, dld);
        inv.setItem(37, dld);
        inv.setItem(38, dld);
        inv.setItem(39, dld);
        inv.setItem(40, dld);
        inv.setItem(41, dld);
        inv.setItem(42, dld);
        inv.setItem(43, dld);
        inv.setItem(44, dld);
        // Bottom row: 45 Back, 48 Clear, 50 Clear Inventory, 52 S-C-Mode or filler, 53 Close. The
        // other slots get filler panes named §8, whose clicks onClick cancels.
        inv.setItem(45, bb);
        inv.setItem(46, Platz);
        inv.setItem(47, Platz);
        inv.setItem(48, sw);
        inv.setItem(49, Platz);
        inv.setItem(50, cl);
        inv.setItem(51, Platz);
        // The feather appears only with this permission; otherwise slot 52 is a plain filler.
        if (p.hasPermission("cgui.scmonde")) {
          inv.setItem(52, fl);
        }else{
          inv.setItem(52, Platz);
        }
        inv.setItem(53, Close);
        p.openInventory(inv);
      } else {
        // Without cgui.tk the player still gets a menu. Every top slot and the places of the clear
        // buttons hold a pane named with the no-permission text, which onClick cancels, while
        // Back, S-C-Mode and Close still work.
        p.sendMessage(Main.nperms + "KEINEBERECHTIGUNG!");
        ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
        ItemMeta bbm = bb.getItemMeta();
        bbm.setDisplayName("§cBack to overview");
        bb.setItemMeta(bbm);
        ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta PlatzMeta = Platz.getItemMeta();
        PlatzMeta.setDisplayName("§4KEINEBERECHTIGUNG!");
        Platz.setItemMeta(PlatzMeta);
        ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
        ItemMeta CloseM = Close.getItemMeta();
        CloseM.setDisplayName("§cClose");
        Close.setItemMeta(CloseM);
        ItemStack fl = new ItemStack(Material.FEATHER);
        ItemMeta fly = fl.getItemMeta();
        fly.setDisplayName("§b§b§bS-C-Mode");
        if (scmode.contains(p.getName())) {
          List<String> fll = new ArrayList<String>();
          fll.add("§2Aktiv");
          fly.setLore(fll);
          fly.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        fl.setItemMeta(fly);
        inv.setItem(0, Platz);
        inv.setItem(1, Platz);
        inv.setItem(2, Platz);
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
        inv.setItem(18, Platz);
        inv.setItem(19, Platz);
        inv.setItem(20, Platz);
        inv.setItem(21, Platz);
        inv.setItem(22, Platz);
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
        inv.setItem(45, bb);
        inv.setItem(46, Platz);
        inv.setItem(47, Platz);
        inv.setItem(48, Platz);
        inv.setItem(49, Platz);
        inv.setItem(50, Platz);
        inv.setItem(51, Platz);
        if (p.hasPermission("cgui.scmonde")) {
          inv.setItem(52, fl);
        }else{
          inv.setItem(52, Platz);
        }
        inv.setItem(53, Close);
        p.openInventory(inv);
      }
    }
    // Either view has opened by now, so the command counts as used rightly.
    return true;
  }

  /**
   * Runs for every inventory click on the server; the title check below narrows it to this menu.
   */
  @EventHandler
  public void onClick(InventoryClickEvent e) {
    // The title alone identifies the menu, so any other inventory with the same title, in any
    // letter case, is handled here too.
    if (e.getInventory().getTitle().equalsIgnoreCase("§bC-GUI §7Trashcan")) {
      // A click on an empty slot, or on an item without a display name, yields a null here and
      // throws. The catch below takes the exception, and the click stays uncancelled.
      try {
        Player p = (Player) e.getWhoClicked();
        // Each check compares both display name and material, so an item of another type that
        // carries a button's name is not treated as that button. All checks run in turn, but the
        // names differ, so at most one matches.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode") && e.getCurrentItem().getType().equals(Material.FEATHER)) {
          e.setCancelled(true);
          // Runs the c-mode command as the player before the local toggle below.
          p.performCommand("c-mode");
          // Toggles the player's name in the shared list: a present name is removed and an absent
          // one is added.
          if(scmode.contains(p.getName())){
            scmode.remove(p.getName());
          }else{
            scmode.add(p.getName());
          }
          p.closeInventory();
          // Reopening runs onCommand, which clears scmode and reloads it from the custom config.
          // The feather's mark therefore follows the stored list, not the toggle just made.
          p.performCommand("cgui-tk");
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview") && e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
          e.setCancelled(true);
          p.closeInventory();
          p.performCommand("cgui");
        }
        // Clear closes and reopens the menu, and the reopen builds a new inventory, so items
        // placed in the old view are not carried into the new one.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClear") && e.getCurrentItem().getType().equals(Material.BARRIER)) {
          e.setCancelled(true);
          p.closeInventory();
          p.performCommand("cgui-tk");
        }
        // Both this button and Clear are barriers, so only the display name tells them apart.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClear Inventory") && e.getCurrentItem().getType().equals(Material.BARRIER)) {
          e.setCancelled(true);
          p.closeInventory();
          // Empties the player's own inventory, not the menu.
          p.getInventory().clear();
          if (p.hasPermission("cgui.item")) {
            ItemStack Navi = new ItemStack(Material.DIAMOND);
            ItemMeta NaviMeta = Navi.getItemMeta();
            NaviMeta.setDisplayName("§b§bC-GUI§b§b");
            Navi.setItemMeta(NaviMeta);
            // Puts the named diamond in slot 8 of the player's inventory, the last hotbar slot.
            p.getInventory().setItem(8, Navi);
          }
          p.performCommand("cgui-tk");
        }
        // Filler panes: the click is cancelled and nothing else happens.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
          e.setCancelled(true);
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bAcacia Door") && e.getCurrentItem().getType().equals(Material.ACACIA_DOOR)) {
          e.setCancelled(true);
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4KEINEBERECHTIGUNG!") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
          e.setCancelled(true);
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
          e.setCancelled(true);
          p.closeInventory();
        }
      } catch (Exception ee) {
        // Errors are reported only to the console, and only when the plugin's debug setting is on
        // in any letter case; otherwise they pass silently.
        if (Main.plugin.debug.equalsIgnoreCase("on")) {
          ConsoleCommandSender console = Bukkit.getConsoleSender();
          console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV class: tk.java (Inv Click Event)");
        }
      }
    }
  }
}
