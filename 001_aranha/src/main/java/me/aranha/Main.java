/*
 * Plugin entry point. On enable it registers itself as a listener, writes the default config if
 * absent, and stores the config in a static field. It then binds createkit, name, removekit and
 * kit to separate KitsManager instances, binds kits to KitCommand, and registers PlayerListener.
 * Message texts and the soup and update flags are read into fields during construction. The class
 * also restores health when soup is right-clicked and greets joining players when the update flag
 * is set.
 */
package me.aranha;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import me.aranha.KitCommand.KitCommand;
import me.aranha.Listener.PlayerListener;
import me.aranha.manager.KitsManager;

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

public class Main extends JavaPlugin implements Listener {

	static File file;
	static FileConfiguration configFile;
	/**
	 * getWins reads this static field, so it only works once onEnable has assigned it.
	 */
	public static FileConfiguration config;
	public String version = "v2.1";
	public String samantha = "SamanthaKits";
	public Logger log = Logger.getLogger("Minecraft");
	Logger logger = Bukkit.getLogger();

	public void registerCommands() {
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		// getCommand returns null when a name is absent from plugin.yml. Each command is checked
		// so a missing one is reported to the console instead of throwing.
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

	public void registerEvents() {

		PluginManager pm = getServer().getPluginManager();
		PlayerListener p = new PlayerListener(this);
		pm.registerEvents(p, this);

	}

	@Override
	public void onEnable() {
		// Registers this class for onSoup and onJoin. PlayerListener is registered separately in
		// registerEvents.
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		// Must be assigned before any code calls getWins.
		config = getConfig();
		registerCommands();
		registerEvents();

	}

	/**
	 * Copies the input into the file in 1024-byte chunks until read returns 0 or -1.
	 * Try-with-resources closes both streams. Any exception is only printed, so the file may be
	 * left partly written.
	 */
	public void copy(InputStream in, File file) {
		try (in; OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Returns the string stored at kits.<kitname>, or null when that path is absent.
	 */
	public static String getWins(String kitname) {
		if (config.contains("kits." + kitname)) {
			return config.getString("kits." + kitname);
		}
		return null;
	}

	/**
	 * These initializers run while the plugin object is constructed, before onEnable. Nothing here
	 * reads them again, so later config edits do not reach these fields.
	 */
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

	public void playerJoin(Player p) {
		if (Update)
			p.sendMessage(ChatColor.RED + " You are using a " + samantha + " version " + version);

	}

	@EventHandler
	public void onSoup(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		if (soup) {
			// Full health is taken as exactly 20, and at that value right-clicking with soup does
			// nothing here.
			if (p.getHealth() != 20D) {
				int sopa = 7;

				if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
					return;
				}
				if (p.getItemInHand().getType() != Material.MUSHROOM_SOUP)
					return;
				// Adds 7 health, capped at max health. At 16 of 20 the sum 23 is capped to 20; at
				// 10 it becomes 17.
				p.setHealth((p.getHealth() + sopa) > p.getMaxHealth() ? p.getMaxHealth() : p.getHealth() + sopa);
				// After healing, the held item's type becomes BOWL.
				p.getItemInHand().setType(Material.BOWL);
			}
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		// playerJoin tests Update again, so this outer check only skips the call.
		if (Update) {
			playerJoin(p);
		}
	}

}
