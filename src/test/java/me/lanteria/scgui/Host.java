package me.lanteria.scgui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.After;
import org.junit.Before;

/**
 * Each test: the plugin jar, packed from the built classes and resources, in plugins/ of a new
 * stand-in server folder, started as a server starts it.
 */
public abstract class Host {
	protected File folder;
	protected Server server;
	protected ByteArrayOutputStream output = new ByteArrayOutputStream();

	@Before
	public void startServer() throws Exception {
		folder = Files.createTempDirectory("scgui").toFile();
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		pack(new File("target/classes").toPath(), new File(plugins, "S-C-GUI.jar"));
		start();
	}

	/** Starts a server on the same folder again, as after a restart. */
	protected void start() throws Exception {
		server = new Server(folder, new PrintStream(output, true, "UTF-8"));
		server.start();
	}

	/** Stops the server, sets config.yml keys (path, value, path, value ...) and starts it again. */
	protected void configure(String... pathsAndValues) throws Exception {
		server.stop();
		File file = new File(folder, "plugins/SCGUI/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		for (int i = 0; i < pathsAndValues.length; i += 2) {
			config.set(pathsAndValues[i], pathsAndValues[i + 1]);
		}
		config.save(file);
		start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void pack(Path classes, File jar) throws IOException {
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)); Stream<Path> files = Files.walk(classes)) {
			for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				out.putNextEntry(new JarEntry(classes.relativize(f).toString().replace(File.separatorChar, '/')));
				Files.copy(f, out);
			}
		}
	}

	/** A player joined in "world" with these permissions. */
	protected Player join(String name, String... permissions) {
		Player p = server.join(name, "world");
		for (String node : permissions) {
			p.addPermission(node);
		}
		return p;
	}

	protected static String title(Player p) {
		Inventory menu = p.getOpenInventory();
		return menu == null ? null : menu.getTitle();
	}

	protected static String last(Player p) {
		return p.getMessages().get(p.getMessages().size() - 1);
	}
}
