/*
 * Cancels enderman spawning, block placing and block pickup according to three boolean settings in
 * the plugin's configuration, read afresh on each event. Each handler checks that the entity is an
 * Enderman before looking up its key; a missing key reads as false, so the event goes ahead.
 */
package me.brarefen.AntiEnderman;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EndermanPlaceEvent;
import org.bukkit.event.entity.EntityListener;

public class AntiEndermanEntityListener extends EntityListener {
	/**
	 * Kept so each handler fetches the configuration when the event fires rather than caching
	 * values at construction.
	 */
	private AntiEnderman plugin;

	public AntiEndermanEntityListener(AntiEnderman instance) {
		this.plugin = instance;
	}

    public void onCreatureSpawn(CreatureSpawnEvent event) {
        FileConfiguration conf = plugin.getConfig();
        Entity entity = event.getEntity();
        if (entity instanceof Enderman) {
        	// Spawn events arrive for every creature type, so the instanceof check limits
        	// cancelling to endermen.
        	if(conf.getBoolean("Block.Enderman.Spawn")) event.setCancelled(true);
        }
    }
	
    public void onEndermanPlace(EndermanPlaceEvent event) {
        FileConfiguration conf = plugin.getConfig();
        Entity entity = event.getEntity();
        if (entity instanceof Enderman) {
        	if(conf.getBoolean("Block.Enderman.Place")) event.setCancelled(true);
        }
    }
    
    public void onEndermanPickup(EndermanPickupEvent event) {
        FileConfiguration conf = plugin.getConfig();
        Entity entity = event.getEntity();
        if (entity instanceof Enderman) {
        	// Pickup is governed by the "Break" key, so setting it true stops endermen taking
        	// blocks.
        	if(conf.getBoolean("Block.Enderman.Break")) event.setCancelled(true);
        }
    }
    
}
