/*
 * Cancels enderman spawning, block taking and placing, and teleporting according to boolean keys
 * in the plugin's configuration. Each handler first looks for a per-world key
 * "block.<world>.enderman.<action>". It falls back to the global "block.enderman.<action>" only
 * when that key is absent, so a world set to false overrides a global true. The configuration is
 * fetched from the plugin again on every event, so values changed through commands apply to the
 * next event.
 */
package me.brarefen.AntiEnderman;

import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityTeleportEvent;

public class EntityListener implements Listener  {
	private AntiEnderman plugin = null;
	private ConfigHandler conf = null;
		
	public EntityListener(AntiEnderman instance){
		this.plugin = instance;
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onCreatureSpawn(CreatureSpawnEvent event){
		conf = plugin.getConf();
		
		Entity entity = event.getEntity();
		String world  = entity.getWorld().getName();
		
		
		// Entities other than endermen match neither branch, and the event is left as it was.
		if(entity instanceof Enderman && conf.isSet("block." + world + ".enderman.spawn")){
			//cancel per world
			event.setCancelled(conf.getBoolean("block." + world + ".enderman.spawn"));
		}else if(entity instanceof Enderman){
			//cancel in all worlds
			event.setCancelled(conf.getBoolean("block.enderman.spawn"));
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityChangeBlockEvent(EntityChangeBlockEvent event){
		conf = plugin.getConf();
		
		Entity entity = event.getEntity();
		// from is the type id of the block now in place and to is the id it becomes. A from of 0
		// means the enderman is placing a block into an empty spot, and a to of 0 means it is
		// removing one.
		int from      = event.getBlock().getTypeId();
		int to        = event.getTo().getId();
		
		String world  = entity.getWorld().getName();
		
		boolean further = false;
		
		// Place cases are tested before break cases, and a per-world key is tested before the
		// global key for each action.
		if(entity instanceof Enderman && conf.isSet("block." + world + ".enderman.place") && from == 0){
			//place block in world
			further = conf.getBoolean("block." + world + ".enderman.place");
		}else if(entity instanceof Enderman && from == 0){
			//place block
			further = conf.getBoolean("block.enderman.place");
		}else if(entity instanceof Enderman && conf.isSet("block." + world + ".enderman.break") && to == 0){
			//break block in world
			further = conf.getBoolean("block." + world + ".enderman.break");
		}else if(entity instanceof Enderman && to == 0){
			//break block
			further = conf.getBoolean("block.enderman.break");
		}
		
		// further is true when the action is forbidden for this world. The optional block ID list
		// then narrows which blocks that applies to.
		if(further){
			boolean setBlockIDs  = conf.isSet("block.enderman.blockIDs");
			String BlockIDs[]     = null;
			String BlockID        = null;
			
			if(setBlockIDs){
				// The list is split on commas without trimming, and entries are compared with the
				// type id of the block taken or placed.
				BlockIDs = conf.getString("block.enderman.blockIDs").split(",");
				// Picking up a block of id 2 gives from 2 and to 0, and placing it gives from 0
				// and to 2. Both cases produce "2".
				BlockID  = Integer.toString(from == 0 ? to : from);
			}
			
			// Without a list, every forbidden action is cancelled; with a list, only actions on
			// listed IDs are cancelled.
			if(!setBlockIDs || (setBlockIDs && plugin.in_Array(BlockIDs, BlockID)))
				event.setCancelled(true);
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onEndermanTeleport(EntityTeleportEvent event){
		conf = plugin.getConf();
		
		Entity entity = event.getEntity();
		String world  = entity.getWorld().getName();
		
		if(entity instanceof Enderman && conf.isSet("block." + world + ".enderman.teleport")){
			//teleport in world
			event.setCancelled(conf.getBoolean("block." + world + ".enderman.teleport"));
		}else if(entity instanceof Enderman){
			//teleport
			event.setCancelled(conf.getBoolean("block.enderman.teleport"));
		}
	}
}
