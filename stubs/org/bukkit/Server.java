// Stand-in for Bukkit's Server and for the Minecraft server itself: it loads the plug-in that plugin.yml names,
// and its console lets a person type the player's commands and set off what the game would.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface with none of this class's public fields, its constructor,
 * command, call or console, which let a test or a person drive the plug-in.
 */
public class Server {
	private final List<World> worlds = new ArrayList<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	public final Permission permission = new Permission();
	public final Player player;

	/** Enables the plug-in with its data folder in folder/plugins/<name>; the player stands in the first world. */
	@SuppressWarnings("unchecked")
	public Server(File folder, boolean vault, String... worldNames) throws Exception {
		for (String name : worldNames) worlds.add(new World(name));
		player = new Player(worlds.get(0));
		if (vault) {
			// Vault counts as loaded only through this empty Plugin and the registered Permission;
			// without the flag getRegistration gives null.
			pluginManager.plugins.put("Vault", new Plugin() {});
			servicesManager.register(Permission.class, permission);
		}
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** The player types a line such as "/ae spawn true". */
	public void command(String line) {
		String[] words = line.substring(1).trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) player.sendMessage("Unknown command.");
		else command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Sets off the event for the plug-in's listeners and tells whether it was cancelled; a creature that may spawn then lives. */
	public boolean call(Event event) throws ReflectiveOperationException {
		pluginManager.callEvent(event);
		// Unlike on a real server, the creature joins its world only here, after the listeners
		// have had the event, so an event passed to callEvent directly adds nothing.
		if (event instanceof CreatureSpawnEvent && !event.isCancelled()) event.getEntity().getWorld().living.add(event.getEntity());
		return event.isCancelled();
	}

	private World world(String name) {
		return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("No world " + name));
	}

	private void console(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (line.startsWith("/")) command(line);
		else if (words[0].equals("op")) player.op = Boolean.parseBoolean(words[1]);
		else if (words[0].equals("grant")) permission.grant(player, words[1]);
		else if (words[0].equals("endermen")) System.out.println(world(words[1]).getEntities().stream().filter(entity -> entity instanceof Enderman).count() + " endermen live in " + words[1]);
		else System.out.println(call(switch (words[0]) {
			case "spawn" -> new CreatureSpawnEvent(words[1].equals("enderman") ? new Enderman(world(words[2])) : new Entity(world(words[2])));
			case "take" -> new EntityChangeBlockEvent(new Enderman(world(words[2])), new Block(Material.valueOf(words[1].toUpperCase())), Material.AIR);
			case "place" -> new EntityChangeBlockEvent(new Enderman(world(words[2])), new Block(Material.AIR), Material.valueOf(words[1].toUpperCase()));
			case "teleport" -> new EntityTeleportEvent(new Enderman(world(words[1])));
			default -> throw new IllegalArgumentException("Unknown line; the README lists the console lines");
		}) ? "cancelled" : "not cancelled");
	}

	/** Arguments: the worlds' names, and --vault for a server with Vault. Reads console lines until end of input. */
	public static void main(String[] args) throws Exception {
		List<String> names = new ArrayList<>(List.of(args));
		Server server = new Server(new File("."), names.remove("--vault"), names.toArray(new String[0]));
		System.out.println("Started with worlds " + names + "; the player is in " + names.get(0) + ".");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				server.console(line);
			} catch (Exception e) {
				System.out.println(e);
			}
			for (String message : server.player.messages) System.out.println("[to player] " + message.replaceAll("\u00a7.", ""));
			server.player.messages.clear();
		}
	}
}
