// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Knows the enabled plugins and passes events to the @EventHandler methods registered. */
public class PluginManager {
	private static class Handler {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		Handler(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Set<String> otherPlugins = new LinkedHashSet<String>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	/** Counts a plugin of that name as enabled, one that the stand-in does not run. */
	public void addOtherPlugin(String name) {
		otherPlugins.add(name);
	}

	public boolean isPluginEnabled(String name) {
		for (JavaPlugin p : plugins) {
			if (p.getDescription().getName().equals(name) && p.isEnabled()) {
				return true;
			}
		}
		return otherPlugins.contains(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, m));
			}
		}
	}

	public void unregisterEvents(JavaPlugin plugin) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			if (h.plugin == plugin) {
				handlers.remove(h);
			}
		}
	}

	/** Each handler whose parameter takes this event runs, in the order of registration. */
	public void callEvent(Event event) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			if (!h.method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			if (h.method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable
					&& ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				h.plugin.getServer().log("Could not pass event " + event.getClass().getSimpleName() + " to "
						+ h.plugin.getDescription().getName() + ": " + e.getCause());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
