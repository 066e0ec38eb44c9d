/*
 * Builds and serves the first page of a 54-slot chest menu of building blocks. onCommand checks
 * the sender and the world, creates one named stack per block plus a bottom row of navigation
 * items, and opens the page. onClick handles clicks in any inventory whose title equals the same
 * header. The two methods are joined only by strings: onClick recognises each item by its display
 * name, and for some items also by material or stack amount, so every name set in onCommand must
 * equal the one onClick compares against. Both methods read config fields that are loaded once
 * when the object is created; each has '&' turned into '§' in place on first use, while '%player%'
 * is filled in only on the copy that is shown. A permitted block click cancels the click and adds
 * a fresh stack of one to the clicker's inventory, a refused one cancels and sends a message, and
 * navigation items close the page and run another command.
 */
package me.lanteria.scgui.INV.bloecke;

import java.util.ArrayList;
import java.util.List;

import me.lanteria.scgui.APIS.ItemCreator;
import me.lanteria.scgui.APIS.ItemCreatorV3;
import me.lanteria.scgui.APIS.Permission;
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
 * One instance acts as both the command executor for the page and the listener for its clicks, so
 * both methods share the fields below. A field that one method rewrites in place, such as a name
 * after '&' becomes '§', is what the other method reads next. The fields are filled from the
 * plugin config in the instance initializer, so a config change reaches this class only through a
 * new instance.
 */
public class bl1 implements CommandExecutor, Listener {

    /**
     * Read once while the object is built, so every String field below is a snapshot of the
     * configuration at that moment. A key with no value and no default leaves its field null, and
     * the first method call on that field then throws a NullPointerException.
     */
    FileConfiguration config = Main.plugin.getConfig();
    /**
     * Page header, with optional '&' colour codes and an optional '%player%' placeholder.
     * onCommand uses it as the inventory title and onClick uses the same text to recognise that
     * inventory, so both methods must turn it into the same string.
     */
    String buildingblocks = config.getString(".Messages.cgui.buildingblocks.header1");
    /**
     * Switch between configured and built-in texts. Only a value equal to "on", ignoring case,
     * selects the config strings for names and messages; any other value selects the literal
     * fallbacks in the code. The switch is read again at each use, so both methods must see the
     * same value to build and match identical names.
     */
    String altmessage = config.getString(".Messages.using");
    /**
     * Read only in the catch at the end of onClick. "on" in any letter case prints a console line
     * about the swallowed exception, and any other value keeps it silent.
     */
    String debug = config.getString(".Debug");


    //Buildingblocks
    String stone = config.getString(".Messages.cgui.buildingblocks.stone");
    /**
     * Each of these fields holds the configured display name of one block. With altmessage on, it
     * is both the name written on the page stack and the exact key that onClick compares the
     * clicked stack's name against. Two blocks given the same text here could therefore trigger
     * each other's name-only checks.
     */
    String granite = config.getString(".Messages.cgui.buildingblocks.granite");
    String Polishedgranite = config.getString(".Messages.cgui.buildingblocks.Polishedgranite");
    String Diorite = config.getString(".Messages.cgui.buildingblocks.Diorite");
    String Polisheddiorite = config.getString(".Messages.cgui.buildingblocks.Polisheddiorite");
    String Andesite = config.getString(".Messages.cgui.buildingblocks.Andesite");
    String Polishedandesite = config.getString(".Messages.cgui.buildingblocks.Polishedandesite");
    String Grass = config.getString(".Messages.cgui.buildingblocks.Grass");
    String Dirt = config.getString(".Messages.cgui.buildingblocks.Dirt");
    String CoarseDirt = config.getString(".Messages.cgui.buildingblocks.CoarseDirt");
    String Podzol = config.getString(".Messages.cgui.buildingblocks.Podzol");
    String Cobblestone = config.getString(".Messages.cgui.buildingblocks.Cobblestone");
    /**
     * The field names and config keys differ from here on: WOODp reads the OakPlanks key, and the
     * next five fields read the other plank keys. Go by the key, not the field name, when editing
     * texts.
     */
    String WOODp = config.getString(".Messages.cgui.buildingblocks.OakPlanks");
    String SPRUCEWOODp = config.getString(".Messages.cgui.buildingblocks.SprucePlanks");
    String BIRCHWOODp = config.getString(".Messages.cgui.buildingblocks.BirchPlanks");
    String JUNGLEWOODp = config.getString(".Messages.cgui.buildingblocks.JunglePlanks");
    String ACACIAp = config.getString(".Messages.cgui.buildingblocks.AcaciaPlanks");
    String DARKOAKp = config.getString(".Messages.cgui.buildingblocks.DarkOakPlanks");
    String BEDROCK = config.getString(".Messages.cgui.buildingblocks.bedrock");
    String SAND= config.getString(".Messages.cgui.buildingblocks.sand");
    String RSAND = config.getString(".Messages.cgui.buildingblocks.redsand");
    String GRAVEL = config.getString(".Messages.cgui.buildingblocks.gravel");
    String GORE = config.getString(".Messages.cgui.buildingblocks.goldore");
    String IORE = config.getString(".Messages.cgui.buildingblocks.ironore");
    String CORE = config.getString(".Messages.cgui.buildingblocks.coalore");
    /**
     * OAK to JUNGLE hold the names of the four log kinds, not plank names; the plank names are
     * WOODp to DARKOAKp above.
     */
    String OAK = config.getString(".Messages.cgui.buildingblocks.oakwood");
    String SPRUCE = config.getString(".Messages.cgui.buildingblocks.sprucewood");
    String BIRCH = config.getString(".Messages.cgui.buildingblocks.birchwood");
    String JUNGLE = config.getString(".Messages.cgui.buildingblocks.junglewood");
    String SPONGE = config.getString(".Messages.cgui.buildingblocks.sponge");
    String WSPONGE = config.getString(".Messages.cgui.buildingblocks.wetsponge");
    String GLASS = config.getString(".Messages.cgui.buildingblocks.glass");
    String LAPISORE = config.getString(".Messages.cgui.buildingblocks.lapisore");
    String SANDSTONE = config.getString(".Messages.cgui.buildingblocks.sandstone");
    String LAPISBLOCK = config.getString(".Messages.cgui.buildingblocks.lapisblock");
    String CHSANDSTONE = config.getString(".Messages.cgui.buildingblocks.chiseledsandstone");
    String SMSANDSTONE = config.getString(".Messages.cgui.buildingblocks.smoothsandstone");
    String WOOL = config.getString(".Messages.cgui.buildingblocks.wool");
    String OWOOL = config.getString(".Messages.cgui.buildingblocks.orangewool");
    String MWOOL = config.getString(".Messages.cgui.buildingblocks.magentawool");
    String LBWOOL = config.getString(".Messages.cgui.buildingblocks.lightbluewool");
    String YWOOL = config.getString(".Messages.cgui.buildingblocks.yellowwool");
    String LWOOL = config.getString(".Messages.cgui.buildingblocks.limewool");
    String PWOOL = config.getString(".Messages.cgui.buildingblocks.pinkwool");
    String GWOOL = config.getString(".Messages.cgui.buildingblocks.graywool");

    /**
     * Refusal text sent after Main.nperms when a player lacks permission for a block. The '&'
     * conversion is stored back into this field, while '%player%' is replaced only in the sent
     * copy, so the placeholder is still there for the next player.
     */
    String NoPermsforitem = config.getString(".Messages.NoPermsforitem");

    /**
     * Name of the bone that leads to the trash command. '%player%' is filled with the account name
     * from getName on both the page side and the click side, so the two strings agree for the same
     * player.
     */
    String trashcan = config.getString(".Messages.cgui.Trashcan.header");
    /**
     * Name of the glowstone that marks the current page. Unlike the trash name, its '%player%' is
     * filled from getDisplayName, and both methods do it that way.
     */
    String YouAreHere = config.getString(".Messages.YouAreHere");

    /**
     * Name of the one world where the command runs while forceworld is on. It is compared
     * case-sensitively with equals against the player's world name.
     */
    String world = config.getString(".Config.World.worldname");
    /**
     * Only "on", ignoring case, turns the world restriction on; any other value lets the command
     * run in every world.
     */
    String forceworld = config.getString(".Config.World.onlyoneworld");
    /**
     * Refusal text for the wrong world, with '&' codes and a '%player%' placeholder filled from
     * the player's account name.
     */
    String WrongWorld = config.getString(".Config.World.WrongWorld");
    FileConfiguration scmc = Main.plugin.getCustomConfig();
    static Main pl = Main.plugin;



    /**
     * This builds the page for the sender and opens it. The refusal in the wrong world and a
     * non-player sender return false; the opened page returns true.
     */
    @SuppressWarnings("static-access")
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        // Only a player gets the page; any other sender, such as the console, gets false and with
        // it the usage text. onClick casts getWhoClicked without a check.
        if (!(cs instanceof Player)) {
            return false;
        }
        // The cast cannot fail here, because the instanceof test above has already returned for
        // every other sender type.
        Player p = (Player) cs;

        // The world test runs before the command name is checked, so a player in another world is
        // refused even for a command name this method would otherwise ignore. Example: world is
        // "lobby", the player stands in "world_nether" and forceworld is "ON". The names differ
        // and equalsIgnoreCase accepts "ON", so the player gets the refusal and false.
        if(!p.getWorld().getName().equals(world)) {
            // When forceworld is anything but "on", this block falls through and the page is built
            // in any world.
            if(forceworld.equalsIgnoreCase("on")) {
                if(altmessage.equalsIgnoreCase("on")) {
                    // The converted text is stored back into the field. Converting again on a
                    // later refusal changes nothing, since '§' contains no '&'.
                    WrongWorld = WrongWorld.replace("&", "§");
                    // '%player%' is filled only in the message copy, so the field keeps its
                    // placeholder for the next refused player.
                    p.sendMessage(Main.prefix + WrongWorld.replace("%player%", p.getName()));
                    return false;
                }else {
                    // Built-in German refusal, meaning "This command is switched off in this
                    // world!", used when altmessage is not on.
                    p.sendMessage(Main.nperms + "§7Dieser §bBefehl §7ist in §bdieser §7Welt §cabgeschaltet!");
                    return false;
                }

            }
        }

        // Only the command named "cgui-bl", in any letter case, builds the page. Any other command
        // routed to this executor skips the block and still returns true, so no usage text is
        // shown for it.
        if(cmd.getName().equalsIgnoreCase("cgui-bl")) {
            // Plays the teleport sound at the player's location, with volume 1 and pitch 10,
            // before the page is built and opened.
            p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);


            // Each block stack follows the same steps: create the stack, take its meta, set the
            // name, and write the meta back with setItemMeta. Bukkit's getItemMeta hands out a
            // copy, so without the last step the name would not reach the stack. With altmessage
            // on, the name is the configured text with '&' turned into '§', so "&bStone" becomes
            // "§bStone". Otherwise it is the literal in the else branch, and onClick compares
            // against that same literal.
            ItemStack st = new ItemStack(Material.STONE);
            ItemMeta stm = st.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                stone = stone.replace("&", "§");
                stm.setDisplayName(stone);
            }else {
                stm.setDisplayName("§bStone");
            }
            st.setItemMeta(stm);

            // The helper's result is copied into a new ItemStack, and its display name is then set
            // again below. The name that ends up on the stack is the one given to setDisplayName,
            // not the one passed to the helper.
            ItemStack gr = new ItemStack(ItemCreator.CreateItemwithID(1, 1, 1, granite, null));
            ItemMeta grm = gr.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                granite = granite.replace("&", "§");
                grm.setDisplayName(granite);
            }else {
                grm.setDisplayName("§bGranite");
            }
            gr.setItemMeta(grm);

            // Polished granite comes from the same helper with 2 as its second argument. onClick
            // grants it again through that helper with the same numbers 1, 2, 1.
            ItemStack pgr = new ItemStack(ItemCreator.CreateItemwithID(1, 2, 1, Polishedgranite, null));
            ItemMeta pgrm = pgr.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Polishedgranite = Polishedgranite.replace("&", "§");
                pgrm.setDisplayName(Polishedgranite);
            }else {
                pgrm.setDisplayName("§bPolished Granite");
            }
            pgr.setItemMeta(pgrm);

            ItemStack Dior = new ItemStack(ItemCreator.CreateItemwithID(
                    1, 3, 1, Diorite, null
            ));
            ItemMeta Diorm = Dior.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Diorite = Diorite.replace("&", "§");
                Diorm.setDisplayName(Diorite);
            }else {
                Diorm.setDisplayName("§bDiorite");
            }
            Dior.setItemMeta(Diorm);

            // Polished diorite is built from Material.STONE through the material-based helper,
            // while the stack that onClick grants comes from CreateItemwithIDon(1, 4, 1, null).
            // Only the display name set below ties this page stack to its check.
            ItemStack pDior = new ItemStack(ItemCreator.CreateItemwithMaterial(
                    Material.STONE, 4, 1, Polisheddiorite, null
            ));
            ItemMeta pDiorm = pDior.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Polisheddiorite = Polisheddiorite.replace("&", "§");
                pDiorm.setDisplayName(Polisheddiorite);
            }else {
                // The fallback is padded with repeated "§b" codes. Repeats of the same colour and
                // trailing codes add no visible text, yet they are part of the string. onClick
                // compares against this exact padded literal with equalsIgnoreCase, so the padding
                // must change in both places together.
                pDiorm.setDisplayName("§b§b§b§b§bPolished Diorite§b§b§b§b§b");
            }
            pDior.setItemMeta(pDiorm);

            ItemStack ande = new ItemStack(ItemCreator.CreateItemwithMaterial(
                    Material.STONE, 5, 1, Andesite, null
            ));
            ItemMeta anderm = ande.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Andesite = Andesite.replace("&", "§");
                anderm.setDisplayName(Andesite);
            }else {
                anderm.setDisplayName("§b§b§b§b§bAndesite§b§b§b§b§b");
            }
            ande.setItemMeta(anderm);

            ItemStack pande = new ItemStack(ItemCreator.CreateItemwithMaterial(
                    Material.STONE, 6, 1, Polishedandesite, null
            ));
            ItemMeta panderm = pande.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Polishedandesite = Polishedandesite.replace("&", "§");
                panderm.setDisplayName(Polishedandesite);
            }else {
                panderm.setDisplayName("§b§b§b§b§bPolished Andesite§b§b§b§b§b");
            }
            pande.setItemMeta(panderm);

            // onClick tests the material as well as the name for grass, so this stack must stay
            // Material.GRASS for its click to count.
            ItemStack grass = new ItemStack(Material.GRASS);
            ItemMeta grassm = grass.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Grass = Grass.replace("&", "§");
                grassm.setDisplayName(Grass);
            }else {
                grassm.setDisplayName("§b§b§b§b§bGrass Block§b§b§b§b§b");
            }
            grass.setItemMeta(grassm);

            // In onClick, dirt, coarse dirt and podzol are all tested as DIRT stacks, so only
            // their display names tell the three apart. Giving two of them the same name would
            // make one click match both checks.
            ItemStack dirt = new ItemStack(Material.DIRT);
            ItemMeta dirtm = dirt.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Dirt = Dirt.replace("&", "§");
                dirtm.setDisplayName(Dirt);
            }else {
                dirtm.setDisplayName("§b§b§b§b§bDirt§b§b§b§b§b");
            }
            dirt.setItemMeta(dirtm);

            // This three-argument helper takes no name; the display name comes only from
            // setDisplayName below. onClick grants coarse dirt through the same call with 3, 1, 1,
            // null.
            ItemStack cdirt = new ItemStack(ItemCreator.CreateItemwithIDon(
                    3, 1, 1, null
            ));
            ItemMeta cdirtm = cdirt.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                CoarseDirt = CoarseDirt.replace("&", "§");
                cdirtm.setDisplayName(CoarseDirt);
            }else {
                cdirtm.setDisplayName("§b§b§b§b§bCoarse Dirt§b§b§b§b§b");
            }
            cdirt.setItemMeta(cdirtm);

            // Podzol uses the same helper with 2 as its second argument, one above coarse dirt,
            // and onClick repeats this call for the granted stack.
            ItemStack Podzoll = new ItemStack(ItemCreator.CreateItemwithIDon(3, 2, 1, null));
            ItemMeta Podzolm = Podzoll.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Podzol = Podzol.replace("&", "§");
                Podzolm.setDisplayName(Podzol);
            }else {
                Podzolm.setDisplayName("§b§b§b§b§bPodzol§b§b§b§b§b");
            }
            Podzoll.setItemMeta(Podzolm);

            ItemStack cobble = new ItemStack(Material.COBBLESTONE);
            ItemMeta cobblem = cobble.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                Cobblestone = Cobblestone.replace("&", "§");
                cobblem.setDisplayName(Cobblestone);
            }else {
                cobblem.setDisplayName("§b§b§b§b§bCobblestone§b§b§b§b§b");
            }
            cobble.setItemMeta(cobblem);

            // Oak planks are plain Material.WOOD. The other five plank kinds come from
            // CreateItemwithIDon with first argument 5 and second arguments 1 to 5, the same calls
            // onClick uses to grant them.
            ItemStack oakplanks = new ItemStack(Material.WOOD);
            ItemMeta oakplanksm = oakplanks.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                WOODp = WOODp.replace("&", "§");
                oakplanksm.setDisplayName(WOODp);
            }else {
                oakplanksm.setDisplayName("§b§b§b§b§bOak Planks§b§b§b§b§b");
            }
            oakplanks.setItemMeta(oakplanksm);

            ItemStack spruceplanks = new ItemStack(ItemCreator.CreateItemwithIDon(5, 1, 1, null));
            ItemMeta spruceplanksm = spruceplanks.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                SPRUCEWOODp = SPRUCEWOODp.replace("&", "§");
                spruceplanksm.setDisplayName(SPRUCEWOODp);
            }else {
                spruceplanksm.setDisplayName("§b§b§b§b§bSpruce Wood Planks§b§b§b§b§b");
            }
            spruceplanks.setItemMeta(spruceplanksm);

            ItemStack birchplanks = new ItemStack(ItemCreator.CreateItemwithIDon(5, 2, 1, null));
            ItemMeta birchplanksm = birchplanks.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                BIRCHWOODp = BIRCHWOODp.replace("&", "§");
                birchplanksm.setDisplayName(BIRCHWOODp);
            }else {
                // This fallback has four leading and two trailing "§b" codes, unlike the
                // five-and-five padding above. onClick compares against this same literal, so both
                // copies must stay equal character for character, apart from letter case.
                birchplanksm.setDisplayName("§b§b§b§bBirch Wood Planks§b§b");
            }
            birchplanks.setItemMeta(birchplanksm);

            ItemStack jungleplanks = new ItemStack(ItemCreator.CreateItemwithIDon(5, 3, 1, null));
            ItemMeta jungleplanksm = jungleplanks.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                JUNGLEWOODp = JUNGLEWOODp.replace("&", "§");
                jungleplanksm.setDisplayName(JUNGLEWOODp);
            }else {
                // From jungle planks onward, the fallbacks carry a single "§b" and no padding.
                jungleplanksm.setDisplayName("§bJungle Wood Planks");
            }
            jungleplanks.setItemMeta(jungleplanksm);

            ItemStack Acaciaplanks = new ItemStack(ItemCreator.CreateItemwithIDon(5, 4, 1, null));
            ItemMeta Acaciaplanksm = Acaciaplanks.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                ACACIAp = ACACIAp.replace("&", "§");
                Acaciaplanksm.setDisplayName(ACACIAp);
            }else {
                Acaciaplanksm.setDisplayName("§bAcacia Wood Planks");
            }
            Acaciaplanks.setItemMeta(Acaciaplanksm);

            ItemStack darkplanks = new ItemStack(ItemCreator.CreateItemwithIDon(5, 5, 1, null));
            ItemMeta darkplanksm = spruceplanks.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                DARKOAKp = DARKOAKp.replace("&", "§");
                darkplanksm.setDisplayName(DARKOAKp);
            }else {
                darkplanksm.setDisplayName("§bDark Oak Wood Planks");
            }
            darkplanks.setItemMeta(darkplanksm);

            // From bedrock to glass, the onClick checks compare display names only, with no
            // material test, so the name alone decides which block is granted.
            ItemStack Bedrock = new ItemStack(Material.BEDROCK);
            ItemMeta Bedrockm = Bedrock.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                BEDROCK = BEDROCK.replace("&", "§");
                Bedrockm.setDisplayName(BEDROCK);
            }else {
                Bedrockm.setDisplayName("§bBedrock");
            }
            Bedrock.setItemMeta(Bedrockm);

            ItemStack sand = new ItemStack(Material.SAND);
            ItemMeta sandm = sand.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                SAND = SAND.replace("&", "§");
                sandm.setDisplayName(SAND);
            }else {
                sandm.setDisplayName("§bSand");
            }
            sand.setItemMeta(sandm);

            // Red sand comes from the helper with 12, 1, 1, and onClick makes the same call when
            // the name matches.
            ItemStack rsand = new ItemStack(ItemCreator.CreateItemwithIDon(12, 1, 1, null));
            ItemMeta rsandm = rsand.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                RSAND = RSAND.replace("&", "§");
                rsandm.setDisplayName(RSAND);
            }else {
                rsandm.setDisplayName("§bRed Sand");
            }
            rsand.setItemMeta(rsandm);

            ItemStack gravel = new ItemStack(Material.GRAVEL);
            ItemMeta gravelm = gravel.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                GRAVEL = GRAVEL.replace("&", "§");
                gravelm.setDisplayName(GRAVEL);
            }else {
                gravelm.setDisplayName("§bGravel");
            }
            gravel.setItemMeta(gravelm);

            ItemStack goldore = new ItemStack(Material.GOLD_ORE);
            ItemMeta goldorem = goldore.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                GORE = GORE.replace("&", "§");
                goldorem.setDisplayName(GORE);
            }else {
                goldorem.setDisplayName("§bGold Ore");
            }
            goldore.setItemMeta(goldorem);

            ItemStack ironore = new ItemStack(Material.IRON_ORE);
            ItemMeta ironorem = ironore.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                IORE = IORE.replace("&", "§");
                ironorem.setDisplayName(IORE);
            }else {
                ironorem.setDisplayName("§bIron Ore");
            }
            ironore.setItemMeta(ironorem);

            ItemStack coalore = new ItemStack(Material.COAL_ORE);
            ItemMeta coalrem = coalore.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                CORE = CORE.replace("&", "§");
                coalrem.setDisplayName(CORE);
            }else {
                coalrem.setDisplayName("§bCoal Ore");
            }
            coalore.setItemMeta(coalrem);

            // All four logs are Material.LOG and are told apart by data value: oak keeps the
            // default 0, spruce uses 1, birch 2 and jungle 3. The stacks granted in onClick use
            // the same values.
            ItemStack oak = new ItemStack(Material.LOG);
            ItemMeta oakm = oak.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                OAK = OAK.replace("&", "§");
                oakm.setDisplayName(OAK);
            }else {
                oakm.setDisplayName("§bOak Wood");
            }
            oak.setItemMeta(oakm);

            ItemStack spruce = new ItemStack(Material.LOG, 1, (short)1);
            ItemMeta sprucem = spruce.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                SPRUCE = SPRUCE.replace("&", "§");
                sprucem.setDisplayName(SPRUCE);
            }else {
                sprucem.setDisplayName("§bSpruce Wood");
            }
            spruce.setItemMeta(sprucem);

            ItemStack birch = new ItemStack(Material.LOG, 1, (short)2);
            ItemMeta birchm = birch.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                BIRCH = BIRCH.replace("&", "§");
                birchm.setDisplayName(BIRCH);
            }else {
                birchm.setDisplayName("§bBirch Wood");
            }
            birch.setItemMeta(birchm);

            ItemStack jungle = new ItemStack(Material.LOG, 1, (short)3);
            ItemMeta junglem = jungle.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                JUNGLE = JUNGLE.replace("&", "§");
                junglem.setDisplayName(JUNGLE);
            }else {
                junglem.setDisplayName("§bJungle Wood");
            }
            jungle.setItemMeta(junglem);

            ItemStack sponge = new ItemStack(Material.SPONGE);
            ItemMeta spongem = sponge.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                SPONGE = SPONGE.replace("&", "§");
                spongem.setDisplayName(SPONGE);
            }else {
                spongem.setDisplayName("§bSponge");
            }
            sponge.setItemMeta(spongem);

            // Wet sponge is SPONGE with data value 1; the plain sponge above keeps data 0.
            ItemStack wsponge = new ItemStack(Material.SPONGE, 1, (short)1);
            ItemMeta wspongem = wsponge.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                WSPONGE = WSPONGE.replace("&", "§");
                wspongem.setDisplayName(WSPONGE);
            }else {
                wspongem.setDisplayName("§bWet Sponge");
            }
            wsponge.setItemMeta(wspongem);

            ItemStack glass = new ItemStack(Material.GLASS);
            ItemMeta glassm = glass.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                GLASS = GLASS.replace("&", "§");
                glassm.setDisplayName(GLASS);
            }else {
                glassm.setDisplayName("§bGlass");
            }
            glass.setItemMeta(glassm);

            // The newer helper builds the whole named stack in one call, from the material, the
            // altmessage switch, the configured name and the fallback name, in place of the
            // four-step pattern above. onClick's Permission.hasPermissionToClick call for the same
            // block receives the same configured and fallback names.
            ItemStack LapisOre = ItemCreatorV3.createItem(Material.LAPIS_ORE, altmessage, LAPISORE, "§bLapis Lazuli Ore");
            ItemStack SandStone = ItemCreatorV3.createItem(Material.SANDSTONE, altmessage, SANDSTONE, "§bSandstone");
            ItemStack LapisBlock = ItemCreatorV3.createItem(Material.LAPIS_BLOCK, altmessage, LAPISBLOCK, "§bLapis Lazuli Block");


            // This overload also takes a data value and a stack count. Chiseled sandstone is
            // SANDSTONE with data 1 and smooth sandstone uses data 2, each with count 1, and the
            // matching click calls pass the same material, data and count.
            ItemStack ChSandStone = ItemCreatorV3.createItem(Material.SANDSTONE, (short)1, 1, altmessage, CHSANDSTONE, "§bChiseled Sandstone");
            ItemStack SmSandStone = ItemCreatorV3.createItem(Material.SANDSTONE, (short)2, 1, altmessage, SMSANDSTONE, "§bSmooth Sandstone");
            // The eight wool stacks use data values 0 to 7 in order, from white through gray.
            // onClick checks each one with the same data value and its own permission node,
            // cgui.bl.wool to cgui.bl.gwool.
            ItemStack Wool = ItemCreatorV3.createItem(Material.WOOL, (short)0, 1, altmessage, WOOL, "§bWool");
            ItemStack oWool = ItemCreatorV3.createItem(Material.WOOL, (short)1, 1, altmessage, OWOOL, "§bOrange Wool");
            ItemStack mWool = ItemCreatorV3.createItem(Material.WOOL, (short)2, 1, altmessage, MWOOL, "§bMagenta Wool");
            ItemStack lbWool = ItemCreatorV3.createItem(Material.WOOL, (short)3, 1, altmessage, LBWOOL, "§bLight Blue Wool");
            ItemStack yWool = ItemCreatorV3.createItem(Material.WOOL, (short)4, 1, altmessage, YWOOL, "§bYellow Wool");
            ItemStack lWool = ItemCreatorV3.createItem(Material.WOOL, (short)5, 1, altmessage, LWOOL, "§bLime Wool");
            ItemStack pWool = ItemCreatorV3.createItem(Material.WOOL, (short)6, 1, altmessage, PWOOL, "§bPink Wool");
            ItemStack gWool = ItemCreatorV3.createItem(Material.WOOL, (short)7, 1, altmessage, GWOOL, "§bGray Wool");



            // This glowstone marks the current page in the bottom row. onClick cancels clicks on
            // it only when name, material and an amount of exactly 1 all match, and the explicit
            // setAmount(1) below keeps that last test true.
            ItemStack yh = new ItemStack(Material.GLOWSTONE);
            ItemMeta yhm = yh.getItemMeta();

            if(altmessage.equalsIgnoreCase("on")) {
                YouAreHere = YouAreHere.replace("&", "§");
                // '%player%' is filled from getDisplayName, and onClick fills it the same way
                // before comparing. Example: "&aHere, %player%" for a player shown as player1
                // becomes "§aHere, player1" on the stack.
                yhm.setDisplayName(YouAreHere.replace("%player%", p.getDisplayName()));
            }else {
                // Fallback meaning "You are here!", which onClick matches literally.
                yhm.setDisplayName("§aDu bist Hier!");
            }
            yh.setAmount(1);
            yh.setItemMeta(yhm);
            // The back item has a fixed name with no config variant. onClick matches that exact
            // text together with Material.EMERALD_BLOCK and then runs "cgui".
            ItemStack bb = new ItemStack(Material.EMERALD_BLOCK, 1);
            ItemMeta bbm = bb.getItemMeta();
            bbm.setDisplayName("§cBack-to-overview");
            bb.setItemMeta(bbm);



            // The page lamps carry their target in the stack amount: 2 for page two, 3 and 4 for
            // the pages after it. Both name arguments are the same text, so the name does not
            // depend on altmessage. onClick requires name, lamp material and amount to match
            // before it runs "cgui-bl2", "cgui-bl3" or "cgui-bl4".
            ItemStack Site2 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short)0, 2, altmessage, "§b>", "§b>");


            ItemStack Site3 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short)0, 3, altmessage, "§b>>", "§b>>");


            // Site3 and Site4 share the name "§b>>", so only the amounts 3 and 4 tell them apart
            // in onClick. Changing either count changes which page command its click runs.
            ItemStack Site4 = ItemCreatorV3.createItem(Material.REDSTONE_LAMP_OFF, (short)0, 4, altmessage, "§b>>", "§b>>");

            // Black stained glass, data 15, fills unused bottom slots. Its name "§8" is a colour
            // code with no text after it, so it shows no visible name, and onClick cancels clicks
            // on panes with this exact name.
            ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
            ItemMeta PlatzMeta = Platz.getItemMeta();
            PlatzMeta.setDisplayName("§8");
            Platz.setItemMeta(PlatzMeta);
            // In onClick, the close item needs both the name "§cClose" and REDSTONE_BLOCK; the
            // click is then cancelled and the view closed, with no command run.
            ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1);
            ItemMeta CloseM = Close.getItemMeta();
            CloseM.setDisplayName("§cClose");
            Close.setItemMeta(CloseM);

            // The bone leads to the trash page. onClick rebuilds its expected name the same way,
            // with '%player%' from getName, and runs "cgui-tk" when both the name and BONE match.
            ItemStack tk = new ItemStack(Material.BONE);
            ItemMeta tkm = tk.getItemMeta();
            if(altmessage.equalsIgnoreCase("on")) {
                trashcan = trashcan.replace("&", "§");
                tkm.setDisplayName(trashcan.replace("%player%", p.getName()));
            }else {
                // Fallback meaning "trash can".
                tkm.setDisplayName("§cMülleimer");
            }

            tk.setItemMeta(tkm);

            // The feather's name is fixed and carries three "§b" codes, and onClick matches that
            // exact text together with Material.FEATHER. Its lore and enchantment are added only
            // while Main.scmode contains the player's name, so the feather reflects that state
            // each time the page is built.
            ItemStack fl = new ItemStack(Material.FEATHER);
            ItemMeta fly = fl.getItemMeta();
            fly.setDisplayName("§b§b§bS-C-Mode");
            if(Main.scmode.contains(p.getName())) {
                List<String>fll = new ArrayList<String>();
                // Lore line meaning "active".
                fll.add("§2Aktiv");
                fly.setLore(fll);
                // The enchantment goes on the meta that is set back below, so it stays on the
                // feather and gives it the enchanted glint next to the "§2Aktiv" lore.
                fly.addEnchant(Enchantment.DURABILITY, 1, true);
            }
            fl.setItemMeta(fly);

            /*

            Item's in den Inventar legen

             */

            buildingblocks = buildingblocks.replace("&", "§");
            // The header gets the same two substitutions here and in onClick; %player% is filled
            // in at each use and never stored. For example, "&6Blocks %player%" for player1
            // becomes "§6Blocks player1".

            Inventory inv = Bukkit.createInventory(null, 54, buildingblocks.replace("%player%", p.getName()));

            // Slots 0 to 44 hold the 45 block stacks, five rows of nine in the 54-slot inventory.
            // onClick pays no attention to which slot a stack sits in; it recognises stacks by
            // name and, for some, by material or amount.
            inv.setItem(0, st);
            inv.setItem(1, gr);
            inv.setItem(2, pgr);
            inv.setItem(3, Dior);
            inv.setItem(4, pDior);
            inv.setItem(5, ande);
            inv.setItem(6, pande);
            inv.setItem(7, grass);
            inv.setItem(8, dirt);
            inv.setItem(9, cdirt);
            inv.setItem(10, Podzoll);
            inv.setItem(11, cobble);
            inv.setItem(12, oakplanks);
            inv.setItem(13, spruceplanks);
            inv.setItem(14, birchplanks);
            inv.setItem(15, jungleplanks);
            inv.setItem(16, Acaciaplanks);
            inv.setItem(17, darkplanks);
            inv.setItem(18, Bedrock);
            inv.setItem(19, sand);
            inv.setItem(20, rsand);
            inv.setItem(21, gravel);
            inv.setItem(22, goldore);
            inv.setItem(23, ironore);
            inv.setItem(24, coalore);
            inv.setItem(25, oak);
            inv.setItem(26, spruce);
            inv.setItem(27, birch);
            inv.setItem(28, jungle);
            inv.setItem(29, sponge);
            inv.setItem(30, wsponge);
            inv.setItem(31, glass);
            inv.setItem(32, LapisOre);
            inv.setItem(33, LapisBlock);
            inv.setItem(34, SandStone);
            inv.setItem(35, ChSandStone);
            inv.setItem(36, SmSandStone);
            inv.setItem(37, Wool);
            inv.setItem(38, oWool);
            inv.setItem(39, mWool);
            inv.setItem(40, lbWool);
            inv.setItem(41, yWool);
            inv.setItem(42, lWool);
            inv.setItem(43, pWool);
            inv.setItem(44, gWool);
            // Slots 45 to 53 form the bottom row: back, page marker, the three page lamps, a
            // filler pane, the mode feather or a second pane, the trash bone and the close block.
            inv.setItem(45, bb);
            inv.setItem(46, yh);
            inv.setItem(47, Site2);
            inv.setItem(48, Site3);
            inv.setItem(49, Site4);
            inv.setItem(50, Platz);
            // Players without the node "cgui.scmonde" get a filler pane in slot 51 instead of the
            // feather, so this page offers them no mode toggle.
            if(p.hasPermission("cgui.scmonde")) {
                inv.setItem(51, fl);
            }else {
                inv.setItem(51, Platz);
            }
            inv.setItem(52, tk);
            inv.setItem(53, Close);
            // The title the player sees is the header after both substitutions, and onClick later
            // recomputes that title to recognise this view.
            p.openInventory(inv);
        }
        // Reached after the page opens, and also when the command name was not "cgui-bl"; false is
        // returned only by the two refusals above.
        return true;
    }



    /**
     * Called for each inventory click event passed to this listener; the title test below limits
     * the work to this page.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // getWhoClicked returns a HumanEntity, and the cast treats it as a Player before any check
        // runs.
        Player p = (Player) e.getWhoClicked();

        // The header is converted in place again, in case onCommand has not yet run on this
        // instance. A second conversion changes nothing, because no '&' is left.
        buildingblocks = buildingblocks.replace("&", "§");

        // e.getInventory() is the top inventory of the view, so a click on a slot in the player's
        // own inventory below still passes this test. The expected title is rebuilt with the
        // clicker's own name, which matches the title onCommand gave that same player. If the
        // header has no '%player%', every player's page has the same title.
        if (e.getInventory().getTitle().equalsIgnoreCase(buildingblocks.replace("%player%", p.getName()))) {
            // The checks below read the clicked stack's meta and display name directly. A stack
            // whose meta or name is null makes that read throw, the catch at the end ends the
            // handler, and the checks after the failing one are skipped for that click.
            try {


                // The helper receives the block's own node, the two wildcard nodes "cgui.bl.all"
                // and "cgui.all", the altmessage switch, both name variants, both refusal texts,
                // the event itself, and the material and count. These arguments mirror the names
                // and counts used when onCommand built the lapis block stack.
                Permission.hasPermissionToClick(p, "cgui.bl.lapisblock", "cgui.bl.all", "cgui.all", altmessage, LAPISBLOCK, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bLapis Lazuli Block", Material.LAPIS_BLOCK, 1);
                // The overload with a short also passes the data value: 1 here for chiseled
                // sandstone and 2 on the next line for smooth sandstone, matching the stacks on
                // the page.
                Permission.hasPermissionToClick(p, "cgui.bl.chsandstone", "cgui.bl.all", "cgui.all", altmessage, CHSANDSTONE, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bChiseled Sandstone", Material.SANDSTONE, (short) 1, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.smsandstone", "cgui.bl.all", "cgui.all", altmessage, SMSANDSTONE, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bSmooth Sandstone", Material.SANDSTONE, (short) 2, 1);
                // The wool checks pass data values 0 to 7, the same values the eight wool stacks
                // were built with.
                Permission.hasPermissionToClick(p, "cgui.bl.wool", "cgui.bl.all", "cgui.all", altmessage, WOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bWool", Material.WOOL, (short) 0, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.owool", "cgui.bl.all", "cgui.all", altmessage, OWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bOrange Wool", Material.WOOL, (short) 1, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.mwool", "cgui.bl.all", "cgui.all", altmessage, MWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bMagenta Wool", Material.WOOL, (short) 2, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.lbwool", "cgui.bl.all", "cgui.all", altmessage, LBWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bLight Blue Wool", Material.WOOL, (short) 3, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.ywool", "cgui.bl.all", "cgui.all", altmessage, YWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bYellow Wool", Material.WOOL, (short) 4, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.lwool", "cgui.bl.all", "cgui.all", altmessage, LWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bLime Wool", Material.WOOL, (short) 5, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.pwool", "cgui.bl.all", "cgui.all", altmessage, PWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bPink Wool", Material.WOOL, (short) 6, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.gwool", "cgui.bl.all", "cgui.all", altmessage, GWOOL, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bGray Wool", Material.WOOL, (short) 7, 1);

                // The trash bone is matched against the configured name when altmessage is on and
                // against "§cMülleimer" otherwise, in the same way onCommand chose the name. Both
                // branches also require Material.BONE.
                if (altmessage.equalsIgnoreCase("on")) {
                    trashcan = trashcan.replace("&", "§");
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(trashcan.replace("%player%", p.getName()))) {
                        if (e.getCurrentItem().getType().equals(Material.BONE)) {
                            e.setCancelled(true);
                            p.closeInventory();
                            // setCancelled keeps the bone on the page, and the view is closed
                            // before "cgui-tk" runs.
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

                // The back block needs both its fixed name and EMERALD_BLOCK; the player is then
                // sent to the overview through the "cgui" command.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack-to-overview")) {
                    if (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
                        e.setCancelled(true);
                        p.closeInventory();
                        p.performCommand("cgui");
                    }
                }
                // Page lamps are checked in three steps: name, material and amount. "§b>" with
                // amount 2 leads to "cgui-bl2".
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
                        if (e.getCurrentItem().getAmount() == 2) {
                            e.setCancelled(true);
                            p.closeInventory();
                            p.performCommand("cgui-bl2");
                        }
                    }
                }
                // The name "§b>>" is shared with the next check, so the amount decides: 3 runs
                // "cgui-bl3", while a stack of 4 fails here and is handled by the block below.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>>")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
                        if (e.getCurrentItem().getAmount() == 3) {
                            e.setCancelled(true);
                            p.closeInventory();
                            p.performCommand("cgui-bl3");
                        }
                    }
                }
                // Same name as the check above; amount 4 runs "cgui-bl4".
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>>")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
                        if (e.getCurrentItem().getAmount() == 4) {
                            e.setCancelled(true);
                            p.closeInventory();
                            p.performCommand("cgui-bl4");
                        }
                    }
                }
                // The page marker only cancels the click, so it cannot be taken out of the menu
                // and nothing else happens. Its expected name is rebuilt with getDisplayName, as
                // in onCommand.
                if (altmessage.equalsIgnoreCase("on")) {
                    YouAreHere = YouAreHere.replace("&", "§");
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(YouAreHere.replace("%player%", p.getDisplayName()))) {
                        if (e.getCurrentItem().getType().equals(Material.GLOWSTONE)) {
                            if (e.getCurrentItem().getAmount() == 1) {
                                e.setCancelled(true);
                            }

                        }
                    }
                } else {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDu bist Hier!")) {
                        if (e.getCurrentItem().getType().equals(Material.GLOWSTONE)) {
                            if (e.getCurrentItem().getAmount() == 1) {
                                e.setCancelled(true);
                            }

                        }
                    }
                }
                // Filler panes are only cancelled. The match requires the bare "§8" name and
                // STAINED_GLASS_PANE, whatever the pane's colour.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8")) {
                    if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {

                        e.setCancelled(true);


                    }
                }

                // Close cancels the click and shuts the view; no command follows.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")) {
                    if (e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {

                        e.setCancelled(true);
                        p.closeInventory();


                    }
                }
                // The feather cancels the click, runs "c-mode", closes the view and runs "cgui-bl"
                // again. The player gets a new page whose feather lore and glint are read from
                // Main.scmode after "c-mode" has run.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode")) {
                    if (e.getCurrentItem().getType().equals(Material.FEATHER)) {
                        e.setCancelled(true);
                        p.performCommand("c-mode");
                        p.closeInventory();
                        p.performCommand("cgui-bl");

                    }
                }

                // Each block from here to glass repeats one pattern in four branches. With the
                // block's own node or one of the wildcards "cgui.bl.all" and "cgui.all", a
                // matching name cancels the click and adds a fresh stack of one to the player's
                // inventory. Without them, a matching name cancels the click and sends the
                // refusal. In each half, altmessage picks the configured or built-in name exactly
                // as onCommand did.
                if (p.hasPermission("cgui.bl.stone") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        stone = stone.replace("&", "§");
                        // Stone is matched by material as well as name, so a stack with this name
                        // but another material does not count.
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(stone)) {
                                e.setCancelled(true);
                                // The granted stack is a new plain STONE of amount 1 with no
                                // display name, unlike the named page stack.
                                ItemStack STONE = new ItemStack(Material.STONE, 1);
                                p.getInventory().addItem(STONE);
                                // updateInventory resends the player's inventory to the client, so
                                // the added stack and the cancelled click show at once.
                                p.updateInventory();
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bStone")) {
                                e.setCancelled(true);
                                ItemStack STONE = new ItemStack(Material.STONE, 1);
                                p.getInventory().addItem(STONE);
                                p.updateInventory();
                            }
                        }
                    }
                } else {

                    // Refusal half: the click is cancelled so the page stack cannot be taken, and
                    // the message goes out once for each matching click.
                    if (altmessage.equalsIgnoreCase("on")) {
                        stone = stone.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(stone)) {
                                // The refusal text is converted in place like the names.
                                // Main.nperms is put in front, and '%player%' is replaced only in
                                // the sent copy.
                                NoPermsforitem = NoPermsforitem.replace("&", "§");
                                p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                                e.setCancelled(true);
                            }
                        }
                    } else {
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bStone")) {
                                // Built-in refusal, meaning "You have no permissions for this
                                // item!".
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                                e.setCancelled(true);
                            }
                        }
                    }
                }

                // Granite is matched by name only, with no material test, so any clicked stack
                // with this name triggers the grant or the refusal.
                if (p.hasPermission("cgui.bl.granite") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        granite = granite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(granite)) {
                            e.setCancelled(true);
                            // The granted granite comes from CreateItemwithIDon(1, 1, 1, null),
                            // the form without a name, while the page stack came from
                            // CreateItemwithID with a name argument.
                            ItemStack gr = new ItemStack(ItemCreator.CreateItemwithIDon(1, 1, 1, null));
                            p.getInventory().addItem(gr);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGranite")) {
                            e.setCancelled(true);
                            ItemStack STONEg = new ItemStack(ItemCreator.CreateItemwithIDon(1, 1, 1, null));
                            p.getInventory().addItem(STONEg);
                            p.updateInventory();
                            e.setCancelled(true);
                        }

                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        granite = granite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(granite)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGranite")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Polished granite uses the node "cgui.bl.pgranite" and, like granite, is matched
                // by name only.
                if (p.hasPermission("cgui.bl.pgranite") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Polishedgranite = Polishedgranite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Polishedgranite)) {
                            e.setCancelled(true);
                            // The granted stack is built by CreateItemwithID with the literal
                            // "Polished Granite" as its name argument. The call is the same in
                            // both altmessage branches, so it does not depend on the configured
                            // text.
                            ItemStack pgr = new ItemStack(ItemCreator.CreateItemwithID(
                                    1, 2, 1, "Polished Granite", null
                            ));
                            p.getInventory().addItem(pgr);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bPolished Granite")) {
                            e.setCancelled(true);
                            ItemStack STONEg = new ItemStack(ItemCreator.CreateItemwithID(
                                    1, 2, 1, "Polished Granite", null
                            ));
                            p.getInventory().addItem(STONEg);
                            p.updateInventory();
                            e.setCancelled(true);
                        }

                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Polishedgranite = Polishedgranite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Polishedgranite)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bPolished Granite")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Diorite is matched by STONE material and by name. The stone, diorite and
                // andesite checks all require STONE, so the names are what separate these blocks.
                if (p.hasPermission("cgui.bl.diorite") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Diorite = Diorite.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Diorite)) {
                                e.setCancelled(true);
                                // This local ItemStack named Diorite hides the String field of the
                                // same name until the end of its block; inside that block, the
                                // name refers to the stack.
                                ItemStack Diorite = new ItemStack(ItemCreator.CreateItemwithIDon(
                                        1, 3, 1, null
                                ));
                                p.getInventory().addItem(Diorite);
                                p.updateInventory();
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bDiorite")) {
                                e.setCancelled(true);
                                ItemStack Diorite = new ItemStack(ItemCreator.CreateItemwithIDon(
                                        1, 3, 1, null
                                ));
                                p.getInventory().addItem(Diorite);
                                p.updateInventory();
                                e.setCancelled(true);
                            }
                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        // The explicit this. reaches the String field. No local Diorite is
                        // declared in this block, so the plain name would reach the same field.
                        this.Diorite = this.Diorite.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.STONE) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.Diorite)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }
                    } else {
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bDiorite")) {
                                e.setCancelled(true);
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            }
                        }
                    }
                }

                // Polished diorite uses "cgui.bl.pdiorite". The granting half matches by name
                // alone and gives CreateItemwithIDon(1, 4, 1, null), and its fallback must equal
                // the padded literal set in onCommand.
                if (p.hasPermission("cgui.bl.pdiorite") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Polisheddiorite = Polisheddiorite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Polisheddiorite)) {
                            e.setCancelled(true);
                            ItemStack pDior = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    1, 4, 1, null
                            ));
                            p.getInventory().addItem(pDior);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bPolished Diorite§b§b§b§b§b")) {
                            e.setCancelled(true);
                            ItemStack pDiorite = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    1, 4, 1, null
                            ));
                            p.getInventory().addItem(pDiorite);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Polisheddiorite = Polisheddiorite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Polisheddiorite)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }
                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bPolished Diorite§b§b§b§b§b")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }
                    }
                }

                // Polished andesite is checked before plain andesite. The two are matched by
                // different names, so this order does not change which block a click grants.
                if (p.hasPermission("cgui.bl.pandesite") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Polishedandesite = Polishedandesite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Polishedandesite)) {
                            e.setCancelled(true);
                            ItemStack pande = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    1, 6, 1, null
                            ));
                            p.getInventory().addItem(pande);
                            p.updateInventory();

                        }
                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bPolished Andesite§b§b§b§b§b")) {
                            e.setCancelled(true);
                            ItemStack pAndesite = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    1, 6, 1, null
                            ));
                            p.getInventory().addItem(pAndesite);
                            p.updateInventory();

                        }
                    }
                } else {

                    if (altmessage.equalsIgnoreCase("on")) {
                        Polishedandesite = Polishedandesite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Polishedandesite)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }
                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bPolished Andesite§b§b§b§b§b")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }
                    }
                }

                // Andesite grants CreateItemwithIDon(1, 5, 1, null); its second argument 5 sits
                // between polished diorite's 4 and polished andesite's 6.
                if (p.hasPermission("cgui.bl.andesite") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Andesite = Andesite.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Andesite)) {
                            e.setCancelled(true);
                            ItemStack ande = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    1, 5, 1, null
                            ));
                            p.getInventory().addItem(ande);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bAndesite§b§b§b§b§b")) {
                            e.setCancelled(true);
                            // A local ItemStack named Andesite hides the String field inside this
                            // block, as Diorite did above.
                            ItemStack Andesite = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    1, 5, 1, null
                            ));
                            p.getInventory().addItem(Andesite);
                            p.updateInventory();

                        }
                    }
                } else {
                    // In this refusal half the stack must also be STONE, while the granting half
                    // above compares only the name.
                    if (altmessage.equalsIgnoreCase("on")) {
                        Andesite = Andesite.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Andesite)) {
                                NoPermsforitem = NoPermsforitem.replace("&", "§");
                                p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                                e.setCancelled(true);
                            }
                        }
                    } else {
                        if (e.getCurrentItem().getType().equals(Material.STONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bAndesite§b§b§b§b§b")) {
                                e.setCancelled(true);
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            }
                        }
                    }
                }

                // Grass requires Material.GRASS in both halves, and the grant is a plain GRASS
                // stack of one.
                if (p.hasPermission("cgui.bl.grass") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Grass = Grass.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.GRASS)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Grass)) {
                                e.setCancelled(true);
                                ItemStack grass = new ItemStack(
                                        Material.GRASS);
                                p.getInventory().addItem(grass);
                                p.updateInventory();
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.GRASS)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bGrass Block§b§b§b§b§b")) {
                                e.setCancelled(true);
                                ItemStack grass = new ItemStack(
                                        Material.GRASS);
                                p.getInventory().addItem(grass);
                                p.updateInventory();

                            }
                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Grass = Grass.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.GRASS)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Grass)) {
                                NoPermsforitem = NoPermsforitem.replace("&", "§");
                                p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                                e.setCancelled(true);
                            }
                        }
                    } else {
                        if (e.getCurrentItem().getType().equals(Material.GRASS)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bGrass Block§b§b§b§b§b")) {
                                e.setCancelled(true);
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            }
                        }
                    }
                }

                // The dirt checks require Material.DIRT, and so do the coarse dirt and podzol
                // checks below, so among these three only the name tells a stack apart.
                if (p.hasPermission("cgui.bl.dirt") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Dirt = Dirt.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Dirt)) {
                                e.setCancelled(true);
                                ItemStack dirt = new ItemStack(
                                        Material.DIRT);
                                p.getInventory().addItem(dirt);
                                p.updateInventory();
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bDirt§b§b§b§b§b")) {
                                e.setCancelled(true);
                                ItemStack dirt = new ItemStack(
                                        Material.DIRT);
                                p.getInventory().addItem(dirt);
                                p.updateInventory();

                            }
                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Dirt = Dirt.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Dirt)) {
                                NoPermsforitem = NoPermsforitem.replace("&", "§");
                                p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                                e.setCancelled(true);
                            }
                        }
                    } else {
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bDirt§b§b§b§b§b")) {
                                e.setCancelled(true);
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            }
                        }
                    }
                }

                // Coarse dirt uses its own node, and the grant repeats the page's
                // CreateItemwithIDon(3, 1, 1, null) call.
                if (p.hasPermission("cgui.bl.CoarseDirt") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        CoarseDirt = CoarseDirt.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(CoarseDirt)) {
                                e.setCancelled(true);
                                ItemStack cdirt = new ItemStack(ItemCreator.CreateItemwithIDon(
                                        3, 1, 1, null
                                ));
                                p.getInventory().addItem(cdirt);
                                p.updateInventory();
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bCoarse Dirt§b§b§b§b§b")) {
                                e.setCancelled(true);
                                ItemStack cdirt = new ItemStack(ItemCreator.CreateItemwithIDon(
                                        3, 1, 1, null
                                ));
                                p.getInventory().addItem(cdirt);
                                p.updateInventory();

                            }
                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        CoarseDirt = CoarseDirt.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(CoarseDirt)) {
                                NoPermsforitem = NoPermsforitem.replace("&", "§");
                                p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                                e.setCancelled(true);
                            }
                        }
                    } else {
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bCoarse Dirt§b§b§b§b§b")) {
                                e.setCancelled(true);
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            }
                        }
                    }
                }

                // Podzol repeats the pattern, with node "cgui.bl.Podzol" and the grant
                // CreateItemwithIDon(3, 2, 1, null).
                if (p.hasPermission("cgui.bl.Podzol") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Podzol = Podzol.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Podzol)) {
                                e.setCancelled(true);
                                ItemStack Podzoll = new ItemStack(ItemCreator.CreateItemwithIDon(
                                        3, 2, 1, null
                                ));
                                p.getInventory().addItem(Podzoll);
                                p.updateInventory();
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bPodzol§b§b§b§b§b")) {
                                e.setCancelled(true);
                                ItemStack Podzoll = new ItemStack(ItemCreator.CreateItemwithIDon(
                                        3, 2, 1, null
                                ));
                                p.getInventory().addItem(Podzoll);
                                p.updateInventory();

                            }
                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Podzol = Podzol.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Podzol)) {
                                NoPermsforitem = NoPermsforitem.replace("&", "§");
                                p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                                e.setCancelled(true);
                            }
                        }
                    } else {
                        if (e.getCurrentItem().getType().equals(Material.DIRT)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bPodzol§b§b§b§b§b")) {
                                e.setCancelled(true);
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            }
                        }
                    }
                }

                // Cobblestone requires Material.COBBLESTONE and grants a plain stack of one.
                if (p.hasPermission("cgui.bl.cobble") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Cobblestone = Cobblestone.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.COBBLESTONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Cobblestone)) {
                                e.setCancelled(true);
                                ItemStack cobble = new ItemStack(
                                        Material.COBBLESTONE);
                                p.getInventory().addItem(cobble);
                                p.updateInventory();
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.COBBLESTONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bCobblestone§b§b§b§b§b")) {
                                e.setCancelled(true);
                                ItemStack cobble = new ItemStack(
                                        Material.COBBLESTONE);
                                p.getInventory().addItem(cobble);
                                p.updateInventory();

                            }
                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        Cobblestone = Cobblestone.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.COBBLESTONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Cobblestone)) {
                                NoPermsforitem = NoPermsforitem.replace("&", "§");
                                p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                                e.setCancelled(true);
                            }
                        }
                    } else {
                        if (e.getCurrentItem().getType().equals(Material.COBBLESTONE)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bCobblestone§b§b§b§b§b")) {
                                e.setCancelled(true);
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            }
                        }
                    }
                }

                // Oak planks are matched on Material.WOOD as well as the name; the other plank
                // kinds below are matched by name alone.
                if (p.hasPermission("cgui.bl.oakplanks") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        WOODp = WOODp.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.WOOD)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(WOODp)) {
                                e.setCancelled(true);
                                ItemStack WOODd = new ItemStack(
                                        Material.WOOD);
                                p.getInventory().addItem(WOODd);
                                p.updateInventory();
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.WOOD)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bOak Planks§b§b§b§b§b")) {
                                e.setCancelled(true);
                                ItemStack WOODd = new ItemStack(
                                        Material.WOOD);
                                p.getInventory().addItem(WOODd);
                                p.updateInventory();

                            }
                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        WOODp = WOODp.replace("&", "§");
                        if (e.getCurrentItem().getType().equals(Material.WOOD)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(WOODp)) {
                                NoPermsforitem = NoPermsforitem.replace("&", "§");
                                p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                                e.setCancelled(true);
                            }
                        }

                    } else {
                        if (e.getCurrentItem().getType().equals(Material.WOOD)) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bOak Planks§b§b§b§b§b")) {
                                e.setCancelled(true);
                                p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            }
                        }
                    }
                }

                // Spruce planks and the plank blocks after them grant CreateItemwithIDon(5, n, 1,
                // null), with n from 1 for spruce to 5 for dark oak, the same numbers used on the
                // page.
                if (p.hasPermission("cgui.bl.spruceplanks") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        SPRUCEWOODp = SPRUCEWOODp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SPRUCEWOODp)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 1, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bSpruce Wood Planks§b§b§b§b§b")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 1, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        SPRUCEWOODp = SPRUCEWOODp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SPRUCEWOODp)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§b§bSpruce Wood Planks§b§b§b§b§b")) {
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            e.setCancelled(true);
                        }

                    }
                }

                if (p.hasPermission("cgui.bl.birchplanks") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        BIRCHWOODp = BIRCHWOODp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BIRCHWOODp)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 2, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        // This fallback is the unevenly padded literal from onCommand, four "§b"
                        // codes before the text and two after; if it differs by one code, this
                        // block does not handle the click.
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bBirch Wood Planks§b§b")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 2, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        BIRCHWOODp = BIRCHWOODp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BIRCHWOODp)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bBirch Wood Planks§b§b")) {
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                            e.setCancelled(true);
                        }

                    }
                }

                // Jungle planks use the unpadded fallback "§bJungle Wood Planks" and 3 as their
                // second argument.
                if (p.hasPermission("cgui.bl.jungleplanks") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        JUNGLEWOODp = JUNGLEWOODp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(JUNGLEWOODp)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 3, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bJungle Wood Planks")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 3, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        JUNGLEWOODp = JUNGLEWOODp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(JUNGLEWOODp)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }
                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bJungle Wood Planks")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }
                    }
                }

                // Acacia planks use the node "cgui.bl.acaciaplanks" and 4 as their second
                // argument.
                if (p.hasPermission("cgui.bl.acaciaplanks") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        ACACIAp = ACACIAp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ACACIAp)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 4, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bAcacia Wood Planks")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 4, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        ACACIAp = ACACIAp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ACACIAp)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }
                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bAcacia Wood Planks")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }
                    }
                }

                // Dark oak planks use the node "cgui.bl.darkoakplanks" and 5 as their second
                // argument.
                if (p.hasPermission("cgui.bl.darkoakplanks") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        DARKOAKp = DARKOAKp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(DARKOAKp)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 5, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bDark Oak Wood Planks")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    5, 5, 1, null
                            ));
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        DARKOAKp = DARKOAKp.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(DARKOAKp)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }
                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bDark Oak Wood Planks")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }
                    }
                }

                // Bedrock is matched by name only and granted as a plain BEDROCK stack of one,
                // like the single-material blocks that follow.
                if (p.hasPermission("cgui.bl.bedrock") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        BEDROCK = BEDROCK.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BEDROCK)) {
                            e.setCancelled(true);
                            ItemStack Bedrock = new ItemStack(
                                    Material.BEDROCK);
                            p.getInventory().addItem(Bedrock);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBedrock")) {
                            e.setCancelled(true);
                            ItemStack Bedrock = new ItemStack(
                                    Material.BEDROCK);
                            p.getInventory().addItem(Bedrock);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        BEDROCK = BEDROCK.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BEDROCK)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBedrock")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Sand and gravel grant plain stacks; red sand, between them, goes through
                // CreateItemwithIDon(12, 1, 1, null).
                if (p.hasPermission("cgui.bl.sand") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        SAND = SAND.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SAND)) {
                            e.setCancelled(true);
                            ItemStack sand = new ItemStack(
                                    Material.SAND);
                            p.getInventory().addItem(sand);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSand")) {
                            e.setCancelled(true);
                            ItemStack sand = new ItemStack(
                                    Material.SAND);
                            p.getInventory().addItem(sand);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        SAND = SAND.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SAND)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSand")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Red sand uses the node "cgui.bl.redsand", and only its name tells it apart from
                // sand.
                if (p.hasPermission("cgui.bl.redsand") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        RSAND = RSAND.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(RSAND)) {
                            e.setCancelled(true);
                            ItemStack rsand = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    12, 1, 1, null
                            ));
                            p.getInventory().addItem(rsand);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bRed Sand")) {
                            e.setCancelled(true);
                            ItemStack rsand = new ItemStack(ItemCreator.CreateItemwithIDon(
                                    12, 1, 1, null
                            ));
                            p.getInventory().addItem(rsand);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        RSAND = RSAND.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(RSAND)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bRed Sand")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Gravel uses the node "cgui.bl.gravel" and grants a plain GRAVEL stack.
                if (p.hasPermission("cgui.bl.gravel") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        GRAVEL = GRAVEL.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(GRAVEL)) {
                            e.setCancelled(true);
                            ItemStack gravel = new ItemStack(
                                    Material.GRAVEL);
                            p.getInventory().addItem(gravel);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGravel")) {
                            e.setCancelled(true);
                            ItemStack gravel = new ItemStack(
                                    Material.GRAVEL);
                            p.getInventory().addItem(gravel);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        GRAVEL = GRAVEL.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(GRAVEL)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGravel")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // The three ores use short nodes: "cgui.bl.gore" for gold, "cgui.bl.iore" for iron
                // below and "cgui.bl.core" for coal.
                if (p.hasPermission("cgui.bl.gore") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        GORE = GORE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(GORE)) {
                            e.setCancelled(true);
                            ItemStack goldore = new ItemStack(
                                    Material.GOLD_ORE);
                            p.getInventory().addItem(goldore);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGold Ore")) {
                            e.setCancelled(true);
                            ItemStack goldore = new ItemStack(
                                    Material.GOLD_ORE);
                            p.getInventory().addItem(goldore);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        GORE = GORE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(GORE)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGold Ore")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Iron ore grants a plain IRON_ORE stack of one.
                if (p.hasPermission("cgui.bl.iore") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        IORE = IORE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(IORE)) {
                            e.setCancelled(true);
                            ItemStack ironore = new ItemStack(
                                    Material.IRON_ORE);
                            p.getInventory().addItem(ironore);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bIron Ore")) {
                            e.setCancelled(true);
                            ItemStack ironore = new ItemStack(
                                    Material.IRON_ORE);
                            p.getInventory().addItem(ironore);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        IORE = IORE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(IORE)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bIron Ore")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Coal ore grants a plain COAL_ORE stack of one.
                if (p.hasPermission("cgui.bl.core") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        CORE = CORE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(CORE)) {
                            e.setCancelled(true);
                            ItemStack coalore = new ItemStack(
                                    Material.COAL_ORE);
                            p.getInventory().addItem(coalore);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bCoal Ore")) {
                            e.setCancelled(true);
                            ItemStack coalore = new ItemStack(
                                    Material.COAL_ORE);
                            p.getInventory().addItem(coalore);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        CORE = CORE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(CORE)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bCoal Ore")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Oak logs are granted as Material.LOG with the default data value 0.
                if (p.hasPermission("cgui.bl.oakwood") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        OAK = OAK.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(OAK)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(
                                    Material.LOG);
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bOak Wood")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(
                                    Material.LOG);
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        OAK = OAK.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(OAK)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bOak Wood")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }
                }

                // Spruce logs are granted as LOG with data value 1, through the ItemStack
                // constructor that takes the material, amount 1 and the data value as a short.
                if (p.hasPermission("cgui.bl.sprucewood") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        SPRUCE = SPRUCE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SPRUCE)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(
                                    Material.LOG, 1, (short)1);
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSpruce Wood")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(
                                    Material.LOG, 1, (short)1);
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        SPRUCE = SPRUCE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SPRUCE)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSpruce Wood")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }
                }

                // Birch logs use data value 2, the same value as their page stack.
                if (p.hasPermission("cgui.bl.birchwood") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        BIRCH = BIRCH.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BIRCH)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(
                                    Material.LOG, 1,(short)2);
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBirch Wood")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(
                                    Material.LOG, 1,(short)2);
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        BIRCH = BIRCH.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(BIRCH)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBirch Wood")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }
                }

                // Jungle logs use data value 3, and both altmessage halves build the same stack.
                if (p.hasPermission("cgui.bl.junglewood") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        JUNGLE = JUNGLE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(JUNGLE)) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(Material.LOG, 1, (short)3);
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bJungle Wood")) {
                            e.setCancelled(true);
                            ItemStack WOODd = new ItemStack(
                                    Material.LOG,1 , (short)3);
                            p.getInventory().addItem(WOODd);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        JUNGLE = JUNGLE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(JUNGLE)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bJungle Wood")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }
                }

                // Sponge grants SPONGE with data 0 and wet sponge below grants data 1, matching
                // the page stacks in slots 29 and 30.
                if (p.hasPermission("cgui.bl.sponge") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        SPONGE = SPONGE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SPONGE)) {
                            e.setCancelled(true);
                            ItemStack sponge = new ItemStack(
                                    Material.SPONGE);
                            p.getInventory().addItem(sponge);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSponge")) {
                            e.setCancelled(true);
                            ItemStack sponge = new ItemStack(
                                    Material.SPONGE);
                            p.getInventory().addItem(sponge);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        SPONGE = SPONGE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(SPONGE)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSponge")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }
                }

                // Wet sponge uses the node "cgui.bl.wsponge" and grants SPONGE with data 1.
                if (p.hasPermission("cgui.bl.wsponge") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        WSPONGE = WSPONGE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(WSPONGE)) {
                            e.setCancelled(true);
                            ItemStack wsponge = new ItemStack(Material.SPONGE, 1, (short)1);
                            p.getInventory().addItem(wsponge);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bWet Sponge")) {
                            e.setCancelled(true);
                            ItemStack wsponge = new ItemStack(Material.SPONGE, 1, (short)1
                            );
                            p.getInventory().addItem(wsponge);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        WSPONGE = WSPONGE.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(WSPONGE)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bWet Sponge")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }

                }

                // Glass is the last hand-written check; lapis ore and sandstone follow through the
                // helper.
                if (p.hasPermission("cgui.bl.glass") || p.hasPermission("cgui.bl.all") || p.hasPermission("cgui.all")) {
                    if (altmessage.equalsIgnoreCase("on")) {
                        GLASS = GLASS.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(GLASS)) {
                            e.setCancelled(true);
                            ItemStack glass = new ItemStack(
                                    Material.GLASS);
                            p.getInventory().addItem(glass);
                            p.updateInventory();
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGlass")) {
                            e.setCancelled(true);
                            ItemStack glass = new ItemStack(
                                    Material.GLASS);
                            p.getInventory().addItem(glass);
                            p.updateInventory();

                        }
                    }
                } else {
                    if (altmessage.equalsIgnoreCase("on")) {
                        GLASS = GLASS.replace("&", "§");
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(GLASS)) {
                            NoPermsforitem = NoPermsforitem.replace("&", "§");
                            p.sendMessage(Main.nperms + NoPermsforitem.replace("%player%", p.getName()));
                            e.setCancelled(true);
                        }

                    } else {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGlass")) {
                            e.setCancelled(true);
                            p.sendMessage(Main.nperms + "Du hast für dieses Item keine Berechtigungen!");
                        }

                    }
                }


                // Lapis ore and sandstone go through the same helper as the first group. They run
                // after all other checks, so they are skipped for a click whose stack made an
                // earlier check throw.
                Permission.hasPermissionToClick(p, "cgui.bl.lapisore","cgui.bl.all", "cgui.all", altmessage, LAPISORE, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bLapis Lazuli Ore", Material.LAPIS_ORE, 1);
                Permission.hasPermissionToClick(p, "cgui.bl.sandstone","cgui.bl.all", "cgui.all", altmessage, SANDSTONE, Main.nperms + "Du hast für dieses Item keine Berechtigungen!", Main.nperms + NoPermsforitem, e, "§bSandstone", Material.SANDSTONE, 1);




            }catch (Exception ee) {
                // Any exception from the checks ends up here, including one from a stack without
                // meta or name. With debug "on", a fixed line goes to the console; otherwise the
                // exception is dropped with no output. The exception itself is not printed in
                // either case.
                if(debug.equalsIgnoreCase("on")){
                    ConsoleCommandSender console = Bukkit.getConsoleSender();
                    // Fixed console line naming the class and the click event; "Fuer Author" means
                    // "for the author".
                    console.sendMessage("§7[§4Err§7/§bInfo§7] §7Fuer Author: package: me.lanteria.INV.bloecke class: bl.java (Inv Click Event)");
                }
            }
        }

    }
}
