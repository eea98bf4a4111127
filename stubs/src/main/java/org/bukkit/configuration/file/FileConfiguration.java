/* Bukkit API stand-in: a configuration kept in a YAML file, parsed and written by SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration extends ConfigurationSection {
	protected FileConfiguration() {
		super(new LinkedHashMap<String, Object>(), null);
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			load(reader);
		}
	}

	public void load(Reader reader) throws IOException, InvalidConfigurationException {
		Object root;
		try {
			root = new Yaml().load(reader);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		map.clear();
		// A root that is not a map leaves the configuration empty here, where Bukkit throws
		// InvalidConfigurationException.
		if (root instanceof Map) {
			copy((Map<?, ?>) root, map);
		}
	}

	/** Copies a parsed map with its keys as strings, as paths name them. */
	private static void copy(Map<?, ?> from, Map<String, Object> to) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				Map<String, Object> section = new LinkedHashMap<>();
				copy((Map<?, ?>) value, section);
				value = section;
			}
			to.put(String.valueOf(entry.getKey()), value);
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, writer);
		}
	}
}
