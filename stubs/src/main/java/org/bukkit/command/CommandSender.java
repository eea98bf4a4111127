package org.bukkit.command;

/** Bukkit API stand-in: who sends a command, a player or the console. */
public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
