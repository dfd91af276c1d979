// Stand-in for Bukkit's Material: a few block types, each with its type id.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE;

	public int getId() {
		return ordinal();
	}
}
