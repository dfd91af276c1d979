// Stand-in for Bukkit's EntityTeleportEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityTeleportEvent extends Event {
	/**
	 * Bukkit's event also carries from and to locations; here there are none.
	 */
	public EntityTeleportEvent(Entity entity) {
		super(entity);
	}
}
