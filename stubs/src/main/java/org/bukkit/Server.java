// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The stand-in server: it loads plugins/*.jar from its folder, dispatches commands, keeps the
 * joined players and worlds, and prints everything on its output.
 */
public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console;
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Player> known = new LinkedHashMap<String, Player>();
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.console = new ConsoleCommandSender(out);
		Bukkit.setServer(this);
	}

	public synchronized void log(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public File getPluginsFolder() {
		return new File(folder, "plugins");
	}

	/** plugins/update: a jar put there replaces the one of the same name at the next start. */
	public File getUpdateFolderFile() {
		return new File(getPluginsFolder(), "update");
	}

	public World getWorld(String name) {
		World world = worlds.get(name);
		if (world == null) {
			world = new World(name);
			worlds.put(name, world);
		}
		return world;
	}

	/** Takes up plugins/update, then loads and enables every plugins/*.jar. */
	public void start() throws Exception {
		getPluginsFolder().mkdirs();
		File[] updates = getUpdateFolderFile().listFiles();
		for (File update : updates == null ? new File[0] : updates) {
			log("[server] taking up the update " + update.getName());
			Files.move(update.toPath(), new File(getPluginsFolder(), update.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		File[] jars = getPluginsFolder().listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		for (File jar : jars) {
			JavaPlugin plugin = JavaPluginLoader.load(this, jar);
			pluginManager.getPlugins().add(plugin);
			log("[server] enabling " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion());
			JavaPluginLoader.enable(plugin);
		}
	}

	public void stop() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			log("[server] disabling " + plugin.getDescription().getName());
			JavaPluginLoader.disable(plugin);
		}
	}

	/** Lets the server's time pass. */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * A player joins in a world and PlayerJoinEvent is fired. One who joined before since the
	 * server started comes back with inventory, state and permissions kept.
	 */
	public Player join(String name, String world) {
		Player player = known.get(name);
		if (player == null) {
			player = new Player(this, name, getWorld(world));
			known.put(name, player);
		}
		player.setWorld(getWorld(world));
		players.put(name, player);
		log("[" + name + " joined in " + world + "]");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name) {
		players.remove(name);
		log("[" + name + " left]");
	}

	/**
	 * Runs a command line ("/" optional) for a player or the console. An unknown command is
	 * answered as unknown; a false return sends the command's usage text.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		String label = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = findCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		boolean done;
		try {
			done = command.getExecutor().onCommand(sender, command, label, args);
		} catch (Throwable e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			log("[server] " + label + " failed: " + e);
			e.printStackTrace(out);
			return false;
		}
		if (!done && !command.getUsage().isEmpty()) {
			for (String usage : command.getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(usage);
			}
		}
		return true;
	}

	private PluginCommand findCommand(String label) {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			for (PluginCommand command : plugin.isEnabled() ? plugin.getCommands().values() : new ArrayList<PluginCommand>()) {
				if (command.getName().equalsIgnoreCase(label) || command.getAliases().contains(label.toLowerCase())) {
					return command;
				}
			}
		}
		return null;
	}

	/** Slot by slot: material:data, amount, name, lore. */
	public static String describe(Inventory inventory) {
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				lines.add("  slot " + i + ": " + inventory.getItem(i));
			}
		}
		return lines.isEmpty() ? "  (empty)" : String.join("\n", lines);
	}
}
