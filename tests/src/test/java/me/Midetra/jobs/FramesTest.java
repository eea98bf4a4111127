package me.Midetra.jobs;

import static me.Midetra.jobs.TestServer.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

/** Issue 4: frames are made, filled, emptied, guarded and broken; each test on an island of its own. */
public class FramesTest {
	static final String NOT_ON_ISLAND = "\u00A7cYou are not on the island!";

	@BeforeClass
	public static void startServer() throws Exception {
		freshPlugins();
		start();
	}

	static List<String> lines(Block sign) {
		return Arrays.asList(line(sign, 0), line(sign, 1), line(sign, 2), line(sign, 3));
	}

	@Test
	public void aTicketTurnsAWallSignIntoAFrame() {
		Player owner = owner("Maker", 0);
		Block sign = frame(owner, Material.STONE, 2, 5);
		assertEquals(Arrays.asList("[\u00A73BlockFrame\u00A70]", "\u00A7cEmpty", "Blocks:", "0"), lines(sign));
		assertEquals(Arrays.asList("\u00A7aBlock frame made!"), owner.getMessages());
		assertEquals(Arrays.asList("ASkyBlock_2_100_4"), frames("ASkyBlock_0_100_0"));
		// Making the frame uses up the one ticket held in slot 0.
		assertNull(owner.getInventory().getItem(0));

		Player visitor = join("Visitor", 1);
		server.dispatchCommand(server.getConsoleSender(), "blockframe Visitor");
		Block visited = wallSign(Material.STONE, 4, 5);
		// The visitor holds a ticket, but the sign is on Maker's island, so it is refused for
		// place, not payment.
		server.writeSign(visitor, visited, "[blockframe]", "", "", "");
		assertEquals("\u00A7cERROR!", line(visited, 0));
		assertEquals(Arrays.asList(NOT_ON_ISLAND), visitor.getMessages());

		server.dispatchCommand(server.getConsoleSender(), "blockframe Maker");
		Block misWritten = wallSign(Material.STONE, 6, 5);
		server.writeSign(owner, misWritten, "[BLOCKFRAME]", "", "stone", "");
		assertEquals("\u00A7cERROR!", line(misWritten, 0));
		assertEquals("Improper setup!", owner.getMessages().get(1));

		// Clearing slot 0 removes the ticket given above, so this sign fails for want of one, and
		// the list still holds only the first frame.
		owner.getInventory().setItem(0, null);
		Block unpaid = wallSign(Material.STONE, 8, 5);
		server.writeSign(owner, unpaid, "[blockframe]", "", "", "");
		assertEquals("\u00A7cYou need a block frame ticket to make a frame!", owner.getMessages().get(2));
		assertEquals(Arrays.asList("ASkyBlock_2_100_4"), frames("ASkyBlock_0_100_0"));
	}

	@Test
	public void anEmptyFrameTakesTheHeldBlockUnlessBlacklisted() {
		Player owner = owner("Chooser", 100);
		Block stoneFrame = frame(owner, Material.STONE, 102, 5);
		// An empty hand leaves the frame without a block.
		server.rightClick(owner, stoneFrame);
		assertEquals("\u00A7cEmpty", line(stoneFrame, 1));
		hold(owner, Material.STONE, 10);
		server.rightClick(owner, stoneFrame);
		assertEquals("Stone:0", line(stoneFrame, 1));

		Block chestFrame = frame(owner, Material.STONE, 104, 5);
		hold(owner, Material.CHEST, 1);
		server.rightClick(owner, chestFrame);
		assertEquals("\u00A7cEmpty", line(chestFrame, 1));
		// Two frames were made in this test, so their two made messages come first and the refusal
		// is at index 2.
		assertEquals("\u00A7cThat block cannot go in a frame!", owner.getMessages().get(2));
	}

	@Test
	public void heldStacksOfTheFramesBlockGoInUpToTheCap() {
		Player owner = owner("Depositor", 200);
		Block sign = frame(owner, Material.STONE, 202, 5);
		fill(owner, sign, Material.STONE, 448);
		assertEquals("448", line(sign, 3));
		assertNull(owner.getInventory().getItem(0));
		hold(owner, Material.STONE, 64);
		// 448 + 64 = 512 passes the cap of 500, so the whole stack is refused rather than split
		// and stays in hand.
		server.rightClick(owner, sign);
		assertEquals("448", line(sign, 3));
		assertEquals(64, owner.getInventory().getItem(0).getAmount());
		assertEquals("\u00A7cA frame holds at most 500 of this block!", owner.getMessages().get(owner.getMessages().size() - 1));

		// Sand has no settings.amounts entry, so settings.max-in-frame caps it.
		Block sandFrame = frame(owner, Material.STONE, 204, 5);
		fill(owner, sandFrame, Material.SAND, 1000);
		hold(owner, Material.SAND, 1);
		server.rightClick(owner, sandFrame);
		// At 1000 even one more sand is refused, and the message names the max-in-frame value.
		assertEquals("1000", line(sandFrame, 3));
		assertEquals("\u00A7cA frame holds at most 1000 of this block!", owner.getMessages().get(owner.getMessages().size() - 1));
	}

	@Test
	public void sneakingTakesOutAStackOrWhatIsLeft() {
		Player owner = owner("Taker", 300);
		Block sign = frame(owner, Material.STONE, 302, 5);
		fill(owner, sign, Material.STONE, 134);
		owner.setSneaking(true);
		// Sneaking takes one stack: 134 - 64 = 70 left, and the 64 go into the empty slot 0.
		server.rightClick(owner, sign);
		assertEquals("70", line(sign, 3));
		assertEquals(64, owner.getInventory().getItem(0).getAmount());

		fillInventory(owner);
		// With every slot full, the next 64 drop at the player's feet, leaving 70 - 64 = 6.
		server.rightClick(owner, sign);
		assertEquals("6", line(sign, 3));
		Item dropped = lastDrop();
		assertEquals(64, dropped.getItemStack().getAmount());
		assertEquals(owner.getLocation().toString(), dropped.getLocation().toString());

		owner.getInventory().setItem(0, null);
		// With slot 0 free again, the last 6, less than a stack, come out at once and the frame
		// reads 0.
		server.rightClick(owner, sign);
		assertEquals("0", line(sign, 3));
		assertEquals(Material.STONE, owner.getInventory().getItem(0).getType());
		assertEquals(6, owner.getInventory().getItem(0).getAmount());
	}

	@Test
	public void theBlockAFrameHangsOnCannotBeBrokenDecayedOrPushed() {
		Player owner = owner("Guard", 400);
		Block stoneFrame = frame(owner, Material.STONE, 402, 5);
		Block stone = stoneFrame.getRelative(BlockFace.SOUTH);
		// false means the break was stopped; the stone is still there.
		assertFalse(server.breakBlock(owner, stone));
		assertEquals(Material.STONE, stone.getType());
		Block leaves = frame(owner, Material.LEAVES, 404, 5).getRelative(BlockFace.SOUTH);
		assertFalse(server.decay(leaves));
		assertEquals(Material.LEAVES, leaves.getType());

		Block piston = stoneFrame.getRelative(BlockFace.WEST);
		piston.setType(Material.PISTON_BASE);
		assertFalse(server.piston(piston, BlockFace.WEST, true));
		assertFalse(server.piston(piston, BlockFace.WEST, false));
		// The piston itself is not guarded and can be broken.
		assertTrue(server.breakBlock(owner, piston));
		// A piston two blocks away pushes dirt into the stone, or pulls the stone.
		Block farPiston = world.getBlockAt(400, 100, 5);
		farPiston.setType(Material.PISTON_STICKY_BASE);
		world.getBlockAt(401, 100, 5).setType(Material.DIRT);
		// Both the push and the pull are stopped, the pull once the dirt is cleared.
		assertFalse(server.piston(farPiston, BlockFace.EAST, true));
		world.getBlockAt(401, 100, 5).setType(Material.AIR);
		assertFalse(server.piston(farPiston, BlockFace.EAST, false));
	}

	@Test
	public void breakingAFrameReturnsItsTicketAndDropsItsBlocks() {
		Player member = join("Member", 500);
		// Member is passed to owner, so someone other than the owner breaks the frame, and the
		// ticket goes to whoever broke it.
		Player owner = owner("Breaker", 500, member);
		Block sign = frame(owner, Material.STONE, 502, 5);
		fill(owner, sign, Material.STONE, 150);
		int before = world.getItems().size();
		assertTrue(server.breakBlock(member, sign));
		assertEquals(Material.PAPER, member.getInventory().getItem(0).getType());
		assertEquals(Arrays.asList(), frames("ASkyBlock_500_100_0"));
		List<Integer> amounts = new ArrayList<>();
		for (Item item : world.getItems().subList(before, world.getItems().size())) {
			assertEquals(Material.STONE, item.getItemStack().getType());
			assertEquals(sign.getLocation().toString(), item.getLocation().toString());
			amounts.add(item.getItemStack().getAmount());
		}
		// 150 stone drop as 64 + 64 + 22, all at the sign's location.
		assertEquals(Arrays.asList(64, 64, 22), amounts);

		Player stranger = join("Stranger", 500);
		// Stranger stands at the island's x but is neither owner nor member; Wanderer is at an x
		// where no island was made; both get the same refusal.
		server.breakBlock(stranger, world.getBlockAt(510, 100, 5));
		assertEquals(Arrays.asList(NOT_ON_ISLAND), stranger.getMessages());
		Player wanderer = join("Wanderer", 5000);
		server.breakBlock(wanderer, world.getBlockAt(5000, 100, 5));
		assertEquals(Arrays.asList(NOT_ON_ISLAND), wanderer.getMessages());
	}
}
