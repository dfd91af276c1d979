// Stand-in for Bukkit's Entity: a creature in a world.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
	private final World world;

	public Entity(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}
}
