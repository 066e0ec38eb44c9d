/*
 * Builds a three-row chest menu of tools for a player and handles clicks on it. onCommand reloads
 * the shared static scmode list from the custom config, then fills a fresh inventory with either
 * the tool view or a warning view, depending on the cgui.tools or cgui.all permission. onClick
 * picks out that menu by its null holder and title and cancels the click. It then acts on the
 * clicked item's display name and material: the feather runs c-mode, flips the list entry and
 * reopens the menu through cgui-tn; the emerald, bone and redstone blocks go back, open the
 * trashcan or close; the tool names hand out a fresh copy if the player holds that tool's
 * permission.
 */
package me.lanteria.scgui.INV.tools;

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
 * One command executor and click listener for the tools menu. onCommand fills and opens a new
 * inventory, and onClick reacts to clicks on it by matching each item's display name.
 */
public class Normal implements CommandExecutor, Listener {
	/**
	 * Static copy of Main.plugin, taken when the class loads; here it only supplies the plugin
	 * name for the scm config key.
	 */
	static Main pl = Main.plugin;
	
	
	FileConfiguration config = Main.plugin.getConfig();
	/**
	 * Custom config whose string list decides which players show S-C-Mode as active; it is read
	 * again on each command.
	 */
	FileConfiguration scmc = Main.plugin.getCustomConfig();
	
	/**
	 * Static, so every instance shares one list of player names: onCommand replaces its contents
	 * from config, and onClick adds or removes the clicking player.
	 */
	private static List<String> scmode = new ArrayList<>();
	
	/**
	 * Returns false only for a non-player sender, which makes Bukkit print the usage text. A
	 * player always gets true, even when the command name is not cgui-tn and nothing opens, though
	 * the list is still reloaded first.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
	    if (!(cs instanceof Player)) {
	        return false;
	    }
	    Player p = (Player)cs;
	    // A new inventory for each open. onClick recognises it by its null holder and this exact
	    // title, so both must stay as they are.
	    Inventory inv = Bukkit.createInventory(null, 27, "§bC-GUI §7Tools");
	
	    // Clear and reload so the feather shows the stored state. The key is the plugin name plus
	    // "scm", so a plugin named Foo reads "Fooscm".
	    scmode.removeAll(scmode);
	    // After the clear, the list holds exactly the stored entries; a missing key gives an empty
	    // list, so every feather shows as inactive.
	    scmode.addAll(scmc.getStringList(pl.getDescription().getName() + "scm"));
	
	    // Only cgui-tn builds a view here; any other command routed to this executor opens
	    // nothing.
	    if (cmd.getName().equalsIgnoreCase("cgui-tn")) {
	        // Either permission opens the tool view; without both, the else branch builds the
	        // warning view instead.
	        if ((p.hasPermission("cgui.tools")) || (p.hasPermission("cgui.all"))) {
	            p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
	
	            // The display names set here are the keys onClick matches with equalsIgnoreCase,
	            // so a change here must be made there too. The shovel carries four §b codes while
	            // the other tools use §b§b§7§b§b, and each click check uses its own exact form.
	            ItemStack ds = new ItemStack(Material.IRON_SPADE);
	            ItemMeta dsm = ds.getItemMeta();
	            dsm.setDisplayName("§b§b§b§bIron Shovel");
	            ds.setAmount(1);
	            ds.setItemMeta(dsm);
	
	            ItemStack ms = new ItemStack(Material.IRON_PICKAXE);
	            ItemMeta msm = ms.getItemMeta();
	            msm.setDisplayName("§b§b§7§b§bIron Pickaxe");
	            ms.setAmount(1);
	            ms.setItemMeta(msm);
	
	            ItemStack ax = new ItemStack(Material.IRON_AXE);
	            ItemMeta axm = ax.getItemMeta();
	            axm.setDisplayName("§b§b§7§b§bIron Axe");
	            ax.setItemMeta(axm);
	
	            ItemStack fs = new ItemStack(Material.FLINT_AND_STEEL);
	            ItemMeta fsm = fs.getItemMeta();
	            fsm.setDisplayName("§b§b§7§b§bFlint and Steel");
	            fs.setItemMeta(fsm);
	
	            ItemStack ws = new ItemStack(Material.WOOD_SPADE);
	            ItemMeta wsm = ws.getItemMeta();
	            wsm.setDisplayName("§b§b§7§b§bWooden Shovel");
	            ws.setItemMeta(wsm);
	
	            ItemStack wp = new ItemStack(Material.WOOD_PICKAXE);
	            ItemMeta wpm = wp.getItemMeta();
	            wpm.setDisplayName("§b§b§7§b§bWooden Pickaxe");
	            wp.setItemMeta(wpm);
	
	            ItemStack wa = new ItemStack(Material.WOOD_AXE);
	            ItemMeta wam = wa.getItemMeta();
	            wam.setDisplayName("§b§b§7§b§bWooden Axe");
	            wa.setItemMeta(wam);
	
	            ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
	            ItemMeta bbm = bb.getItemMeta();
	            bbm.setDisplayName("§cBack to overview");
	            bb.setItemMeta(bbm);
	
	            // Filler pane named §8; no click branch matches that name, so a click on it is
	            // only cancelled.
	            ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
	            ItemMeta PlatzMeta = Platz.getItemMeta();
	            PlatzMeta.setDisplayName("§8");
	            Platz.setItemMeta(PlatzMeta);
	
	            ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short)15);
	            ItemMeta CloseM = Close.getItemMeta();
	            CloseM.setDisplayName("§cClose");
	            Close.setItemMeta(CloseM);
	
	            ItemStack tk = new ItemStack(Material.BONE);
	            ItemMeta tkm = tk.getItemMeta();
	            tkm.setDisplayName("§cTrashcan");
	            tk.setItemMeta(tkm);
	
	            // The feather gets the "Aktiv" lore and an enchantment, with the level restriction
	            // ignored, only when the player's name is in the list; otherwise it is a plain
	            // feather.
	            ItemStack fl = new ItemStack(Material.FEATHER);
	            ItemMeta fly = fl.getItemMeta();
	            fly.setDisplayName("§b§b§bS-C-Mode");
	            if(scmode.contains(p.getName())){
	            	List<String> fll = new ArrayList<>();
	            	fll.add("§2Aktiv");
	            	fly.setLore(fll);
	            	fly.addEnchant(Enchantment.DURABILITY, 1, true);
	            }
	            fl.setItemMeta(fly);
	            
	            // Layout of the 27 slots: 0 to 6 tools, 7 to 17 filler, 18 back, 19 to 23 filler,
	            // 24 feather, 25 trashcan, 26 close.
	            inv.setItem(0, ds);
	            inv.setItem(1, ms);
	            inv.setItem(2, ax);
	            inv.setItem(3, fs);
	            inv.setItem(4, ws);
	            inv.setItem(5, wp);
	            inv.setItem(6, wa);
	  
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
	            // Without cgui.fly, slot 24 gets filler, so the feather and its toggle cannot be
	            // reached from this view.
	            if(p.hasPermission("cgui.fly")){
	            inv.setItem(24, fl);
	            }else{
	            inv.setItem(24, Platz);
	            }
	            inv.setItem(25, tk);
	            inv.setItem(26, Close);
	  
	          
	            p.openInventory(inv);
	        }
	        else{
	            // Warning branch: a chat message, then a menu that offers only back, close and,
	            // with cgui.fly, the feather.
	            p.sendMessage(Main.nperms + "KEINEBERECHTIGUNG!");
	
	            p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
	
	            ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
	            ItemMeta bbm = bb.getItemMeta();
	            bbm.setDisplayName("§cBack to overview");
	            bb.setItemMeta(bbm);
	
	            // A pane with data value 14 and the warning name; onClick has a branch for that
	            // name that only cancels the click.
	            ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
	            ItemMeta PlatzMeta = Platz.getItemMeta();
	            PlatzMeta.setDisplayName("§4KEINEBERECHTIGUNG!");
	            Platz.setItemMeta(PlatzMeta);
	
	            ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short)15);
	            ItemMeta CloseM = Close.getItemMeta();
	            CloseM.setDisplayName("§cClose");
	            Close.setItemMeta(CloseM);
	
	            ItemStack fl = new ItemStack(Material.FEATHER);
	            ItemMeta fly = fl.getItemMeta();
	            fly.setDisplayName("§b§b§bS-C-Mode");
	            if(scmode.contains(p.getName())){
	            	List<String> fll = new ArrayList<>();
	            	fll.add("§2Aktiv");
	            	fly.setLore(fll);
	            	fly.addEnchant(Enchantment.DURABILITY, 1, true);
	            }
	            fl.setItemMeta(fly);
	  
	            // In this view slots 0 to 17 and 19 to 24 are warning panes, 18 is back and 26 is
	            // close; the feather moves to slot 25, where the tool view puts the trashcan.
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
	  
	            inv.setItem(18, bb);
	            inv.setItem(19, Platz);
	            inv.setItem(20, Platz);
	            inv.setItem(21, Platz);
	            inv.setItem(22, Platz);
	            inv.setItem(23, Platz);
	            inv.setItem(24, Platz);
	            if(p.hasPermission("cgui.fly")){
		            inv.setItem(25, fl);
		            }else{
		            inv.setItem(25, Platz);
		            }
	            inv.setItem(26, Close);
	  
	            p.openInventory(inv);
	        }
	    }
	    // One of the two views has opened, so Bukkit sends no usage text.
	    return true;
	}

	
  
@EventHandler
  public void onClick(InventoryClickEvent e) {
    if (e.getInventory().getHolder() == null && e.getInventory()
      .getTitle().equalsIgnoreCase("§bC-GUI §7Tools"))
      try {
        // The whole view is locked from this point on, whatever is clicked, so no item can be
        // taken out of the menu or moved within it.
        e.setCancelled(true);
        Player p = (Player)e.getWhoClicked();
        
        // Every branch checks the display name first and then the material, so an item with the
        // same name but a different type triggers nothing.
        if (e.getCurrentItem()
            .getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode")) {
          if (e.getCurrentItem()
              .getType()
              .equals(Material.FEATHER)) {
            e.setCancelled(true);
            // The c-mode command runs first. The local list is then toggled to match, and the menu
            // is reopened through cgui-tn.
            p.performCommand("c-mode");
            // Flipped only after c-mode has run, so the next build of the feather sees the new
            // state unless the reload in onCommand replaces it.
            if(scmode.contains(p.getName())){
            	scmode.remove(p.getName());
            }else{
            	scmode.add(p.getName());
            }
            // Closed before cgui-tn runs, so the rebuilt menu with the updated feather opens as a
            // new inventory.
            p.closeInventory();
            p.performCommand("cgui-tn");
          }
          
        }
        
        if (e.getCurrentItem()
            .getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview")) {
          if (e.getCurrentItem()
              .getType()
              .equals(Material.EMERALD_BLOCK)) {
            e.setCancelled(true);
            p.closeInventory();
           
            // Closing first hands control to the cgui command, which is expected to open the
            // overview.
            p.performCommand("cgui");
          }
          
        }
        if (e.getCurrentItem()
          .getItemMeta().getDisplayName().equalsIgnoreCase("§cTrashcan")) {
          if (e.getCurrentItem()
            .getType()
            .equals(Material.BONE)) {
          e.setCancelled(true);
          p.closeInventory();
          // Same pattern for the trashcan: close, then let cgui-tk open its own inventory.
          p.performCommand("cgui-tk");
        
        }
        }
        // The warning pane does nothing beyond the cancel that has already been applied.
        if (e.getCurrentItem()
          .getItemMeta().getDisplayName().equalsIgnoreCase("§4KEINEBERECHTIGUNG!")) {
          if (e.getCurrentItem()
            .getType()
            .equals(Material.STAINED_GLASS_PANE)) {
          e.setCancelled(true);
        }
        }
        if (e.getCurrentItem()
          .getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")) {
          if (e.getCurrentItem()
            .getType()
            .equals(Material.REDSTONE_BLOCK)) {
          e.setCancelled(true);
          // Closing leaves the click cancelled, so the redstone block stays in the menu for the
          // next open.
          p.closeInventory();
        }
        }
        // Each tool is guarded by its own permission, cgui.tools.all or cgui.all. The refusal is sent
        // only for a click on that tool.
        if ((!p.hasPermission("cgui.tools.ishovel")) && (!p.hasPermission("cgui.tools.all")) && (!p.hasPermission("cgui.all")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bIron Shovel"))
        {
          p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
        }
        else
        {
        	// Reached when the player has a permission, or has clicked some other item. A single
        	// new item is added; addItem hands back any overflow, and that is ignored, so with a
        	// full inventory the player gets nothing.
        	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bIron Shovel")) {
              e.setCancelled(true);
              ItemStack IRON_SPADE = new ItemStack(Material.IRON_SPADE, 1);
              p.getInventory().addItem(IRON_SPADE);
              // Resyncs the client, which might otherwise show the cancelled click or miss the new
              // item.
              p.updateInventory();
          }
            
        }
        
        // Same guard for the iron pickaxe through cgui.tools.ipickaxe. For example, a player
        // holding only cgui.tools.wp who clicks here meets all four conditions and gets the
        // message, not the item.
        if ((!p.hasPermission("cgui.tools.ipickaxe")) && (!p.hasPermission("cgui.tools.all")) && (!p.hasPermission("cgui.all")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bIron Pickaxe"))
        {
          p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
        }
        else
        {
        	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bIron Pickaxe")) {
              e.setCancelled(true);
              ItemStack IRON_PICKAXE = new ItemStack(Material.IRON_PICKAXE, 1);
              p.getInventory().addItem(IRON_PICKAXE);
              p.updateInventory();
          }
            
        }
        
        // Iron axe guard, node cgui.tools.iaxe, with the same two fallbacks cgui.tools.all and
        // cgui.all.
        if ((!p.hasPermission("cgui.tools.iaxe")) && (!p.hasPermission("cgui.tools.all")) && (!p.hasPermission("cgui.all")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bIron Axe"))
        {
          p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
        }
        else
        {
        	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bIron Axe")) {
              e.setCancelled(true);
              ItemStack IRON_AXE = new ItemStack(Material.IRON_AXE, 1);
              p.getInventory().addItem(IRON_AXE);
              p.updateInventory();
          }
            
        }
        
        // Flint and steel guard, node cgui.tools.fas.
        if ((!p.hasPermission("cgui.tools.fas")) && (!p.hasPermission("cgui.tools.all")) && (!p.hasPermission("cgui.all")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bFlint and Steel"))
        {
          p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
        }
        else
        {
        	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bFlint and Steel")) {
              e.setCancelled(true);
              ItemStack FLINT_AND_STEEL = new ItemStack(Material.FLINT_AND_STEEL, 1);
              p.getInventory().addItem(FLINT_AND_STEEL);
              p.updateInventory();
          }
            
        }
        
        // Wooden shovel guard, node cgui.tools.ws.
        if ((!p.hasPermission("cgui.tools.ws")) && (!p.hasPermission("cgui.tools.all")) && (!p.hasPermission("cgui.all")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Shovel"))
        {
          p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
        }
        else
        {
        	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Shovel")) {
              e.setCancelled(true);
              ItemStack WOOD_SPADE = new ItemStack(Material.WOOD_SPADE, 1);
              p.getInventory().addItem(WOOD_SPADE);
              p.updateInventory();
          }
            
        }
        

        // Wooden pickaxe guard, node cgui.tools.wp.
        if ((!p.hasPermission("cgui.tools.wp")) && (!p.hasPermission("cgui.tools.all")) && (!p.hasPermission("cgui.all")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Pickaxe"))
        {
          p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
        }
        else
        {
        	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Pickaxe")) {
              e.setCancelled(true);
              ItemStack WOOD_PICKAXE = new ItemStack(Material.WOOD_PICKAXE, 1);
              p.getInventory().addItem(WOOD_PICKAXE);
              p.updateInventory();
          }
            
        }
        
        // Wooden axe guard, node cgui.tools.wa; it is the last check, and a click matching none of
        // them ends here with only the cancel applied.
        if ((!p.hasPermission("cgui.tools.wa")) && (!p.hasPermission("cgui.tools.all")) && (!p.hasPermission("cgui.all")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Axe"))
        {
          p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
        }
        else
        {
        	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Axe")) {
              e.setCancelled(true);
              ItemStack WOOD_AXE = new ItemStack(Material.WOOD_AXE, 1);
              p.getInventory().addItem(WOOD_AXE);
              p.updateInventory();
          }
            
        }
        
      }catch (Exception ee) {
          // Logged only when the plugin's debug string equals "on", in any case; otherwise the
          // exception is dropped and the click simply stays cancelled.
          if (Main.plugin.debug.equalsIgnoreCase("on"))
          {
            ConsoleCommandSender console = Bukkit.getConsoleSender();
            console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.tools class: Normal.java (Inv Click Event)");
          }
      }
      
  }
}
