/*
 * Drives the TNT plugin through StandInServer, which loads it from plugin.yml and turns typed
 * lines into a player's commands, block placements and explosions. Each test builds a fresh
 * server, sends lines, then checks what the server recorded: messages to the player, items given,
 * placed blocks, spawned primed TNT and explosion powers. Together the tests cover the /tnt
 * command, placing tier items against plain TNT, and how primed TNT of each tier explodes or
 * splits.
 */
package dalmezo.myddns.rocks.TNT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class MainTest {
	@Test
	void tntCommandGivesTheTierItemOrTheUsage() throws Exception {
		StandInServer server = new StandInServer();
		server.line("/tnt 10");
		server.line("/tnt 100000");
		ItemMeta ten = server.items.get(0).getItemMeta();
		assertEquals(Main.tenName, ten.getDisplayName());
		assertEquals(Arrays.asList(Main.CommonDescription, Main.ID, Main.tenID, Main.UNCOMMON), ten.getLore());
		ItemMeta hundredthousand = server.items.get(1).getItemMeta();
		assertEquals(Main.hundredthousandName, hundredthousand.getDisplayName());
		assertEquals(Arrays.asList(Main.CommonDescription, Main.ID, Main.hundredthousandID, Main.MAGIC), hundredthousand.getLore());
		server.line("/tnt");
		server.line("/tnt 7");
		String usage = "/tnt <10|100|1000|10000|100000>";
		// Both a missing argument and a number that is not a tier end in the usage message, and
		// neither adds an item.
		assertEquals(Arrays.asList(usage, usage), server.said);
		assertEquals(2, server.items.size());
	}

	@Test
	void placingTurnsTheItemIntoPrimedTntOfItsTier() throws Exception {
		StandInServer server = new StandInServer();
		server.line("/tnt 100");
		server.line("place");
		// The placed block is set back to air, and one primed TNT carrying the tier id as its name
		// appears in its place.
		assertEquals(Material.AIR, server.blocks.get(0).getType());
		assertEquals(1, server.tnt.size());
		assertEquals(Main.hundredID, server.tnt.get(0).getName());
	}

	@Test
	void placingPlainTntLeavesTheBlock() throws Exception {
		StandInServer server = new StandInServer();
		server.player.getInventory().addItem(new ItemStack(Material.TNT));
		server.line("place");
		assertEquals(Material.TNT, server.blocks.get(0).getType());
		assertTrue(server.tnt.isEmpty());
	}

	@Test
	void primedTntExplodesByItsTier() throws Exception {
		String[] ids = {Main.tenID, Main.hundredID, Main.thousandID, Main.tenthousandID, Main.hundredthousandID};
		for (int tier = 0; tier < ids.length; tier++) {
			StandInServer server = new StandInServer();
			// Tier 0 gives 10 and tier 4 gives 100000, so each power lines up with ids[tier].
			int power = (int) Math.pow(10, tier + 1);
			server.line("/tnt " + power);
			server.line("place");
			server.line("explode");
			// The two lowest tiers explode at their own power; from 1000 up no explosion happens
			// and ten primed TNT of the tier below appear, so 1000 splits into ten named
			// hundredID.
			if (tier < 2) {
				assertEquals(Collections.singletonList((float) power), server.explosions);
				assertTrue(server.tnt.isEmpty());
			} else {
				assertTrue(server.explosions.isEmpty());
				assertEquals(10, server.tnt.size());
				for (TNTPrimed split : server.tnt) {
					assertEquals(ids[tier - 1], split.getName());
				}
			}
		}
	}

	@Test
	void unnamedPrimedTntMakesThePlainExplosion() throws Exception {
		StandInServer server = new StandInServer();
		server.spawn(new Location(server, 0, 64, 0), TNTPrimed.class);
		server.line("explode");
		// Unnamed primed TNT is left to the server's default explosion of power 4.
		assertEquals(Collections.singletonList(4F), server.explosions);
	}
}
