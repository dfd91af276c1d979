// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
	/**
	 * Takes only the entity; Bukkit's event also needs a spawn reason.
	 */
	public CreatureSpawnEvent(Entity entity) {
		super(entity);
	}
}
