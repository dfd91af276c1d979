// Stand-in for Bukkit's Player: keeps the messages it is sent, for the console or a test to read.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	public boolean op;
	public final List<String> messages = new ArrayList<>();

	public Player(World world) {
		super(world);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public boolean isOp() {
		return op;
	}
}
