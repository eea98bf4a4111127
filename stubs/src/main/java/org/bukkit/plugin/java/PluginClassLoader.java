/* Bukkit API stand-in: loads one plug-in jar, reads its plugin.yml and makes its main class. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginClassLoader extends URLClassLoader {
	final FileConfiguration description;
	public final JavaPlugin plugin;

	public PluginClassLoader(File jar, ClassLoader parent) throws Exception {
		super(new URL[] {jar.toURI().toURL()}, parent);
		description = YamlConfiguration.loadConfiguration(new InputStreamReader(open("plugin.yml"), StandardCharsets.UTF_8));
		plugin = (JavaPlugin) loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
	}

	/** A file of this jar only, never the parent's; null when the jar lacks it. */
	InputStream open(String name) throws IOException {
		URL url = findResource(name);
		if (url == null) {
			return null;
		}
		URLConnection connection = url.openConnection();
		connection.setUseCaches(false);
		return connection.getInputStream();
	}
}
