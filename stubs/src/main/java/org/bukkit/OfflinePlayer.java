// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
