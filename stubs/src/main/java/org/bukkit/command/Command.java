// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.command;

/** A command from plugin.yml. */
public class Command {
	private final String name;
	public CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
