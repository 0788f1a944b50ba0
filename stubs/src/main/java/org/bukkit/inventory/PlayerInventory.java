// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** Slots 0 to 35, and the armour: helmet, chestplate, leggings, boots. */
public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4];

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
		Arrays.fill(armor, null);
	}

	public ItemStack getHelmet() {
		return armor[0];
	}

	public ItemStack getChestplate() {
		return armor[1];
	}

	public ItemStack getLeggings() {
		return armor[2];
	}

	public ItemStack getBoots() {
		return armor[3];
	}

	public void setHelmet(ItemStack item) {
		armor[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[2] = item;
	}

	public void setBoots(ItemStack item) {
		armor[3] = item;
	}

	/** AIR stands in each empty armour slot. */
	public ItemStack[] getArmorContents() {
		ItemStack[] contents = new ItemStack[4];
		for (int i = 0; i < 4; i++) {
			contents[i] = armor[i] == null ? new ItemStack(Material.AIR) : armor[i];
		}
		return contents;
	}
}
