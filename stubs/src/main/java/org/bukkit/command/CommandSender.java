// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

/** Prints each message it receives behind its name. */
public class CommandSender {
	private final String name;
	public boolean op;
	/** Kept in lower case: permission names do not depend on case. */
	public final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.server.out.println(name + ": " + message);
	}

	/** An op holds every permission. */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission.toLowerCase());
	}
}
