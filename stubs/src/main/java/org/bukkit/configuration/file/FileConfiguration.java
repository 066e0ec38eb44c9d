// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Nested sections addressed by dotted paths; a leading "." is ignored. A value missing here is
 * looked up in the defaults; save writes the defaults too once options().copyDefaults(true).
 */
public abstract class FileConfiguration {
	public static class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	protected Map<String, Object> root = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private final Options options = new Options();

	public Options options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	private static String[] keys(String path) {
		return path.replaceFirst("^\\.+", "").split("\\.");
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object node = root;
		for (String key : keys(path)) {
			node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
		}
		return node == null && defaults != null ? defaults.get(path) : node;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = keys(path);
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		// A null value is stored here and get treats it as missing; in Bukkit, setting null
		// removes the key.
		section.put(keys[keys.length - 1], value);
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object mine = into.get(e.getKey());
			if (mine == null) {
				into.put(e.getKey(), e.getValue());
			} else if (mine instanceof Map && e.getValue() instanceof Map) {
				Map<String, Object> copy = new LinkedHashMap<String, Object>((Map<String, Object>) mine);
				merge(copy, (Map<String, Object>) e.getValue());
				into.put(e.getKey(), copy);
			}
		}
	}

	/** What save writes: the values, with the defaults added under copyDefaults. */
	protected Map<String, Object> toWrite() {
		Map<String, Object> out = new LinkedHashMap<String, Object>(root);
		if (options.copyDefaults && defaults != null) {
			merge(out, defaults.root);
		}
		return out;
	}

	public abstract void save(File file) throws IOException;
}
