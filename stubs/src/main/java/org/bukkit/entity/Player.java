// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender implements Entity, OfflinePlayer {
	private final Location location;
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;
	/** Who killed this player last, or null. */
	public Player killer;

	public Player(String name, World world) {
		super(name);
		location = new Location(world);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The stack in slot 0 itself, or AIR where that slot is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return 20;
	}

	public Player getKiller() {
		return killer;
	}

	/** The inventory is read where it stands, so there is nothing to send. */
	public void updateInventory() {
	}
}
