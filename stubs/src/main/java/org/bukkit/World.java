// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit;

public class World {
	/** Lightning that is only seen: nothing in this stand-in watches it, so nothing changes. */
	public void strikeLightningEffect(Location location) {
	}
}
