/* Bukkit API stand-in: the static way to the one server of this JVM. */
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		if (Bukkit.server != null) {
			throw new UnsupportedOperationException("A JVM runs one server only");
		}
		Bukkit.server = server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
