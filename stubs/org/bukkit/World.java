// Stand-in for Bukkit's World: a name and the entities living in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	private final String name;
	public final List<Entity> living = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A copy, as Bukkit's is, so that a caller may kill entities while it walks the list. */
	public List<Entity> getEntities() {
		return new ArrayList<>(living);
	}
}
