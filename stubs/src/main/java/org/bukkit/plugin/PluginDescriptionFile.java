// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** plugin.yml: name, version, main class and commands. */
public class PluginDescriptionFile {
	private final Map<String, Object> data;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream in) {
		Object loaded = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		data = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
	}

	public String getName() {
		return String.valueOf(data.get("name"));
	}

	public String getVersion() {
		return String.valueOf(data.get("version"));
	}

	public String getMain() {
		return String.valueOf(data.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = data.get("commands");
		return commands instanceof Map ? (Map<String, Map<String, Object>>) commands
				: new LinkedHashMap<String, Map<String, Object>>();
	}
}
