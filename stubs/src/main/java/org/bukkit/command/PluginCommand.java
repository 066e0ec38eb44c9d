// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.command;

import java.util.List;

/** A command from plugin.yml; without an executor of its own, the plugin runs it. */
public class PluginCommand extends Command {
	private final List<String> aliases;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, List<String> aliases, CommandExecutor owner) {
		super(name, usage);
		this.aliases = aliases;
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public List<String> getAliases() {
		return aliases;
	}
}
