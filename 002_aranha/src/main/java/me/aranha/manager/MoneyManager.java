/*
 * Keeps player balances in the shared moneyConfig under "<player name>.money" and rewrites
 * money.yml after every change. A player death with a player killer pays the killer and charges
 * the victim, and the other methods read, add, subtract or test a balance for other classes.
 */
package me.aranha.manager;

import java.io.File;

import me.aranha.Main;
import me.aranha.files.ConfigurationFile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class MoneyManager implements Listener{
	  Main plugin;
	  
	  public MoneyManager(Main plugin) {
		  this.plugin = plugin;
	   }
	  /**
	   * Read once when the class is first initialised, so Main.config must already be set, and
	   * later config reloads do not change these values.
	   */
	  public static int matou = Main.config.getInt("MoneyForKill");
	  public static int morreu = Main.config.getInt("MoneyForDie");
	  @EventHandler
	  public void onKillToMoney(PlayerDeathEvent event){
		  if(event.getEntity().getKiller() instanceof Player){
		  Player p = event.getEntity();
		  Player d = p.getKiller();
		  
		  // getInt yields 0 for a player with no entry. For example, a killer at 100 with
		  // MoneyForKill 10 becomes 110, and a victim at 50 with MoneyForDie 5 becomes 45;
		  // balances can go below zero.
		  int i = ConfigurationFile.moneyConfig.getInt(d.getName() + ".money");
		    	ConfigurationFile.moneyConfig.set(d.getName() + ".money", i + matou);  
		    	
		  int t = ConfigurationFile.moneyConfig.getInt(p.getName() + ".money");
		  	    ConfigurationFile.moneyConfig.set(p.getName() + ".money", t - morreu);
		  	    
		    	File money = new File(Main.instance.getDataFolder(), "money.yml");
		    	try
				   {
		    		ConfigurationFile.moneyConfig.save(money);
				   }
				   catch (Exception e) {
					 e.printStackTrace();
				   }
	  }
	  }
	  
	  public static int getMoney(Player p) {
		  
		  return ConfigurationFile.moneyConfig.getInt(p.getName() + ".money");
	  
	 }
	  public void addMoney(Player p, int value) {
	    int i = ConfigurationFile.moneyConfig.getInt(p.getName() + ".money");
	    ConfigurationFile.moneyConfig.set(p.getName() + ".money", i + value);
		File money = new File(Main.instance.getDataFolder(), "money.yml");
		try
		   {
			ConfigurationFile.moneyConfig.save(money);
		   }
		   catch (Exception e) {
			 e.printStackTrace();
		   }
	 }
	  
	  public void removeMoney(Player p, int value) {
		  int i = ConfigurationFile.moneyConfig.getInt(p.getName() + ".money");
		  	ConfigurationFile.moneyConfig.set(p.getName() + ".money", i - value);
			File money = new File(Main.instance.getDataFolder(), "money.yml");
			try
			   {
				 ConfigurationFile.moneyConfig.save(money);
			   }
			   catch (Exception e) {
				 e.printStackTrace();
			   }
	 }
	  
	  /**
	   * Returns true when the balance is at least value, so a balance of 30 passes for 30 but
	   * fails for 31.
	   */
	  public boolean hasValue(Player p, int value) {
		  int i = ConfigurationFile.moneyConfig.getInt(p.getName() + ".money");
		  if (i >= value) {
			  return true;
		  }
		  return false;
	 }
}
