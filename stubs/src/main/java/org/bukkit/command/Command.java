// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.command;

/** A command from plugin.yml, with its usage text (null where it has none). */
public class Command {
	private final String name;
	public final String usage;
	public CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
