// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
