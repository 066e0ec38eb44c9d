/*
 * Points the plugin's updater URL at a local HTTP server that serves a version file and a jar from
 * a temp folder. Each test then runs scgui version, scgui update or the scheduled background
 * check, and reads the replies and plugins/update. The version file holds the version first, then
 * the changelog; against the installed 0.05.2, a served 0.06.0 is newer.
 */
package me.lanteria.scgui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The update server: plain files served from a folder on this machine. */
public class UpdaterTest extends Host {
	private static final String PREFIX = "§bS-C-GUI | §7";
	private HttpServer http;
	/**
	 * Served as the jar; downloads are compared byte for byte with it.
	 */
	private final byte[] jar = "the new jar".getBytes(StandardCharsets.UTF_8);

	/**
	 * more holds further path and value pairs, passed to configure after the URL pair, such as the
	 * automatic-download flag.
	 */
	private void serve(String versionFile, String... more) throws Exception {
		File files = Files.createTempDirectory("updates").toFile();
		new File(files, "2").mkdirs();
		Files.write(new File(files, "2/version.txt").toPath(), versionFile.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(files, "2/S-C-GUI.jar").toPath(), jar);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			// Request paths resolve against the temp folder, so only 2/version.txt and
			// 2/S-C-GUI.jar exist; any other path gets a 404.
			File f = new File(files, exchange.getRequestURI().getPath());
			byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
			// A length of -1 tells HttpServer that no body follows, which happens whenever the
			// body is empty, as for a 404.
			exchange.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		String[] settings = new String[more.length + 2];
		settings[0] = ".Config.Updater.url";
		settings[1] = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		System.arraycopy(more, 0, settings, 2, more.length);
		configure(settings);
	}

	@After
	public void stopHttp() {
		if (http != null) {
			http.stop(0);
		}
	}

	private File downloaded() {
		return new File(folder, "plugins/update/S-C-GUI.jar");
	}

	@Test
	public void versionTellsOfANewerServedVersion() throws Exception {
		serve("0.06.0\nNeue Menüs\n");
		Player p = join("Steve");
		p.performCommand("scgui version");
		assertTrue(p.getMessages().contains(PREFIX + "Eine Neue Version ist Vorhanden!"));
		assertTrue(p.getMessages().contains(PREFIX + "Aktuelle Version zum Downloaden: 0.06.0"));
		assertFalse(downloaded().exists());
	}

	@Test
	public void sameVersionIsUpToDate() throws Exception {
		serve("0.05.2\n");
		Player p = join("Steve");
		p.performCommand("scgui version");
		p.performCommand("scgui update");
		String upToDate = PREFIX + "Deine Version Ist Aktuell!", mine = PREFIX + "Deine Version: 0.05.2";
		// Both commands answer with the same two lines, and the exact list also shows that neither
		// returned false, since the server would then add the usage text.
		assertEquals("no usage line", Arrays.asList(upToDate, mine, upToDate, mine), p.getMessages());
	}

	@Test
	public void consoleUpdateDownloadsTheServedJar() throws Exception {
		serve("0.06.0\nNeue Menüs\n");
		server.dispatchCommand(server.getConsoleSender(), "scgui update");
		// The changelog comes from the second line of the served version file.
		assertTrue(server.getConsoleSender().getMessages().contains(PREFIX + "Changelog: Neue Menüs"));
		assertArrayEquals(jar, Files.readAllBytes(downloaded().toPath()));
	}

	@Test
	public void unreachableServerCannotBeResolved() throws Exception {
		int port;
		// A port bound and released at once most likely has nothing listening, so the connection
		// is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		configure(".Config.Updater.url", "http://127.0.0.1:" + port + "/");
		Player p = join("Steve");
		p.performCommand("scgui version");
		assertEquals("§cS-C-GUI | §4Konnte URL Nicht Auflösen!", p.getMessages().get(0));
	}

	@Test
	public void backgroundCheckDownloadsWithAutomaticDownload() throws Exception {
		serve("0.06.0\n", ".Config.Updater.automaticDownload", "true");
		// The background check runs on the scheduler; the test expects it within 20 ticks and
		// awaits its async work before reading results.
		server.tick(20);
		server.getScheduler().awaitAsync();
		assertTrue(server.getConsoleSender().getMessages().contains(PREFIX + "Eine Neue Version ist Vorhanden! (0.06.0)"));
		assertArrayEquals(jar, Files.readAllBytes(downloaded().toPath()));
	}

	@Test
	public void backgroundCheckOnlyReportsWithoutAutomaticDownload() throws Exception {
		serve("0.06.0\n");
		server.tick(20);
		server.getScheduler().awaitAsync();
		assertTrue(server.getConsoleSender().getMessages().contains(PREFIX + "Eine Neue Version ist Vorhanden! (0.06.0)"));
		assertFalse(downloaded().exists());
	}
}
