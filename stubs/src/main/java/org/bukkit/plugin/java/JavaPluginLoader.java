// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/** Loads a plugin jar by its plugin.yml, enables and disables it. */
public class JavaPluginLoader {
	private JavaPluginLoader() {
	}

	public static synchronized JavaPlugin load(Server server, File jar) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(jar.toURI().toURL(), JavaPlugin.class.getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(jar + " holds no plugin.yml");
		}
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		File dataFolder = new File(jar.getParentFile(), description.getName());
		JavaPlugin.loading = new Object[] { server, description, dataFolder, loader };
		try {
			return (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		} finally {
			JavaPlugin.loading = null;
		}
	}

	public static void enable(JavaPlugin plugin) {
		plugin.setEnabled(true);
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			plugin.getServer().log("Error occurred while enabling " + plugin.getDescription().getName() + ": " + e);
			e.printStackTrace();
			disable(plugin);
		}
	}

	public static void disable(JavaPlugin plugin) {
		if (!plugin.isEnabled()) {
			return;
		}
		try {
			plugin.onDisable();
		} catch (Throwable e) {
			plugin.getServer().log("Error occurred while disabling " + plugin.getDescription().getName() + ": " + e);
			e.printStackTrace();
		}
		plugin.getServer().getScheduler().cancelTasks(plugin);
		plugin.getServer().getPluginManager().unregisterEvents(plugin);
		plugin.setEnabled(false);
	}
}
