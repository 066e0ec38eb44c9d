// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** The server console: every message is printed and kept. It holds every permission. */
public class ConsoleCommandSender implements CommandSender {
	private final PrintStream out;
	private final List<String> messages = new ArrayList<String>();

	public ConsoleCommandSender(PrintStream out) {
		this.out = out;
	}

	public synchronized void sendMessage(String message) {
		messages.add(message);
		out.println("[console] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String node) {
		return true;
	}

	/** What the console was sent so far (stand-in host). */
	public synchronized List<String> getMessages() {
		return new ArrayList<String>(messages);
	}
}
