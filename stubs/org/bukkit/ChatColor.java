// Stand-in for Bukkit's ChatColor: a colour's text is its Minecraft colour code.
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE('5'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
