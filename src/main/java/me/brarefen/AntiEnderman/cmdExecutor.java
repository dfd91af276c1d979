/*
 * Handles the "/ae" command for players. help, worlds and clear are answered directly in
 * onCommand. Every other first argument goes to execute_command, which stores a boolean under
 * "block.enderman.<cmd>" or "block.<world>.enderman.<cmd>" and saves the configuration that
 * EntityListener reads. Operators always pass, and other players pass through the
 * "ae.<subcommand>" permission only when a plugin named Vault is loaded. The truefalse field is
 * reset to true at the start of each command and becomes false only when the argument says
 * "false".
 */
package me.brarefen.AntiEnderman;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class cmdExecutor implements CommandExecutor{
	private AntiEnderman plugin = null;
	private ConfigHandler conf = null;
	
	public List<World> worlds;
	public List<String> world_names;
	
	/**
	 * Shared across calls, so onCommand must reset it before execute_command reads it.
	 */
	boolean truefalse=true;
	Logger log = Logger.getLogger("Minecraft");
	
	public cmdExecutor(AntiEnderman instance){
		plugin           = instance;
		// World names are read once here. world_names holds the worlds present when the executor
		// is built and is used both for listing and for validating world arguments.
		worlds           = plugin.getServer().getWorlds();
		world_names      = new ArrayList<String>();
		
		for (int i = 0; i < worlds.size(); i++) {
			world_names.add(worlds.get(i).getName());
		}
	}
	
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	// Console senders are refused before any configuration is touched.
    	if(!(sender instanceof Player)){
    		sender.sendMessage(AntiEnderman.tagChat + "Only a player can use this command.");
    		return true;
    	}
    	Player player = (Player) sender;
    	conf = plugin.getConf();
    	truefalse=true;
    	
    	// Running the command with no arguments shows the same help as "help".
    	if(args.length < 1 || args[0].equalsIgnoreCase("help")){
    		// The permission lookup runs only when a plugin named Vault is loaded, so without it
    		// only operators pass this check.
    		if(player.isOp() || (plugin.getServer().getPluginManager().getPlugin("Vault") != null && AntiEnderman.permission.has(player, "ae.help"))){
	    		player.sendMessage(AntiEnderman.tagChat + "Commands:");
	    		player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "[]" + ChatColor.WHITE + " - Optional, " + ChatColor.RED + "<>" + ChatColor.WHITE + " - Required");
	    		player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae [help]" + ChatColor.WHITE + " Shows this help.");
	    		player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae spawn [world] <true|false>" + ChatColor.WHITE + " Configure if enderman may spawn or not and in which world.");
	    		player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae place [world] <true|false>" + ChatColor.WHITE + " Configure if enderman may place blocks or not and in which world.");
	    		player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae break [world] <true|false>" + ChatColor.WHITE + " Configure if enderman may break blocks or not and in which world.");
	    		player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae teleport|tp|tele [world] <true|false>" + ChatColor.WHITE + " Configure if enderman may teleport or not and in which world.");
	    		player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae worlds" + ChatColor.WHITE + " Show all the world on this server");
	    		player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae clear" + ChatColor.WHITE + " Clear all enderman from world.");
    		}else{
    			player.sendMessage(AntiEnderman.tagChat + "You do not have permission to use this command.");
    		}
    		return true;
    	}
    	
    	if(args[0].equalsIgnoreCase("worlds")){
    		if(player.isOp() || (plugin.getServer().getPluginManager().getPlugin("Vault") != null && AntiEnderman.permission.has(player, "ae.worlds"))){
	    		player.sendMessage(AntiEnderman.tagChat + "Worlds:");
	    		for (int i = 0; i < world_names.size(); i++) {
					player.sendMessage("- " + world_names.get(i));
				}
    		}else{
    			player.sendMessage(AntiEnderman.tagChat + "You do not have permission to use this command.");
    		}
    		
			return true;
    	}
    	
    	if(args[0].equalsIgnoreCase("clear")){
    		if(player.isOp() || (plugin.getServer().getPluginManager().getPlugin("Vault") != null && AntiEnderman.permission.has(player, "ae.clear"))){
	    		// Affects only the world the sender stands in, setting each enderman's health to
	    		// 0.
	    		for (Entity e : player.getWorld().getEntities()) {
	    			if (e instanceof Enderman) {
	    				((Enderman) e).setHealth(0);
	    			}
	    		}
	    		player.sendMessage(AntiEnderman.tagChat + "Cleared world of enderman.");
    		}else{
    			player.sendMessage(AntiEnderman.tagChat + "You do not have permission to use this command.");
    		}
    		return true;
    	}
    	
    	return execute_command(player,args);
    }
    
    private boolean execute_command(Player player,String[] args){
    	String cmd = args[0];
    	
		// Aliases are normalised to "teleport" so the permission node and the configuration key
		// match the name EntityListener reads.
		if(cmd.equalsIgnoreCase("tp") || cmd.equalsIgnoreCase("tele")) cmd = "teleport";
    	
    	// Lowercasing maps "SPAWN" and "spawn" to the same key. The resulting word is used as it
    	// stands in both the permission node "ae.<cmd>" and the key.
    	cmd = cmd.toLowerCase();
    	
		if(player.isOp() || (plugin.getServer().getPluginManager().getPlugin("Vault") != null && AntiEnderman.permission.has(player, "ae." + cmd))){
	    	// check for world or not
	    	if(args.length <= 2){
	    		if(args.length == 2 && (args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false"))){
	    			// With args ["place", "FALSE"], truefalse becomes false and
	    			// block.enderman.place is set to false.
	    			if(args[1].equalsIgnoreCase("false")) truefalse = false;
	    			
	    			conf.set("block.enderman." + cmd,truefalse);
	    			
	    			player.sendMessage(AntiEnderman.tagChat +
	    					"Enderman " + ChatColor.RED + cmd + ChatColor.WHITE + " set to " + ChatColor.RED + args[1] + ChatColor.WHITE + ".");
	    		}else{
	    			player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae " + cmd + " true|false" );
	    			// Returning false makes Bukkit also show the command's usage text from the
	    			// plugin description.
	    			return false;
	    		}

	    	}else{
	    		// Three or more arguments take args[1] as a world name, matched case-sensitively
	    		// against world_names.
	    		if(!(world_names.contains(args[1]))){
	    			player.sendMessage(AntiEnderman.tagChat + "That world does not exist. Use /ae worlds to view existing worlds.");
	    			return false;
	    		}else if(args.length > 2 && (args[2].equalsIgnoreCase("true") || args[2].equalsIgnoreCase("false"))){
	    			if(args[2].equalsIgnoreCase("false")) truefalse = false;
	    			conf.set("block." + args[1] + ".enderman." + cmd,truefalse);
	    			
	    			player.sendMessage(AntiEnderman.tagChat + 
		    					"Enderman " + ChatColor.RED + cmd + ChatColor.WHITE + " set to " + ChatColor.RED + args[2] + ChatColor.WHITE + " in world " + ChatColor.RED + args[1] + ChatColor.WHITE + ".");
	    		}else{
	    			player.sendMessage(AntiEnderman.tagChat + ChatColor.RED + "/ae " + cmd + " world true|false" );
	    			return false;
	    		}
	    	}
	    	
			// Reached only after one of the two successful set branches, since every invalid-input
			// branch returns first.
			conf.save();
		}else{
			player.sendMessage(AntiEnderman.tagChat + "You do not have permission to use this command.");
			return false;
		}
    	
		return true;
    }
}
