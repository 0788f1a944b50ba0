/*
 * Plugin entry point for a Bukkit server. onLoad records the static instance and logger and loads
 * the money file. onEnable registers this class as a listener, writes the default config.yml if it
 * is missing and publishes it in the static config, then binds command executors and registers the
 * player and money listeners. The static instance, log and config fields are shared with other
 * classes, so they must be set in this order before anything reads them. This class also handles
 * soup healing on right-click and a version notice on join, each switched by a config flag held in
 * an instance field.
 */
package me.aranha;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import me.aranha.KitCommand.KitCommand;
import me.aranha.KitCommand.MoneyCommand;
import me.aranha.Listener.PlayerListener;
import me.aranha.files.ConfigurationFile;
import me.aranha.manager.KitsManager;
import me.aranha.manager.MoneyManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	static File file;
    static FileConfiguration configFile;
    public static FileConfiguration config;
    
    public String version = "v2.2";
	public String samantha = "SamanthaKits";
	
	/**
	 * Each command found in the plugin descriptor gets its own new executor, so createkit, name,
	 * removekit and kit run on four separate KitsManager instances; a command missing from the
	 * descriptor makes getCommand return null, and then only a red console line is sent.
	 */
	public void registerCommands()
	{
	    ConsoleCommandSender console = Bukkit.getConsoleSender();
	    if (getCommand("createkit") != null) {
	      getCommand("createkit").setExecutor(new KitsManager(this));
	    } else {
	      console.sendMessage(ChatColor.RED + "getCommand help returns null");
	    }
	    if (getCommand("name") != null) {
		      getCommand("name").setExecutor(new KitsManager(this));
		    } else {
		      console.sendMessage(ChatColor.RED + "getCommand help returns null");
		    }
	    if (getCommand("removekit") != null) {
	      getCommand("removekit").setExecutor(new KitsManager(this));
	    } else {
	      console.sendMessage(ChatColor.RED + "getCommand help returns null");
	    }
	    if (getCommand("money") != null) {
		      getCommand("money").setExecutor(new MoneyCommand(this));
		    } else {
		      console.sendMessage(ChatColor.RED + "getCommand help returns null");
		    }
	    if (getCommand("kits") != null) {
	    	 getCommand("kits").setExecutor(new KitCommand(this));
	    	} else {
	    	  console.sendMessage(ChatColor.RED + "getCommand help returns null");
	    }
	    if (getCommand("kit") != null) {
	   	      getCommand("kit").setExecutor(new KitsManager(this));
	   	} else {
	   	      console.sendMessage(ChatColor.RED + "getCommand help returns null");
	   	}
	    
	  }
	
	public void registerEvents()
	{
	    PluginManager pm = getServer().getPluginManager();
	    PlayerListener p = new PlayerListener(this);
	    MoneyManager n = new MoneyManager(this);
	    pm.registerEvents(p, this);
	    pm.registerEvents(n, this);
	  }
	
	public static Main instance;
	public static Logger log;
	
	/**
	 * Runs before onEnable; instance must be assigned first because getPluginLogger and
	 * ConfigurationFile both read Main.instance.
	 */
	public void onLoad() {
   		instance = this;
   		log = getPluginLogger();
	    try {
	      new ConfigurationFile();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
	 
   public void onEnable() 
    {
	    getServer().getPluginManager().registerEvents(this, this);
	    saveDefaultConfig();
	    config = getConfig();
	    this.registerCommands();
	    // Must follow the config assignment above, because creating MoneyManager initialises its
	    // static kill and death rewards from Main.config.
	    this.registerEvents();
	}
   
    public static Logger getPluginLogger()
    {
		return instance.getLogger();	
	}
   
    /**
     * Copies in 1024-byte chunks until read returns 0 or less. Both streams are closed, even when
     * the copy fails.
     */
    public static void copy(InputStream in, File file) {
    	try (in; OutputStream out = new FileOutputStream(file)) {
    	  byte[] buf = new byte[1024];
    	  int len;
    	  while ((len = in.read(buf)) > 0)
    		  out.write(buf, 0, len); 
    	    } catch (Exception e) {
    	    e.printStackTrace();
    	  } 
    	}
    
    /**
     * Looks up kits.<Kitname> in config.yml and returns its string value, or null when that key is
     * absent.
     */
    public static String getWins(String Kitname)
	  {
		 if(config.contains("kits." + Kitname)){
		  return config.getString("kits." + Kitname);}
		 return null;
	  }
    
    public static ConsoleCommandSender cmd;
    
    public String semperm = getConfig().getString("NotPermission");
    public String not = getConfig().getString("KitDoesExist");
    
    public boolean Update = getConfig().getBoolean("UpdateChecker");
    public String name = getConfig().getString("ItemnNameSet");
    
    public String your = getConfig().getString("YourKits");
    public String others = getConfig().getString("OtherKits");
    public String exist = getConfig().getString("KitExist");
    public String givekit = getConfig().getString("GetKitMsg");
    public String onekitperlife = getConfig().getString("KitPerLife");
    public String kitmsg = getConfig().getString("KitMsg");
    public String crio = getConfig().getString("CreateKit");   
    public boolean soup = getConfig().getBoolean("soup-regen");
    
 public void playerJoin(Player p){
    	 
    	 if(Update){	  
    	 	p.sendMessage(ChatColor.RED + " You are using a " + samantha + " version " + version);
    	 }
 }
    
    @EventHandler
	 public void onSoup(PlayerInteractEvent event){
		 Player p = event.getPlayer();
		 // Soup only heals when the soup-regen flag is on and health is not exactly 20.0. Each
		 // right-click with mushroom soup adds 7 health, capped at the maximum: for a player with
		 // 20 max health, 15 plus 7 is 22, so health becomes 20. The soup then turns into a bowl.
		 if(soup && p.getHealth() != 20.0){
			 int sopa = 7;
			 
			 if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){
				 if(p.getItemInHand().getType() == Material.MUSHROOM_SOUP){
					 p.setHealth(p.getHealth() + sopa > p.getMaxHealth() ? p.getMaxHealth() : p.getHealth() + sopa);
					 p.getItemInHand().setType(Material.BOWL);	  
				 }//Item
			 }//Action
	 	}//Enable
    }
    
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
    	 
    	 Player p = event.getPlayer();
    	 // Update is checked here and again inside playerJoin, so the notice is only sent when
    	 // UpdateChecker is true in config.
    	 if(Update){
    	 this.playerJoin(p);			   
    }
  }
}
