// Stand-in for Bukkit's Event: here every event is about an entity and can be cancelled.
package org.bukkit.event;

import org.bukkit.entity.Entity;

public class Event {
	private final Entity entity;
	private boolean cancelled;

	public Event(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
