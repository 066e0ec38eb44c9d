// STAND-IN: the console of the stand-in server that hosts S-C-GUI; no Minecraft server can be had here.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Runs the stand-in server in the current folder (plugins/*.jar) and acts on typed lines; time
 * passes at 20 ticks a second. "help" lists the lines it takes.
 */
public class Console {
	static final String HELP = String.join("\n",
			"join <player> [world]          a player joins (world: world)",
			"quit <player> | rejoin <player> [world]",
			"op <player> | perm <player> <node>",
			"cmd <player> <command...>      the player types a command",
			"console <command...>           the console types a command",
			"click <player> <slot>          click a slot of the open menu",
			"clickinv <player> <slot>       click a slot of the player's own inventory",
			"inv <player>                   the player's state and inventory",
			"hold <player> <slot> | give <player> <material>[:data] [amount]",
			"use <player> | drop <player> <slot> | place <player>",
			"leftclick <player> <material> | break <player> <material>",
			"attack <player> <by player> | fall <player> <damage> | hunger <player> <food level>",
			"death <player> | respawn <player> | gamemode <player> <mode> | world <player> <world>",
			"plugin <name>                  count another plugin of that name as enabled",
			"wait <ticks> | stop");

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		final Server server = new Server(new File("."), out);
		server.start();
		out.println("[server] ready; type help");
		Thread ticker = new Thread(() -> {
			while (true) {
				synchronized (server) {
					server.tick(1);
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		ticker.setDaemon(true);
		ticker.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			synchronized (server) {
				try {
					run(server, line.trim());
				} catch (RuntimeException e) {
					out.println("[server] cannot do that: " + e);
				}
			}
		}
		synchronized (server) {
			server.stop();
		}
		ticker.interrupt();
	}

	static void run(Server server, String line) throws RuntimeException {
		String[] w = line.split(" +");
		String rest = w.length > 2 ? line.split(" +", 3)[2] : "";
		Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
		switch (w[0]) {
		case "":
			return;
		case "help":
			server.log(HELP);
			return;
		case "join":
			server.join(w[1], w.length > 2 ? w[2] : "world");
			return;
		case "console":
			server.dispatchCommand(server.getConsoleSender(), line.substring("console".length()));
			return;
		case "plugin":
			server.getPluginManager().addOtherPlugin(w[1]);
			return;
		case "wait":
			server.tick(Long.parseLong(w[1]));
			return;
		default:
		}
		if (p == null) {
			server.log("[server] no such line or player; type help");
			return;
		}
		switch (w[0]) {
		case "quit":
			server.quit(w[1]);
			break;
		case "rejoin":
			server.quit(w[1]);
			server.join(w[1], w.length > 2 ? w[2] : p.getWorld().getName());
			break;
		case "op":
			p.setOp(true);
			break;
		case "perm":
			p.addPermission(w[2]);
			break;
		case "cmd":
			p.performCommand(rest);
			break;
		case "click":
		case "clickinv":
			p.click(Integer.parseInt(w[2]), w[0].equals("clickinv"));
			break;
		case "inv":
			server.log(p.state());
			server.log(Server.describe(p.getInventory()));
			break;
		case "hold":
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "give":
			String[] type = w[2].split(":");
			p.getInventory().addItem(new ItemStack(Material.valueOf(type[0].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1,
					type.length > 1 ? Short.parseShort(type[1]) : 0));
			break;
		case "use":
			p.use();
			break;
		case "drop":
			p.drop(Integer.parseInt(w[2]));
			break;
		case "place":
			p.placeBlock();
			break;
		case "leftclick":
			p.leftClickBlock(Material.valueOf(w[2].toUpperCase()));
			break;
		case "break":
			p.breakBlock(Material.valueOf(w[2].toUpperCase()));
			break;
		case "attack":
			p.damage(2, server.getPlayer(w[2]));
			break;
		case "fall":
			p.damage(Double.parseDouble(w[2]), null);
			break;
		case "hunger":
			p.hunger(Integer.parseInt(w[2]));
			break;
		case "death":
			p.die();
			break;
		case "respawn":
			p.respawn();
			break;
		case "gamemode":
			p.setGameMode(GameMode.valueOf(w[2].toUpperCase()));
			break;
		case "world":
			p.setWorld(server.getWorld(w[2]));
			break;
		default:
			server.log("[server] no such line; type help");
		}
	}
}
