// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Base of a plugin's main class. The loader hands over the description, data folder and class
 * loader before the subclass is constructed, so getConfig() works in its field initialisers.
 */
public abstract class JavaPlugin implements CommandExecutor {
	static Object[] loading;

	private final Server server;
	private final PluginDescriptionFile description;
	private final File dataFolder;
	private final PluginClassLoader loader;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private FileConfiguration config;
	private boolean enabled;

	@SuppressWarnings("unchecked")
	protected JavaPlugin() {
		server = (Server) loading[0];
		description = (PluginDescriptionFile) loading[1];
		dataFolder = (File) loading[2];
		loader = (PluginClassLoader) loading[3];
		for (Map.Entry<String, Map<String, Object>> c : description.getCommands().entrySet()) {
			Map<String, Object> props = c.getValue() == null ? new LinkedHashMap<String, Object>() : c.getValue();
			Object aliases = props.get("aliases");
			List<String> names = new ArrayList<String>();
			if (aliases instanceof List) {
				names.addAll((List<String>) aliases);
			}
			commands.put(c.getKey().toLowerCase(), new PluginCommand(c.getKey(),
					props.get("usage") == null ? "/" + c.getKey() : String.valueOf(props.get("usage")), names, this));
		}
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Map<String, PluginCommand> getCommands() {
		return commands;
	}

	/** Null for a command that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** A resource of the plugin's own jar, or null. */
	public InputStream getResource(String name) {
		URL url = loader.findResource(name);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			server.log("Could not save config.yml of " + description.getName() + ": " + e);
		}
	}

	/** Copies the jar's config.yml into the data folder unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		InputStream in = getResource("config.yml");
		if (!file.exists() && in != null) {
			try {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				server.log("Could not save config.yml of " + description.getName() + ": " + e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
