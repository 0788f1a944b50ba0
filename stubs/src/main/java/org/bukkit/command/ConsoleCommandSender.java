// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender() {
		super("CONSOLE");
		op = true;
	}
}
