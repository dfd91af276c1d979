// Stand-in for Bukkit's Block: its type, and a text made from it.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public String toString() {
		return type.name();
	}
}
