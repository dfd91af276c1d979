/*
 * Drives the plug-in through the Server class over a JUnit temporary folder and checks the
 * results. say types an /ae line as the player and returns only that line's replies. call raises a
 * spawn, block-change or teleport event and tells whether the plug-in cancelled it. saved reads
 * the settings back through a new ConfigHandler. The tests rely on the plug-in taking its settings
 * from that folder when a Server is built, so a second start acts as a restart and a file saved
 * before start is what the plug-in begins with.
 */
package me.brarefen.AntiEnderman;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test enables the plug-in on the stand-in server, whose player is made op, then acts as the player or the game. */
class AntiEndermanTest {
	static final String DENIED = AntiEnderman.tagChat + "You do not have permission to use this command.";
	/**
	 * PluginCommand sends the plugin.yml usage, with <command> replaced by the label ae, whenever
	 * the executor returns false, and the tests expect this line.
	 */
	static final String USAGE = "/ae [help|worlds|clear|spawn|place|break|teleport] [world] [true|false]";
	/**
	 * Each test gets a new folder, so no settings carry between tests, while two starts inside one
	 * test share it.
	 */
	@TempDir
	File dir;

	Server start(boolean vault) throws Exception {
		Server server = new Server(dir, vault, "world", "nether");
		server.player.op = true;
		return server;
	}

	/**
	 * Clearing first keeps only this line's replies, and the copy stays unchanged when a later say
	 * clears the list, as helpIsForOpsOrTheVaultNode needs when it compares help after further
	 * commands.
	 */
	List<String> say(Server server, String line) {
		server.player.messages.clear();
		server.command(line);
		return List.copyOf(server.player.messages);
	}

	ConfigHandler saved() {
		return new ConfigHandler("config", dir + "/plugins/AntiEnderman", null);
	}

	World world(Server server, int index) {
		return server.getWorlds().get(index);
	}

	/**
	 * World 0 is "world" and 1 is "nether"; true means the plug-in cancelled turning a block of
	 * type from into to.
	 */
	boolean change(Server server, int world, Material from, Material to) throws Exception {
		return server.call(new EntityChangeBlockEvent(new Enderman(world(server, world)), new Block(from), to));
	}

	@Test
	void helpIsForOpsOrTheVaultNode() throws Exception {
		Server server = start(false);
		List<String> help = say(server, "/ae");
		assertEquals(AntiEnderman.tagChat + "Commands:", help.get(0));
		assertEquals(help, say(server, "/ae HELP"));
		assertEquals(help, say(server, "/ae help true"));
		server.player.op = false;
		assertEquals(List.of(DENIED), say(server, "/ae"));
		// The usage line after the refusal shows that the executor returned false for a refused
		// spawn, unlike a refused help.
		assertEquals(List.of(DENIED, USAGE), say(server, "/ae spawn true"));
		assertFalse(saved().exists());
		// A second Server over the same folder, now with Vault's Permission registered, so the
		// node alone gives a non-op the help.
		server = start(true);
		server.player.op = false;
		server.permission.grant(server.player, "ae.help");
		assertEquals(help, say(server, "/ae help"));
	}

	@Test
	void theConsoleIsToldOnlyAPlayerCanUseTheCommand() throws Exception {
		List<String> console = new ArrayList<>();
		// Run directly because Server.command always sends as the player; this sender is an op but
		// not a Player.
		start(false).commands.get("ae").execute(new CommandSender() {
			public void sendMessage(String message) {
				console.add(message);
			}

			public boolean isOp() {
				return true;
			}
		}, "ae", new String[] {"spawn", "true"});
		assertEquals(List.of(AntiEnderman.tagChat + "Only a player can use this command."), console);
		assertFalse(saved().exists());
	}

	@Test
	void worldsListsTheServersWorlds() throws Exception {
		assertEquals(List.of(AntiEnderman.tagChat + "Worlds:", "- world", "- nether"), say(start(false), "/ae worlds"));
	}

	@Test
	void clearKillsOnlyTheEndermenOfThePlayersWorld() throws Exception {
		Server server = start(false);
		Entity other = new Entity(world(server, 0));
		// Nothing is blocked yet, so no spawn is cancelled and call adds each entity to its world.
		for (Entity entity : List.of(new Enderman(world(server, 0)), other, new Enderman(world(server, 1)))) server.call(new CreatureSpawnEvent(entity));
		say(server, "/ae clear");
		assertEquals(List.of(other), world(server, 0).getEntities());
		assertEquals(1, world(server, 1).getEntities().size());
	}

	@Test
	void settingsForAllWorldsAreSavedAndKeptAfterARestart() throws Exception {
		Server server = start(false);
		assertEquals(List.of(AntiEnderman.tagChat + org.bukkit.ChatColor.RED + "/ae spawn true|false", USAGE), say(server, "/ae spawn maybe"));
		assertFalse(saved().exists());
		for (String line : List.of("/ae spawn true", "/ae place true", "/ae break true", "/ae TP true")) say(server, line);
		for (String job : List.of("spawn", "place", "break", "teleport")) assertTrue(saved().getBoolean("block.enderman." + job), job);
		say(server, "/ae tele false");
		assertFalse(saved().getBoolean("block.enderman.teleport"));
		// A fresh Server over the same folder cancels an enderman spawn, so the saved setting
		// outlived the first server.
		assertTrue(start(false).call(new CreatureSpawnEvent(new Enderman(world(server, 0)))));
	}

	@Test
	void settingsForOneWorldNeedAWorldTheServerHas() throws Exception {
		Server server = start(false);
		assertEquals(AntiEnderman.tagChat + "That world does not exist. Use /ae worlds to view existing worlds.", say(server, "/ae place mars true").get(0));
		assertFalse(saved().exists());
		say(server, "/ae place nether true");
		assertTrue(saved().getBoolean("block.nether.enderman.place"));
	}

	@Test
	void spawnsOfEndermenFollowTheWorldKeyFirst() throws Exception {
		Server server = start(false);
		say(server, "/ae spawn true");
		// The nether key overrides the global one both ways: global true with nether false lets
		// nether endermen spawn, and global false with nether true blocks them only in the nether.
		say(server, "/ae spawn nether false");
		assertTrue(server.call(new CreatureSpawnEvent(new Enderman(world(server, 0)))));
		assertFalse(server.call(new CreatureSpawnEvent(new Enderman(world(server, 1)))));
		assertFalse(server.call(new CreatureSpawnEvent(new Entity(world(server, 0)))));
		say(server, "/ae spawn false");
		say(server, "/ae spawn nether true");
		assertFalse(server.call(new CreatureSpawnEvent(new Enderman(world(server, 0)))));
		assertTrue(server.call(new CreatureSpawnEvent(new Enderman(world(server, 1)))));
	}

	@Test
	void placeIsAChangeFromAirAndBreakAChangeToAir() throws Exception {
		Server server = start(false);
		say(server, "/ae place true");
		say(server, "/ae break nether true");
		// World 0 has place on and no break setting, so only the change from air is cancelled; the
		// nether has break on and takes the global place, so both its changes are cancelled.
		assertTrue(change(server, 0, AIR, STONE));
		assertFalse(change(server, 0, STONE, AIR));
		assertTrue(change(server, 1, STONE, AIR));
		assertTrue(change(server, 1, AIR, DIRT));
	}

	@Test
	void aBlockListLimitsWhichBlocksAreKept() throws Exception {
		ConfigHandler conf = saved();
		conf.set("block.enderman.break", true);
		conf.set("block.enderman.place", true);
		// Ids as Material.getId gives them here: 1 is STONE and 3 is DIRT, while GRASS is 2 and
		// not listed, so its break and place go through.
		conf.set("block.enderman.blockIDs", "3,1");
		conf.save();
		Server server = start(false);
		assertTrue(change(server, 0, STONE, AIR));
		assertFalse(change(server, 0, GRASS, AIR));
		assertTrue(change(server, 0, AIR, DIRT));
		assertFalse(change(server, 0, AIR, GRASS));
	}

	@Test
	void teleportFollowsItsKeyAndWorldKey() throws Exception {
		Server server = start(false);
		say(server, "/ae teleport true");
		say(server, "/ae teleport nether false");
		assertTrue(server.call(new EntityTeleportEvent(new Enderman(world(server, 0)))));
		assertFalse(server.call(new EntityTeleportEvent(new Enderman(world(server, 1)))));
	}

	@Test
	void configDefaultsServeOnlyUnsetKeysAndAFailedSaveReturnsFalse() throws Exception {
		ConfigHandler conf = saved();
		assertEquals(7, conf.getInt("a", 7));
		conf.set("a", "text");
		// A key set to something that is not a number gives 0, not the default.
		assertEquals(0, conf.getInt("a", 7));
		// A file where the data folder should be makes save fail.
		assertTrue(new File(dir, "file").createNewFile());
		assertFalse(new ConfigHandler("config", dir + "/file", null).save());
	}
}
