// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;

public class Bukkit {
	/** The running stand-in server; each new Server takes this place. */
	public static Server server;

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}
