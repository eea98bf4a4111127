/*
 * Stand-in for the Bukkit server, which no registry here serves. It does the host's part and no
 * more: it makes the island worlds "ASkyBlock" and "ASkyBlock_nether", loads every jar in
 * plugins/ with a class loader of its own and enables it, runs the scheduler, dispatches commands
 * to the plug-in whose plugin.yml declares them, and fires the events of a player's acts (join,
 * writeSign, rightClick, breakBlock) and of the world's (piston, decay). Its main ticks 20 times a
 * second and reads console command lines from standard input until "stop" or the end of input.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	private static final class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	public Server() {
		Bukkit.setServer(this);
	}

	/** Makes the island worlds, then loads every jar in plugins/ and enables them in name order. */
	public void start() throws Exception {
		worlds.put("ASkyBlock", new World("ASkyBlock"));
		worlds.put("ASkyBlock_nether", new World("ASkyBlock_nether"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				plugins.add(new PluginClassLoader(jar, getClass().getClassLoader()).plugin);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onEnable();
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		tasks.clear();
	}

	/** Runs the tasks due at the next tick; a repeating task is set for its next run first. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next == currentTick) {
				if (task.period > 0) {
					task.next += task.period;
				} else {
					tasks.remove(task);
				}
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** A delay below one tick runs at the next tick; a period of 0 runs once. */
	public void schedule(Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period));
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		for (JavaPlugin plugin : plugins) {
			ConfigurationSection commands = plugin.getDescription().getConfigurationSection("commands");
			if (commands != null && commands.getKeys(false).contains(label)) {
				return plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unknown command: " + label);
		return false;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Logger getLogger() {
		return Logger.getLogger("Server");
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/** Sends the message to every online player and to the console. */
	public int broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/** The player comes online; the join message is broadcast if the listeners left it set. */
	public void join(Player player) {
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + player.getName() + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	/** The player writes the lines on a sign; the lines the listeners leave are written to it. */
	public void writeSign(Player player, Block block, String... lines) {
		SignChangeEvent event = new SignChangeEvent(block, player, lines.clone());
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			Sign sign = (Sign) block.getState();
			for (int i = 0; i < 4; i++) {
				sign.setLine(i, event.getLine(i));
			}
			sign.update();
		}
	}

	public void rightClick(Player player, Block block) {
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND));
	}

	/** The player breaks the block; it becomes AIR unless a listener cancels. Tells whether it broke. */
	public boolean breakBlock(Player player, Block block) {
		return removeUnlessCancelled(new BlockBreakEvent(block, player));
	}

	/** The leaves decay; they become AIR unless a listener cancels. Tells whether they decayed. */
	public boolean decay(Block leaves) {
		return removeUnlessCancelled(new LeavesDecayEvent(leaves));
	}

	/**
	 * A piston facing the direction extends, pushing the row of blocks in front of it, or retracts,
	 * a sticky one pulling the block in front of its head; tells whether the listeners let it.
	 */
	public boolean piston(Block piston, BlockFace direction, boolean extend) {
		List<Block> moved = new ArrayList<>();
		Block next = piston.getRelative(direction);
		if (extend) {
			for (; next.getType() != Material.AIR && moved.size() < 12; next = next.getRelative(direction)) {
				moved.add(next);
			}
		} else if (piston.getType() == Material.PISTON_STICKY_BASE && next.getRelative(direction).getType() != Material.AIR) {
			moved.add(next.getRelative(direction));
		}
		Event event = extend ? new BlockPistonExtendEvent(piston, moved) : new BlockPistonRetractEvent(piston, moved);
		pluginManager.callEvent(event);
		return !event.isCancelled();
	}

	private boolean removeUnlessCancelled(BlockEvent event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		event.getBlock().setType(Material.AIR);
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		System.out.println("Started; type a command, or stop");
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (line.trim().equals("stop")) {
					server.stop();
					return;
				}
				try {
					if (!line.trim().isEmpty()) {
						server.dispatchCommand(server.console, line);
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			server.tick();
			Thread.sleep(50);
		}
	}
}
