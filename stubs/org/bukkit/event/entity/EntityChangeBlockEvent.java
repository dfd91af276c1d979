// Stand-in for Bukkit's EntityChangeBlockEvent: an entity turns a block into another type.
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityChangeBlockEvent extends Event {
	private final Block block;
	private final Material to;

	public EntityChangeBlockEvent(Entity entity, Block block, Material to) {
		super(entity);
		this.block = block;
		this.to = to;
	}

	public Block getBlock() {
		return block;
	}

	public Material getTo() {
		return to;
	}
}
