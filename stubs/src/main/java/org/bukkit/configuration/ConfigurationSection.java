/*
 * Bukkit API stand-in: nested maps read and written by
 * paths with '.' between keys. A value this section lacks is read from its defaults, if it has any.
 */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bukkit's ConfigurationSection is an interface; here it is a concrete class over nested maps,
 * with an optional defaults section.
 */
public class ConfigurationSection {
	protected final Map<String, Object> map;
	protected ConfigurationSection defaults;

	protected ConfigurationSection(Map<String, Object> map, ConfigurationSection defaults) {
		this.map = map;
		this.defaults = defaults;
	}

	@SuppressWarnings("unchecked")
	private Object find(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	public Object get(String path) {
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** A new list on each call. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				// Every item is kept as its String.valueOf text, null and nested maps included,
				// where Bukkit keeps only strings and primitive wrappers.
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = find(path);
		ConfigurationSection sectionDefaults = defaults == null ? null : defaults.getConfigurationSection(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value, sectionDefaults) : sectionDefaults;
	}

	/** The keys of this section only; deep keys are not kept apart here. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(map.keySet());
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> parent = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(parent.get(keys[i]) instanceof Map)) {
				parent.put(keys[i], new LinkedHashMap<String, Object>());
			}
			parent = (Map<String, Object>) parent.get(keys[i]);
		}
		if (value == null) {
			parent.remove(keys[keys.length - 1]);
		} else {
			parent.put(keys[keys.length - 1], value instanceof ConfigurationSection ? ((ConfigurationSection) value).map : value);
		}
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection(new LinkedHashMap<String, Object>(), null);
		set(path, section);
		return section;
	}
}
