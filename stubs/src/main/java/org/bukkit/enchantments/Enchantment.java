// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DURABILITY, ARROW_DAMAGE, ARROW_INFINITE;

	public String getName() {
		return name();
	}

	/** Null when no enchantment has that name. */
	public static Enchantment getByName(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
