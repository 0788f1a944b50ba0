/*
 * Keeps a per-player ability name in a static map keyed by player name. It also counts how many
 * worn armour pieces belong to a given material tier. Each check method scans the armour contents
 * and counts the helmet, chestplate, leggings or boots of its tier. strikeLightning plays a
 * visual-only lightning effect at an entity and then clears the block at that spot.
 */
package me.aranha.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.aranha.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class AbilityManager implements Listener {

	private int amountOfLeather = 0;
	private int amountOfIron = 0;
	private int amountOfGold = 0;
	private int amountOfDiamond = 0;
	private int amountOfChainmail = 0;
	private ArrayList<Integer> allAmounts = new ArrayList<Integer>();
	private final ArrayList<Player> noLavaDamage = new ArrayList<Player>();	
	private final ArrayList<Player> noFireDamage = new ArrayList<Player>();
	/**
	 * Static, so every AbilityManager instance shares the same abilities. Entries are keyed by
	 * player name, not by Player object, and stay until removeAbility.
	 */
	static Map<String, String> powerMap = new HashMap<String, String>();
	public Main plugin;

	public AbilityManager(Main instance) {
		plugin = instance;
	}

 		/**
 		 * A lookup for an unknown player stores "Nenhum" before returning it, so reading also adds
 		 * an entry to the map.
 		 */
 		public static String getAbility(Player player) { 
 			
 			if (!powerMap.containsKey(player.getName())) {
 				powerMap.put(player.getName(), "Nenhum");
 			}
 			return powerMap.get(player.getName());
 		}
 		/**
 		 * Overwrites any earlier ability for the same player name.
 		 */
 		public static void setAbility(Player player, String ability) {
 			powerMap.put(player.getName(), ability);
 		}
 		public static void removeAbility(Player p) {
 			powerMap.remove(p.getName());
 		}
 		public int checkLeather(Player p) {
 			ItemStack[] allArmor = p.getInventory().getArmorContents();
 			
 			int amountOfLeather = 0;
 			
 			// The result counts only leather pieces. For example, a leather helmet and boots with
 			// an iron chestplate give 2.
 			for (int i = 0; i < allArmor.length; i++) { if ((allArmor[i].getType() == Material.LEATHER_HELMET) || (allArmor[i].getType() == Material.LEATHER_CHESTPLATE) || (allArmor[i].getType() == Material.LEATHER_LEGGINGS) || (allArmor[i].getType() == Material.LEATHER_BOOTS)) { amountOfLeather++; }
 			}
 			return amountOfLeather;
 		}
 		public int checkIron(Player p) {
 			ItemStack[] allArmor = p.getInventory().getArmorContents();
 			
 			int amountOfIron = 0;
 			
 			for (int i = 0; i < allArmor.length; i++) { if ((allArmor[i].getType() == Material.IRON_HELMET) || (allArmor[i].getType() == Material.IRON_CHESTPLATE) || (allArmor[i].getType() == Material.IRON_LEGGINGS) || (allArmor[i].getType() == Material.IRON_BOOTS)) { amountOfIron++; }
 			}
 			return amountOfIron;
 		}
 		public int checkGold(Player p) {
 			ItemStack[] allArmor = p.getInventory().getArmorContents();
 			
 			int amountOfGold = 0;
 			
 			for (int i = 0; i < allArmor.length; i++) { if ((allArmor[i].getType() == Material.GOLD_HELMET) || (allArmor[i].getType() == Material.GOLD_CHESTPLATE) || (allArmor[i].getType() == Material.GOLD_LEGGINGS) || (allArmor[i].getType() == Material.GOLD_BOOTS)) { amountOfGold++; }
 			}
 			// Unlike the other checks, this one also sends the count to the player.
 			p.sendMessage("Amount of gold wearing is " + amountOfGold);
 			return amountOfGold;
 		}
 		public int checkDiamond(Player p) {
 			ItemStack[] allArmor = p.getInventory().getArmorContents();
 			
 			int amountOfDiamond = 0;
 			
 			for (int i = 0; i < allArmor.length; i++) { if ((allArmor[i].getType() == Material.DIAMOND_HELMET) || (allArmor[i].getType() == Material.DIAMOND_CHESTPLATE) || (allArmor[i].getType() == Material.DIAMOND_LEGGINGS) || (allArmor[i].getType() == Material.DIAMOND_BOOTS)) { amountOfDiamond++; }
 			}
 			return amountOfDiamond;
 		}
 		public int checkChainmail(Player p) {
 			ItemStack[] allArmor = p.getInventory().getArmorContents();
 			
 			int amountOfChainmail = 0;
 			
 			for (int i = 0; i < allArmor.length; i++) { if ((allArmor[i].getType() == Material.CHAINMAIL_HELMET) || (allArmor[i].getType() == Material.CHAINMAIL_CHESTPLATE) || (allArmor[i].getType() == Material.CHAINMAIL_LEGGINGS) || (allArmor[i].getType() == Material.CHAINMAIL_BOOTS)) { amountOfChainmail++; }
 			}
 			return amountOfChainmail;
 		}
 		public void strikeLightning(Entity p) {
 		    Location coords = p.getLocation();
 		    // strikeLightningEffect shows only the strike effect and does not damage or ignite.
 		    coords.getWorld().strikeLightningEffect(coords);
 		    Block block = coords.getBlock();
 		    // The block at the entity's location, the one its feet occupy, is set to air after the
 		    // effect.
 		    block.setType(Material.AIR);
 		  } 
}
