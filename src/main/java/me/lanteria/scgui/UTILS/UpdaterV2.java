package me.lanteria.scgui.UTILS;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import me.lanteria.scgui.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

/**
 * Asks the update server (Config.Updater.url) for the newest version. Under <url><id>/ it serves
 * version.txt, the newest version on the first line and the changelog after it, and the plugin's
 * jar under its file name. An update is available when the served version differs from ours.
 */
public class UpdaterV2 {

	private final String version;
	private final String id;
	private final JavaPlugin plugin;
	private final boolean automaticDownload;
	private final String url;
	private String respone;
	private String updateMsg;
	private BukkitTask task;

	public UpdaterV2(String version, String id, JavaPlugin plugin, boolean automaticDownload) {
		this.version = version;
		this.id = id;
		this.plugin = plugin;
		this.automaticDownload = automaticDownload;
		this.url = plugin.getConfig().getString(".Config.Updater.url");
	}

	private InputStream open(String file) throws IOException {
		URLConnection connection = new URL(url + id + "/" + file).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		return connection.getInputStream();
	}

	private String jarName() throws Exception {
		return new File(plugin.getClass().getProtectionDomain().getCodeSource().getLocation().toURI()).getName();
	}

	/**
	 * Reads version.txt from the update server; throws when it can't be reached.
	 */
	public boolean isUpdateAvilable() throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(open("version.txt"), StandardCharsets.UTF_8))) {
			respone = String.valueOf(in.readLine()).trim();
			StringBuilder msg = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				msg.append(msg.length() == 0 ? "" : " ").append(line.trim());
			}
			updateMsg = msg.toString();
		}
		return !respone.equals(version);
	}

	public String getRespone() {
		return respone;
	}

	public String getUpdateMsg() {
		return updateMsg;
	}

	/**
	 * Downloads the served jar into the server's update folder, where the server takes it up at
	 * its next start.
	 */
	public void update() throws Exception {
		String jar = jarName();
		File target = new File(Bukkit.getServer().getUpdateFolderFile(), jar);
		target.getParentFile().mkdirs();
		try (InputStream in = open(jar)) {
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		Bukkit.getConsoleSender().sendMessage(Main.prefix + "Download Fertig! Die neue Version wird beim nächsten Start geladen.");
	}

	/**
	 * Checks a second after the start and then every 30 minutes, off the main thread.
	 */
	public void startScheduler() {
		task = Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, new Runnable() {
			@Override
			public void run() {
				ConsoleCommandSender console = Bukkit.getConsoleSender();
				try {
					if (isUpdateAvilable()) {
						console.sendMessage(Main.prefix + "Eine Neue Version ist Vorhanden! (" + respone + ")");
						console.sendMessage(Main.prefix + "Deine Version: " + version);
						if (automaticDownload) {
							console.sendMessage(Main.prefix + "Download wird gestartet... (" + respone + ")");
							update();
						}
					}
				} catch (Exception e) {
					console.sendMessage(Main.nperms + "Konnte URL Nicht Auflösen!");
				}
			}
		}, 20L, 20L * 60 * 30);
	}

	public void stopScheduler() {
		if (task != null) {
			task.cancel();
		}
	}

}
