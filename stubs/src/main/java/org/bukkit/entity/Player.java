// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A joined player. Besides the members the plugin calls, it has the stand-in host's actions
 * (click, drop, use, damage, ...): each fires the event a real server would fire, applies what
 * the handlers leave uncancelled and prints what happened.
 */
public class Player extends Entity implements CommandSender, InventoryHolder {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private World world;
	private boolean op;
	private Inventory openMenu;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;
	private double health = 20;
	private double maxHealth = 20;
	private int foodLevel = 20;

	public Player(Server server, String name, World world) {
		this.server = server;
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public synchronized void sendMessage(String message) {
		messages.add(message);
		server.log("[to " + name + "] " + message);
	}

	/** Every message this player got so far (stand-in host). */
	public synchronized List<String> getMessages() {
		return new ArrayList<String>(messages);
	}

	/** Granted nodes, or every node for an operator. */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public void setOp(boolean value) {
		op = value;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public Location getLocation() {
		return new Location(world);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * Empty here; on a real server this resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	/**
	 * Only logs the sound here; the location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.log("[sound to " + name + "] " + sound);
	}

	public void openInventory(Inventory menu) {
		openMenu = menu;
		server.log("[" + name + " opens \"" + menu.getTitle() + "\", " + menu.getSize() + " slots]");
		server.log(Server.describe(menu));
	}

	/** The open menu, or null. */
	public Inventory getOpenInventory() {
		// Bukkit instead returns an InventoryView that is never null, showing the player's own
		// crafting view when no menu is open.
		return openMenu;
	}

	public void closeInventory() {
		if (openMenu != null) {
			server.log("[" + name + " closes \"" + openMenu.getTitle() + "\"]");
			openMenu = null;
		}
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/** Fires PlayerGameModeChangeEvent; the mode changes unless it is cancelled. */
	public void setGameMode(GameMode mode) {
		if (!fire(new PlayerGameModeChangeEvent(this, mode)).isCancelled()) {
			gameMode = mode;
		}
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/**
	 * Bukkit also stops a flying player when flight is turned off; here flying is left as it was.
	 */
	public void setAllowFlight(boolean value) {
		allowFlight = value;
	}

	public boolean isFlying() {
		return flying;
	}

	/**
	 * Bukkit throws IllegalArgumentException when flying is turned on while getAllowFlight() is
	 * false; this stub accepts it.
	 */
	public void setFlying(boolean value) {
		flying = value;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double value) {
		if (value < 0 || value > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		}
		health = value;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	/**
	 * Bukkit rejects a value of zero or less; this stub takes any value and only lowers health to
	 * match.
	 */
	public void setMaxHealth(double value) {
		maxHealth = value;
		health = Math.min(health, value);
	}

	public void resetMaxHealth() {
		setMaxHealth(20);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public String state() {
		return name + ": world=" + world.getName() + " gamemode=" + gameMode + " allowFlight=" + allowFlight
				+ " flying=" + flying + " health=" + health + "/" + maxHealth + " food=" + foodLevel + " held="
				+ inventory.getHeldItemSlot() + (op ? " op" : "") + " permissions=" + permissions;
	}

	private <T extends Event> T fire(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private void report(String what, Event event) {
		server.log("[" + name + " " + what + (event.isCancelled() ? ": cancelled]" : ": not cancelled]"));
	}

	/** Clicks a slot of the open menu, or of the own inventory when own is true or none is open. */
	public InventoryClickEvent click(int slot, boolean own) {
		Inventory top = openMenu == null ? inventory : openMenu;
		InventoryClickEvent event = fire(new InventoryClickEvent(this, top, own ? inventory : top, slot));
		report("click on slot " + slot + (own ? " of the own inventory" : ""), event);
		return event;
	}

	/** Drops the stack in a slot; it leaves the inventory unless the drop is cancelled. */
	public PlayerDropItemEvent drop(int slot) {
		if (inventory.getItem(slot) == null) {
			server.log("[" + name + " has nothing in slot " + slot + "]");
			return null;
		}
		PlayerDropItemEvent event = fire(new PlayerDropItemEvent(this, new Item(inventory.getItem(slot))));
		if (!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
		report("drops " + event.getItemDrop().getItemStack(), event);
		return event;
	}

	/** Uses the held item (a right click in the air). */
	public PlayerInteractEvent use() {
		PlayerInteractEvent event = fire(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, inventory.getItem(inventory.getHeldItemSlot()), null));
		report("uses the held item", event);
		return event;
	}

	public PlayerInteractEvent leftClickBlock(Material type) {
		PlayerInteractEvent event = fire(new PlayerInteractEvent(this, Action.LEFT_CLICK_BLOCK, inventory.getItem(inventory.getHeldItemSlot()), new Block(type)));
		report("left-clicks a " + type + " block", event);
		return event;
	}

	public BlockBreakEvent breakBlock(Material type) {
		BlockBreakEvent event = fire(new BlockBreakEvent(new Block(type), this));
		report("breaks a " + type + " block", event);
		return event;
	}

	/** Places the held block; outside creative the held stack loses one unless cancelled. */
	public BlockPlaceEvent placeBlock() {
		ItemStack hand = getItemInHand();
		BlockPlaceEvent event = fire(new BlockPlaceEvent(new Block(hand.getType()), hand, this));
		if (!event.isCancelled() && gameMode != GameMode.CREATIVE && hand.getAmount() > 0) {
			hand.setAmount(hand.getAmount() - 1);
			if (hand.getAmount() == 0) {
				inventory.setItem(inventory.getHeldItemSlot(), null);
			}
		}
		report("places " + hand.getType(), event);
		return event;
	}

	/** Damage by another player (damager not null) or by a fall. */
	public EntityDamageEvent damage(double amount, Player damager) {
		EntityDamageEvent event = fire(damager == null ? new EntityDamageEvent(this, EntityDamageEvent.DamageCause.FALL, amount)
				: new EntityDamageByEntityEvent(damager, this, amount));
		if (!event.isCancelled()) {
			health = Math.max(0, health - amount);
		}
		report("takes " + amount + " damage" + (damager == null ? " from a fall" : " from " + damager.getName()), event);
		if (health == 0) {
			die();
		}
		return event;
	}

	public FoodLevelChangeEvent hunger(int level) {
		FoodLevelChangeEvent event = fire(new FoodLevelChangeEvent(this, level));
		if (!event.isCancelled()) {
			foodLevel = level;
		}
		report("food level to " + level, event);
		return event;
	}

	/** Dies: the drops that the handlers leave fall, the inventory is emptied. */
	public EntityDeathEvent die() {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		EntityDeathEvent event = fire(new EntityDeathEvent(this, drops));
		inventory.clear();
		health = 0;
		server.log("[" + name + " died, drops: " + event.getDrops() + "]");
		return event;
	}

	public void respawn() {
		health = maxHealth;
		foodLevel = 20;
		fire(new PlayerRespawnEvent(this));
		server.log("[" + name + " respawned]");
	}
}
