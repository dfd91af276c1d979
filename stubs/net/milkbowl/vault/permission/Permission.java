// Stand-in for Vault's Permission: answers from the nodes granted to each player.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class Permission {
	private final Map<Player, Set<String>> nodes = new HashMap<>();

	public boolean has(Player player, String node) {
		return nodes.getOrDefault(player, Set.of()).contains(node);
	}

	public void grant(Player player, String node) {
		nodes.computeIfAbsent(player, p -> new HashSet<>()).add(node);
	}
}
