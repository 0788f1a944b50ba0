// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit;

import org.bukkit.block.Block;

/** One player's place: its world and the block there. */
public class Location {
	private final World world;
	private final Block block = new Block();

	public Location(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return block;
	}
}
