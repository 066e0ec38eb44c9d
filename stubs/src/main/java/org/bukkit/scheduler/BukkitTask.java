// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** A task that runs once at a tick, or every period ticks; async ones on a thread of their own. */
public class BukkitTask {
	final JavaPlugin owner;
	final Runnable task;
	final long period;
	final boolean async;
	long nextTick;
	boolean cancelled;

	BukkitTask(JavaPlugin owner, Runnable task, long nextTick, long period, boolean async) {
		this.owner = owner;
		this.task = task;
		this.nextTick = nextTick;
		this.period = period;
		this.async = async;
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
