/*
 * Builds and handles a 27-slot chest menu for the command "cgui-rs3". onCommand reloads the shared
 * scmode name list from the custom config, checks the world, builds each item and opens the menu.
 * onClick recognises the menu by its per-player title and each button by display name, material
 * and sometimes stack size. It cancels the click and runs another command by name, or hands out a
 * door item if the player holds a permission. The message fields are converted from & to § in
 * place and shared by both methods.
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

public class rs3 implements CommandExecutor, Listener {
    /**
     * Each config value below is read once, when this instance is created, so later config changes
     * do not reach it.
     */
    static Main pl = Main.plugin;
    FileConfiguration config = Main.plugin.getConfig();
    FileConfiguration scmc = Main.plugin.getCustomConfig();
    /**
     * Static, so every instance shares it. It holds player names whose feather button is shown as
     * active, and it is overwritten from the custom config each time onCommand runs.
     */
    private static List<String> scmode = new ArrayList<String>();
    /**
     * When this is "on", the configurable texts are used; any other value selects the built-in
     * German defaults. The same test chooses the matching name in onClick.
     */
    String altmessage=config.getString(".Messages.using");
    String debug=config.getString(".Debug");
    String NoPermsforitem=config.getString(".Messages.NoPermsforitem");
    String YouAreHere=config.getString(".Messages.YouAreHere");
    String trashcan = config.getString(".Messages.cgui.Trashcan.header");
    String world = config.getString(".Config.World.worldname");
    String forceworld = config.getString(".Config.World.onlyoneworld");
    String WrongWorld=config.getString(".Config.World.WrongWorld");
    String redstonegui=config.getString(".Messages.cgui.redstone.header3");
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (!(cs instanceof Player)) {
            return false;
        }
        Player p = (Player) cs;
        // Clears the list before refilling it, so names dropped from the config do not linger
        // between calls.
        scmode.removeAll(scmode);
        // The key is the plugin name with "scm" appended; a plugin named "Demo" would read
        // "Demoscm".
        scmode.addAll(scmc.getStringList(pl.getDescription().getName()+"scm"));
       if (cmd.getName().equalsIgnoreCase("cgui-rs3")) {
           // Blocks the menu only when onlyoneworld is "on" and the player's world name does not
           // exactly match the configured name.
           if (!p.getWorld().getName().equals(world)&&forceworld.equalsIgnoreCase("on")) {
               if (altmessage.equalsIgnoreCase("on")) {
                   // Overwrites the field itself. Repeating the replace is harmless because no &
                   // is left after the first call.
                   WrongWorld=WrongWorld.replace("&","§");
                   p.sendMessage(Main.prefix + WrongWorld.replace("%player%",p.getName()));
               }else{
                   p.sendMessage(Main.nperms+"§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");
               }
               return false;
           }
           p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10);
           ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
           ItemMeta bbm = bb.getItemMeta();
           bbm.setDisplayName("§cBack to overview");
           bb.setItemMeta(bbm);


           // The display name set next replaces the one given here. Its four §b codes make it
           // distinct from the other buttons, and onClick matches on exactly that string.
           ItemStack dod = new ItemStack(ItemCreator.CreateItemwithID(431, 0, 1, "§bDark Oak Door", null));
           ItemMeta dodm = dod.getItemMeta();
           dodm.setDisplayName("§b§b§b§bDark Oak Door");
           dod.setAmount(1);
           dod.setItemMeta(dodm);
           ItemStack sw = new ItemStack(Material.REDSTONE_LAMP_OFF);
           ItemMeta swm = sw.getItemMeta();
           swm.setDisplayName("§b<<");
           // Stack sizes tell the buttons apart in onClick: "<<" is 1, "<" is 2 and the glowstone
           // is 3. Changing an amount here breaks its click check.
           sw.setAmount(1);
           sw.setItemMeta(swm);
           ItemStack sb = new ItemStack(Material.REDSTONE_LAMP_OFF);
           ItemMeta sbm = sb.getItemMeta();
           sbm.setDisplayName("§b<");
           sb.setAmount(2);
           sb.setItemMeta(sbm);
           ItemStack yh = new ItemStack(Material.GLOWSTONE);
           ItemMeta yhm = yh.getItemMeta();
           if (altmessage.equalsIgnoreCase("on")) {
               YouAreHere=YouAreHere.replace("&","§");
               yhm.setDisplayName(YouAreHere.replace("%player%",p.getDisplayName()));
           }else{
               yhm.setDisplayName("§aDu bist Hier!");
           }
           yh.setAmount(3);
           yh.setItemMeta(yhm);
           // Black glass filler named "§8". onClick cancels any click on a pane with that name, so
           // the filler cannot be taken.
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
               trashcan=trashcan.replace("&","§");
               tkm.setDisplayName(trashcan.replace("%player%",p.getName()));
           }else{
               tkm.setDisplayName("§cMülleimer");
           }
           tk.setItemMeta(tkm);
           ItemStack fl = new ItemStack(Material.FEATHER);
           ItemMeta fly = fl.getItemMeta();
           fly.setDisplayName("§b§b§bS-C-Mode");

           // A name in the list marks the feather active with an "Aktiv" lore line and a
           // hidden-level enchant glow.
           if (scmode.contains(p.getName())) {
               List<String> fll = new ArrayList<String>();
               fll.add("§2Aktiv");
               fly.setLore(fll);
               fly.addEnchant(Enchantment.DURABILITY, 1, true);
           }
           fl.setItemMeta(fly);
           // The title carries the player's name, so each player gets a distinct title. onClick
           // rebuilds the same string to recognise the menu, so both places must substitute the
           // same way.
           redstonegui=redstonegui.replace("&","§");
           Inventory inv = Bukkit.createInventory(null, 27, redstonegui.replace("%player%",p.getName()));
           // Layout: slot 0 door, 1–17 filler, 18 back, 19 "<<", 20 "<", 21 glowstone, 22–23
           // filler, 24 feather or filler, 25 trash, 26 close.
           inv.setItem(0, dod);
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
           inv.setItem(18, bb);
           inv.setItem(19, sw);
           inv.setItem(20, sb);
           inv.setItem(21, yh);
           inv.setItem(22, Platz);
           inv.setItem(23, Platz);
           // Without this exact permission, slot 24 gets filler, so the toggle is unreachable from
           // the menu.
           if (p.hasPermission("cgui.scmonde")) {
               inv.setItem(24, fl);
           } else {
               inv.setItem(24, Platz);
           }
           inv.setItem(25, tk);
           inv.setItem(26, Close);
           p.openInventory(inv);
           return true;

       }
        // Reached when this executor receives a command other than "cgui-rs3".
        return false;
    }
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The cast assumes the clicker is a Player.
        Player p = (Player) e.getWhoClicked();
        redstonegui=redstonegui.replace("&","§");
        // The title is compared ignoring case. A click in the player's own slots also passes,
        // because getInventory gives the top inventory of the open view.
        if (e.getInventory().getTitle().equalsIgnoreCase(redstonegui.replace("%player%",p.getName()))) {
            // The checks are separate ifs run in order. An exception thrown while reading the
            // clicked item ends every remaining check, including the permission check, and is
            // handled only by the catch below.
            try {
                if (altmessage.equalsIgnoreCase("on")) {
                    YouAreHere=YouAreHere.replace("&","§");
                    // The glowstone only marks the current page: the click is cancelled and
                    // nothing else happens.
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(YouAreHere.replace("%player%",p.getDisplayName())) && e.getCurrentItem().getType().equals(Material.GLOWSTONE) && e.getCurrentItem().getAmount() == 3) {
                        e.setCancelled(true);
                    }
                }else{
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDu bist Hier!") && e.getCurrentItem().getType().equals(Material.GLOWSTONE) && e.getCurrentItem().getAmount() == 3) {
                        e.setCancelled(true);
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode") && e.getCurrentItem().getType().equals(Material.FEATHER)) {
                    e.setCancelled(true);
                    // Runs "c-mode", then flips the local list. The reopen through "cgui-rs3"
                    // reloads the list from the config, so the shown state comes from the config
                    // and not from this flip.
                    p.performCommand("c-mode");
                    if (scmode.contains(p.getName())) {
                        scmode.remove(p.getName());
                    } else {
                        scmode.add(p.getName());
                    }
                    p.closeInventory();
                    p.performCommand("cgui-rs3");
                }

                // Each navigation button closes this menu before running the command for the
                // target menu.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview") && e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
                    e.setCancelled(true);
                    p.closeInventory();
                    p.performCommand("cgui");
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<") && e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && e.getCurrentItem().getAmount() == 2) {
                    e.setCancelled(true);
                    p.closeInventory();
                    p.performCommand("cgui-rs2");
                }
                // Picks the expected trash name the same way onCommand does, so the two stay in
                // step.
                if (altmessage.equalsIgnoreCase("on")) {
                    trashcan=trashcan.replace("&","§");
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(trashcan.replace("%player%",p.getName())) && e.getCurrentItem().getType().equals(Material.BONE)) {
                        e.setCancelled(true);
                        p.closeInventory();
                        p.performCommand("cgui-tk");
                    }
                }else {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMülleimer") && e.getCurrentItem().getType().equals(Material.BONE)) {
                        e.setCancelled(true);
                        p.closeInventory();
                        p.performCommand("cgui-tk");
                    }
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<<") && e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && e.getCurrentItem().getAmount() == 1) {
                    e.setCancelled(true);
                    p.closeInventory();
                    p.performCommand("cgui-rs");
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
                    e.setCancelled(true);
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
                    e.setCancelled(true);
                    p.closeInventory();
                }
                // Any one of the three permissions allows taking the door. Without them, any item
                // of that material clicked while this menu is open is blocked with a message, even
                // one in the player's own inventory.
                if (!p.hasPermission("cgui.rs.dodoor") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
                    if (e.getCurrentItem().getType().equals(Material.DARK_OAK_DOOR_ITEM)) {
                        p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        e.setCancelled(true);
                    }
                } else {
                    // The click is cancelled, so the menu keeps its button. A fresh item is added
                    // to the player's inventory instead, one per click, and updateInventory
                    // resends the inventory to the client.
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bDark Oak Door")) {
                        e.setCancelled(true);
                        ItemStack DARK_OAK_DOOR = new ItemStack(ItemCreator.CreateItemwithIDon(431, 0, 1, null));
                        p.getInventory().addItem(DARK_OAK_DOOR);
                        p.updateInventory();
                    }
                }
            } catch (Exception ee) {
                // Errors are reported to the console only when the plugin's debug setting is "on";
                // otherwise they are ignored and the click goes on uncancelled unless an earlier
                // check cancelled it.
                if (Main.plugin.debug.equalsIgnoreCase("on")) {
                    ConsoleCommandSender console = Bukkit.getConsoleSender();
                    console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.Redstone class: rs3.java (Inv Click Event)");
                }
            }

        }


    }

}
