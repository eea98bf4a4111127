/*
 * Starts the server with a partial BlockFrames config already on disk, then checks what both
 * plug-ins write when they enable and how /blockframe hands out a paper ticket. The kept file must
 * stay unchanged while the keys it lacks fall back to the jar's defaults. The command tests cover
 * the console, a player holding the permission named in that kept config, one without it, bad
 * arguments and a full inventory.
 */
package me.Midetra.jobs;

import static me.Midetra.jobs.TestServer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

/** Issue 2: both plug-ins enable from their jars, and /blockframe hands out tickets. */
public class EnableAndCommandTest {
	/** BlockFrames' config.yml is already in its data folder, with some keys only. */
	static final String KEPT = "settings:\n  permission: frames.give\n  name: '&bKept Ticket'\n";

	@BeforeClass
	public static void startWithAKeptConfig() throws Exception {
		freshPlugins();
		new File("plugins/BlockFrames").mkdirs();
		Files.write(new File("plugins/BlockFrames/config.yml").toPath(), KEPT.getBytes(StandardCharsets.UTF_8));
		start();
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void bothEnableWritingTheirFilesAndKeepingAConfigAlreadyThere() throws Exception {
		assertEquals(KEPT, read(new File("plugins/BlockFrames/config.yml")));
		// worth.yml and CustomJoinMessages' config.yml had no file in place, so each must be
		// copied byte for byte from its module's resources.
		assertEquals(read(new File(MODULES, "BlockFrames/src/main/resources/worth.yml")), read(new File("plugins/BlockFrames/worth.yml")));
		assertEquals(read(new File(MODULES, "CustomJoinMessages/src/main/resources/config.yml")),
				read(new File("plugins/CustomJoinMessages/config.yml")));

		// The kept file's name is read; the lore it lacks comes from the jar's config.yml.
		Player ann = join("Ann", 0);
		server.dispatchCommand(server.getConsoleSender(), "blockframe Ann");
		ItemStack ticket = ann.getInventory().getItem(0);
		assertEquals(Material.PAPER, ticket.getType());
		assertEquals(1, ticket.getAmount());
		// The kept name's &b code comes back as the section sign followed by b.
		assertEquals("\u00A7bKept Ticket", ticket.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("\u00A77Write [blockframe] on a wall sign", "\u00A77to make a block frame."), ticket.getItemMeta().getLore());
	}

	@Test
	public void blockframeGivesTheNamedPlayerATicketOrDropsItAtTheirFeet() {
		Player giver = join("Giver", 0, "frames.give");
		Player cal = join("Cal", 0);
		// The lower-case name still finds Cal, so the name lookup ignores case.
		server.dispatchCommand(giver, "blockframe cal");
		assertEquals(Material.PAPER, cal.getInventory().getItem(0).getType());

		server.dispatchCommand(cal, "blockframe Giver");
		// cal lacks frames.give, so the command is refused and Giver gets nothing.
		assertEquals(Arrays.asList("\u00A7cInsufficient Command"), cal.getMessages());
		assertNull(giver.getInventory().getItem(0));
		server.dispatchCommand(giver, "blockframe");
		server.dispatchCommand(giver, "blockframe Zed");
		// Messages pile up per player: no argument gives the usage line and an unknown name the
		// not-exist line, in that order.
		assertEquals(Arrays.asList("\u00A7cUsage: /blockframe <player>", "\u00A7cPlayer Zed does not exist!"), giver.getMessages());

		fillInventory(cal);
		server.dispatchCommand(giver, "blockframe Cal");
		Item dropped = lastDrop();
		assertEquals(Material.PAPER, dropped.getItemStack().getType());
		// With no free slot the ticket is dropped at Cal's location; the two are compared as
		// strings.
		assertEquals(cal.getLocation().toString(), dropped.getLocation().toString());
	}
}
