// Stand-in for Bukkit's EventPriority; the stand-in server calls handlers in any order.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
