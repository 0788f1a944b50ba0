// Stand-in for a Minecraft server, not the real one: it loads one plugin jar as a server would,
// then runs one action a line and prints each message that a player or the console receives.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/** The working folder: plugins/NAME/ in it is the plugin's data folder. */
	public final File folder;
	public final PrintStream out;
	public String pluginName;
	public final Map<String, Command> commands = new HashMap<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Reads plugin.yml from the jar (or folder), builds its main class, then onLoad and onEnable. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File plugin) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		pluginName = (String) description.get("name");
		((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name)));
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		main.onLoad();
		main.onEnable();
		return main;
	}

	/** One action: join, op, perm, give, health, click, kill, inv, or NAME /command args. */
	public void run(String line) {
		String[] a = line.trim().split(" +");
		try {
			if (a[1].startsWith("/")) {
				command(players.get(a[0]), a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
				return;
			}
			if (a[0].equals("join")) {
				players.putIfAbsent(a[1], new Player(a[1], world));
			}
			Player p = players.get(a[1]);
			switch (a[0]) {
			case "join" -> pluginManager.callEvent(new PlayerJoinEvent(p));
			case "op" -> p.op = true;
			case "perm" -> p.permissions.add(a[2].toLowerCase());
			case "give" -> give(p.getInventory(), a[2], new ItemStack(Material.valueOf(a[3].toUpperCase()),
					a.length > 4 ? Integer.parseInt(a[4]) : 1));
			case "health" -> p.setHealth(Double.parseDouble(a[2]));
			case "click" -> pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
			case "kill" -> {
				p.killer = a.length > 2 ? players.get(a[2]) : null;
				pluginManager.callEvent(new PlayerDeathEvent(p));
			}
			case "inv" -> inventory(p);
			default -> out.println("Unknown action: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	private void command(Player p, String label, String[] args) {
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			p.sendMessage("Unknown command.");
		} else {
			// The boolean from onCommand is dropped; in Bukkit a false result makes the server
			// send the command's usage text from plugin.yml, which never happens here.
			command.executor.onCommand(p, command, label, args);
		}
	}

	private void give(PlayerInventory inv, String slot, ItemStack item) {
		switch (slot) {
		case "helmet" -> inv.setHelmet(item);
		case "chestplate" -> inv.setChestplate(item);
		case "leggings" -> inv.setLeggings(item);
		case "boots" -> inv.setBoots(item);
		default -> inv.setItem(Integer.parseInt(slot), item);
		}
	}

	private void inventory(Player p) {
		for (int i = 0; i < 36; i++) {
			if (p.getInventory().getItem(i) != null) {
				out.println(p.getName() + " [" + i + "] " + p.getInventory().getItem(i));
			}
		}
		out.println(p.getName() + " armour " + Arrays.toString(p.getInventory().getArmorContents()) + ", health "
				+ p.getHealth() + "/" + p.getMaxHealth());
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				server.run(line);
			}
		}
	}
}
