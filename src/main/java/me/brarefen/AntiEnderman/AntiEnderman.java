/*
 * Enables the plug-in: it creates the ConfigHandler for "config" in the data folder, registers an
 * EntityListener and has a cmdExecutor run the "ae" command, both given this plug-in. When a
 * plug-in named Vault is loaded, it also stores the registered Permission provider in the static
 * permission field.
 */
package me.brarefen.AntiEnderman;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiEnderman extends JavaPlugin {
	public static Permission permission = null;
	public static String tagChat = ChatColor.DARK_PURPLE + "[AntiEnderman] " + ChatColor.WHITE;
	private ConfigHandler conf = null;
	
	public void onEnable(){
		conf = new ConfigHandler("config", getDataFolder().getPath(), this);
		getServer().getPluginManager().registerEvents(new EntityListener(this), this);
		getCommand("ae").setExecutor(new cmdExecutor(this));
		
		if(getServer().getPluginManager().getPlugin("Vault") != null){
			RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
			permission = rsp.getProvider();
		}
	}
	
	public ConfigHandler getConf(){
		return conf;
	}
	
	/**
	 * Matches by equals, so case counts, and an empty array gives false.
	 */
	public boolean in_Array(String[] array, String value){
		for (String s : array) {
			if (s.equals(value)) return true;
		}
		return false;
	}
}
