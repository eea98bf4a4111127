package me.Midetra.jobs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

/** Starts the stand-in server as the start does, in this JVM's working folder, and acts in its world. */
final class TestServer {
	static final File MODULES = new File(System.getProperty("basedir"), "..");
	static Server server;
	static World world;

	private TestServer() {
	}

	/** A fresh plugins/ folder holding the two plug-in jars the build made. */
	static void freshPlugins() throws IOException {
		delete(new File("plugins"));
		new File("plugins").mkdirs();
		for (String jar : new String[] {"BlockFrames/target/BlockFrames.jar", "CustomJoinMessages/target/CustomJoinMessages.jar"}) {
			File from = new File(MODULES, jar);
			Files.copy(from.toPath(), new File("plugins", from.getName()).toPath());
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	static void start() throws Exception {
		server = new Server();
		server.start();
		world = server.getWorld("ASkyBlock");
	}

	static Player join(String name, int x, String... permissions) {
		Player player = new Player(name, new Location(world, x, 100, 0), permissions);
		server.join(player);
		return player;
	}

	/** A player joins at the centre of a new island of their own at x, 100, 0, with the team given. */
	static Player owner(String name, int x, Player... team) {
		Player owner = join(name, x);
		UUID[] members = new UUID[team.length];
		for (int i = 0; i < team.length; i++) {
			members[i] = team[i].getUniqueId();
		}
		ASkyBlockAPI.getInstance().newIsland(new Location(world, x, 100, 0), 20, owner.getUniqueId(), members);
		return owner;
	}

	/** A wall sign hung on the north face of a new block at x, 100, z. */
	static Block wallSign(Material behind, int x, int z) {
		Block block = world.getBlockAt(x, 100, z);
		block.setType(behind);
		Block sign = block.getRelative(BlockFace.NORTH);
		sign.setType(Material.WALL_SIGN);
		sign.setData((byte) 2);
		return sign;
	}

	/** The console hands the player a ticket, and the player writes a frame on a new wall sign. */
	static Block frame(Player player, Material behind, int x, int z) {
		Block sign = wallSign(behind, x, z);
		server.dispatchCommand(server.getConsoleSender(), "blockframe " + player.getName());
		server.writeSign(player, sign, "[blockframe]", "", "", "");
		return sign;
	}

	static void hold(Player player, Material type, int amount) {
		player.getInventory().setItem(0, new ItemStack(type, amount, (short) 0));
	}

	/** Leaves the player no empty slot. */
	static void fillInventory(Player player) {
		for (int i = 0; i < 36; i++) {
			player.getInventory().setItem(i, new ItemStack(Material.DIRT, 1, (short) 0));
		}
	}

	static Item lastDrop() {
		return world.getItems().get(world.getItems().size() - 1);
	}

	/** Chooses an empty frame's block, then deposits the amount in stacks of at most 64. */
	static void fill(Player player, Block sign, Material type, int amount) {
		hold(player, type, 1);
		server.rightClick(player, sign);
		for (int left = amount; left > 0; left -= 64) {
			hold(player, type, Math.min(64, left));
			server.rightClick(player, sign);
		}
	}

	static String line(Block sign, int index) {
		return ((Sign) sign.getState()).getLine(index);
	}

	/** The frames listed in the island file named world_x_y_z. */
	static List<String> frames(String island) {
		return YamlConfiguration.loadConfiguration(new File("plugins/BlockFrames/islands", island + ".yml")).getStringList("blockframes");
	}

	static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}
}
