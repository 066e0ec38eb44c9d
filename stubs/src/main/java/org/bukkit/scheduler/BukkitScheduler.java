// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks as the server's ticks pass (20 a second on the console server). */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private final List<Thread> threads = new ArrayList<Thread>();
	private long currentTick;

	public synchronized BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return add(new BukkitTask(plugin, task, currentTick + Math.max(1, delay), -1, false));
	}

	public synchronized BukkitTask runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
		return add(new BukkitTask(plugin, task, currentTick + Math.max(1, delay), Math.max(1, period), true));
	}

	private BukkitTask add(BukkitTask t) {
		tasks.add(t);
		return t;
	}

	public synchronized void cancelTasks(JavaPlugin plugin) {
		for (BukkitTask t : tasks) {
			if (t.owner == plugin) {
				t.cancel();
			}
		}
	}

	/** One tick: every due task runs, in the order they were scheduled. */
	public void tick() {
		List<BukkitTask> due = new ArrayList<BukkitTask>();
		synchronized (this) {
			currentTick++;
			for (BukkitTask t : new ArrayList<BukkitTask>(tasks)) {
				if (t.cancelled) {
					tasks.remove(t);
				} else if (t.nextTick <= currentTick) {
					due.add(t);
					if (t.period > 0) {
						t.nextTick = currentTick + t.period;
					} else {
						tasks.remove(t);
					}
				}
			}
		}
		for (BukkitTask t : due) {
			if (t.async) {
				Thread thread = new Thread(t.task, "async-task");
				synchronized (this) {
					threads.add(thread);
				}
				thread.start();
			} else {
				t.task.run();
			}
		}
	}

	/** Waits for the async runs started so far to finish. */
	public void awaitAsync() throws InterruptedException {
		List<Thread> started;
		synchronized (this) {
			started = new ArrayList<Thread>(threads);
			threads.clear();
		}
		for (Thread t : started) {
			t.join();
		}
	}
}
