/*
 * Runs the frame plug-in and the island plug-in together on a shared test server and checks three
 * things: frames pull their block out of the chest behind them on a timer, an island's frames set
 * its levelHandicap, and deleting or resetting an island removes its frame file. The BlockFrames
 * config is written before start so stone is capped at 500 and iron blocks at 100. Each test
 * builds on an island at its own x, so they share one server without meeting. The world field is
 * shared state; one test switches it and must restore it.
 */
package me.Midetra.jobs;

import static me.Midetra.jobs.TestServer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

/** Issue 5: the chest pull timer, the island level handicap, and an island's delete and reset. */
public class ChestLevelTest {
	@BeforeClass
	public static void startServer() throws Exception {
		// The config file must be written after freshPlugins and before start, so the plug-in
		// finds it when it enables.
		freshPlugins();
		// Here frames give no ticket back, and a two-word block has a cap of its own.
		new File("plugins/BlockFrames").mkdirs();
		Files.write(new File("plugins/BlockFrames/config.yml").toPath(),
				"settings:\n  return-ticket-item: false\n  amounts: ['stone:0:500', 'iron block:0:100']\n".getBytes());
		start();
	}

	/**
	 * The cast fails with ClassCastException when the block south of the sign is not a chest, so
	 * use this only on frames made against a chest.
	 */
	static Inventory chestBehind(Block sign) {
		return ((Chest) sign.getRelative(BlockFace.SOUTH).getState()).getInventory();
	}

	static ItemStack stack(Material type, int amount, int data) {
		return new ItemStack(type, amount, (short) data);
	}

	/**
	 * Reads the island plug-in's saved file for the owner's UUID; a missing file or key gives 0.
	 */
	static int handicap(Player owner) {
		File saved = new File("plugins/ASkyBlock/islands", owner.getUniqueId() + ".yml");
		return YamlConfiguration.loadConfiguration(saved).getInt("levelHandicap");
	}

	@Test
	public void framesPullTheirBlockFromTheChestBehindThemOnTheTimer() {
		Player owner = owner("Puller", 0);
		Block sign = frame(owner, Material.CHEST, 2, 5);
		Block emptyFrame = frame(owner, Material.CHEST, 4, 5);
		Block goneFrame = frame(owner, Material.STONE, 6, 5);
		// Holding stone and right-clicking sets this frame's block, so only this frame and the
		// iron one below get a block; emptyFrame never has one.
		hold(owner, Material.STONE, 1);
		server.rightClick(owner, sign);
		Inventory chest = chestBehind(sign);
		chest.setItem(0, stack(Material.STONE, 64, 0));
		chest.setItem(1, stack(Material.DIRT, 10, 0));
		chest.setItem(2, stack(Material.STONE, 64, 0));
		chest.setItem(3, stack(Material.STONE, 5, 1));
		chestBehind(emptyFrame).setItem(0, stack(Material.STONE, 64, 0));
		goneFrame.setType(Material.AIR);
		Block ironFrame = frame(owner, Material.CHEST, 8, 5);
		hold(owner, Material.IRON_BLOCK, 1);
		server.rightClick(owner, ironFrame);
		chestBehind(ironFrame).setItem(0, stack(Material.IRON_BLOCK, 64, 0));
		chestBehind(ironFrame).setItem(1, stack(Material.IRON_BLOCK, 64, 0));

		tick(9);
		assertEquals("0", line(sign, 3));
		// Stone in slots 0 and 2 gives 64 + 64 = 128; the dirt and the stone with data 1 do not
		// match the frame's block and stay.
		tick(1);
		assertEquals("128", line(sign, 3));
		assertNull(chest.getItem(0));
		assertNull(chest.getItem(2));
		assertEquals(10, chest.getItem(1).getAmount());
		assertEquals(5, chest.getItem(3).getAmount());
		// A frame with no block pulls nothing even though its chest holds stone.
		assertEquals("0", line(emptyFrame, 3));
		assertEquals(64, chestBehind(emptyFrame).getItem(0).getAmount());
		// The entry 'iron block:0:100' caps iron blocks at 100.
		assertEquals("64", line(ironFrame, 3));
		// The frame whose sign was turned to air is gone from the island's list after the pull,
		// while the frame with no block stays listed.
		assertEquals(Arrays.asList("ASkyBlock_2_100_4", "ASkyBlock_4_100_4", "ASkyBlock_8_100_4"), frames("ASkyBlock_0_100_0"));

		// The cap for stone is 500: five more stacks fit; the sixth would pass it, so it and the next stay.
		for (int i = 4; i < 11; i++) {
			chest.setItem(i, stack(Material.STONE, 64, 0));
		}
		// The second pull lands twenty ticks after the first, at tick 30, giving 128 + 5 x 64 =
		// 448.
		tick(19);
		assertEquals("128", line(sign, 3));
		tick(1);
		assertEquals("448", line(sign, 3));
		// Slot 8 held the fifth added stack, which went; slots 9 and 10 are whole stacks left
		// untouched.
		assertNull(chest.getItem(8));
		assertEquals(64, chest.getItem(9).getAmount());
		assertEquals(64, chest.getItem(10).getAmount());
	}

	@Test
	public void anIslandsFramesSetItsLevelHandicapToMinusTheirWorth() {
		Player owner = owner("Leveller", 100);
		fill(owner, frame(owner, Material.STONE, 102, 5), Material.STONE, 300);
		fill(owner, frame(owner, Material.STONE, 104, 5), Material.DIRT, 150);
		// With return-ticket-item off, a broken frame still drops its blocks and leaves the island file.
		Block broken = frame(owner, Material.STONE, 106, 5);
		fill(owner, broken, Material.SAND, 10);
		assertTrue(server.breakBlock(owner, broken));
		assertEquals(Material.SAND, lastDrop().getItemStack().getType());
		assertEquals(Arrays.asList("ASkyBlock_102_100_4", "ASkyBlock_104_100_4"), frames("ASkyBlock_100_100_0"));
		// This frame loses its sign before the level is counted, so, like the broken sand frame,
		// it adds nothing.
		frame(owner, Material.STONE, 108, 5).setType(Material.AIR);
		// The handicap is asserted only after calculateLevel has run for the owner.
		ASkyBlockAPI.getInstance().calculateLevel(owner.getUniqueId());
		// Stone is worth 5 and dirt 1: 5 x 300 / 100 = 15, and 1 x 150 / 100 = 1.5, rounded to 2.
		assertEquals(-17, handicap(owner));
	}

	@Test
	public void framesInAWorldWhoseNameHoldsAnUnderscoreArePulledAndCounted() throws Exception {
		// world is shared static state; the finally block puts it back so other tests in the same
		// run still build in the main world.
		world = server.getWorld("ASkyBlock_nether");
		try {
			Player owner = owner("Netherer", 600);
			Block sign = frame(owner, Material.CHEST, 602, 5);
			hold(owner, Material.STONE, 1);
			server.rightClick(owner, sign);
			chestBehind(sign).setItem(0, stack(Material.STONE, 64, 0));
			// A frame listed in a world that is not loaded is passed over.
			File islandFile = new File("plugins/BlockFrames/islands/ASkyBlock_nether_600_100_0.yml");
			YamlConfiguration listed = YamlConfiguration.loadConfiguration(islandFile);
			listed.set("blockframes", Arrays.asList("Unloaded_1_100_1", "ASkyBlock_nether_602_100_4"));
			listed.save(islandFile);
			tick(20);
			// The pull still finds the frame despite the underscore in its world name and the
			// unloaded entry listed ahead of it.
			assertEquals("64", line(sign, 3));
			ASkyBlockAPI.getInstance().calculateLevel(owner.getUniqueId());
			// 64 stone worth 5 gives 5 x 64 / 100 = 3.2, so the handicap is -3.
			assertEquals(-3, handicap(owner));
		} finally {
			world = server.getWorld("ASkyBlock");
		}
	}

	@Test
	public void deletingOrResettingAnIslandDeletesItsFrameFile() {
		Player deleted = owner("Deleted", 200);
		Player reset = owner("Reset", 300);
		Player kept = owner("Kept", 400);
		frame(deleted, Material.STONE, 202, 5);
		frame(reset, Material.STONE, 302, 5);
		frame(kept, Material.STONE, 402, 5);
		// Three owners get frames first, so the kept island's file shows that only the deleted and
		// reset islands lose theirs.
		ASkyBlockAPI.getInstance().deleteIsland(deleted.getUniqueId());
		ASkyBlockAPI.getInstance().resetIsland(reset.getUniqueId());
		assertFalse(new File("plugins/BlockFrames/islands/ASkyBlock_200_100_0.yml").exists());
		assertFalse(new File("plugins/BlockFrames/islands/ASkyBlock_300_100_0.yml").exists());
		assertTrue(new File("plugins/BlockFrames/islands/ASkyBlock_400_100_0.yml").exists());
	}
}
