/*
 * Checks that a joining player's permissions trigger a delayed announcement: the watcher gets
 * nothing during the join, the three expected lines after one tick, nothing more when a player
 * without permissions joins, and standard output gets the same lines.
 */
package me.Midetra.jobs;

import static me.Midetra.jobs.TestServer.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.Test;

/** Issue 3: a joining player's permission groups are announced a tick later. */
public class JoinMessagesTest {
	@Test
	public void eachGroupThePlayerHoldsIsBroadcastOneTickLater() throws Exception {
		freshPlugins();
		start();
		Player watcher = join("Watcher", 0);
		List<String> expected = Arrays.asList("\u00A77Welcome back, \u00A7fAnn\u00A77!", "\u00A76\u00A7lVIP \u00A7eAnn \u00A76has joined!",
				"\u00A76Say hello!");
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Standard output is captured as UTF-8 so the section-sign colour codes survive the final
		// comparison.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		try {
			join("Ann", 0, "customjoinmessages.member", "customjoinmessages.vip");
			assertEquals(Collections.emptyList(), watcher.getMessages());
			tick(1);
			assertEquals(expected, watcher.getMessages());
			join("Bob", 0);
			tick(1);
			assertEquals(expected, watcher.getMessages());
		} finally {
			// Restored in finally so a failed assertion still leaves later tests printing
			// normally.
			System.setOut(out);
		}
		String newline = System.lineSeparator();
		assertEquals(String.join(newline, expected) + newline, console.toString("UTF-8"));
	}
}
