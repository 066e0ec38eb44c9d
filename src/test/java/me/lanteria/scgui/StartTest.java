package me.lanteria.scgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class StartTest extends Host {

	@Test
	public void enableWritesConfigsRegistersCommandsAndCguiOpensTheMainMenu() {
		// Server.start adds plugins in sorted jar-name order, so this is the first jar found in
		// plugins.
		JavaPlugin plugin = server.getPluginManager().getPlugins().get(0);
		assertTrue(plugin.isEnabled());
		assertTrue(new File(folder, "plugins/SCGUI/config.yml").isFile());
		assertTrue(new File(folder, "plugins/SCGUI/scm.yml").isFile());
		for (Map.Entry<String, ?> command : plugin.getDescription().getCommands().entrySet()) {
			// The command name is the failure message, so a missing executor names its command.
			assertNotNull(command.getKey(), plugin.getCommand(command.getKey()).getExecutor());
		}
		assertTrue(server.getConsoleSender().getMessages().contains("§7[§aOK§7] §6usingFastBreak: §boff "));

		Player p = join("Steve", "cgui.inv");
		p.performCommand("cgui");
		assertEquals("§bC-GUI", title(p));
		assertEquals(27, p.getOpenInventory().getSize());
		assertEquals("§cRedstone", p.getOpenInventory().getItem(2).getItemMeta().getDisplayName());
	}

	@Test
	public void stopShowsTheStopBanner() {
		server.stop();
		assertTrue(server.getConsoleSender().getMessages().contains("§4S-C-GUI | §cPlugin Erfolgreich Deaktiviert!"));
	}
}
