// Stand-in for Bukkit's EndermanPickupEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EndermanPickupEvent extends Event {
	/**
	 * Bukkit's event also carries the picked-up block; here only the entity is kept.
	 */
	public EndermanPickupEvent(Entity entity) {
		super(entity);
	}
}
