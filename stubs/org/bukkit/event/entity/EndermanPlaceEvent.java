// Stand-in for Bukkit's EndermanPlaceEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EndermanPlaceEvent extends Event {
	/**
	 * Bukkit's event also carries the place location; here only the entity is kept.
	 */
	public EndermanPlaceEvent(Entity entity) {
		super(entity);
	}
}
