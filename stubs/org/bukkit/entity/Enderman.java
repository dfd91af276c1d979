// Stand-in for Bukkit's Enderman.
package org.bukkit.entity;

import org.bukkit.World;

public class Enderman extends Entity {
	public Enderman(World world) {
		super(world);
	}

	/** At no health it dies and leaves its world. */
	public void setHealth(int health) {
		if (health <= 0) getWorld().living.remove(this);
	}
}
