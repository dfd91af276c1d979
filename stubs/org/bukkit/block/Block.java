// Stand-in for Bukkit's Block: its type.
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
}
