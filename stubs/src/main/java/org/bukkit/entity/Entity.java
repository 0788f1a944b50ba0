// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();
}
