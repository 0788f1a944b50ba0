/*
 * Handles the kits command. With no arguments it takes the sender's kits from KitsManager and
 * splits them into two groups: kits the player holds a samantha.<kit> permission for, and the
 * rest. Each group is sent as a capitalised, comma-separated line under config-driven labels. The
 * sender is assumed to be a player.
 */
package me.aranha.KitCommand;

import me.aranha.Main;
import me.aranha.manager.KitsManager;
import me.aranha.utils.ItemName;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KitCommand implements CommandExecutor {
	public Main plugin;


	/**
	 * Upper-cases only the first character, so "archer" becomes "Archer". An empty string is
	 * returned unchanged.
	 */
	public static String kitnome(final String original) {
		if (original.length() == 0)
			return original;
		return original.substring(0, 1).toUpperCase() + original.substring(1);
	}

	public KitCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("kits")) {

			if (args.length == 0) {
				Player p = (Player) sender;
				StringBuilder free = new StringBuilder();
				StringBuilder other = new StringBuilder();

				for (String kit : KitsManager.getKits(p)) {
					// The kit name is lower-cased and then trimmed, so kit "Archer " checks the
					// node samantha.archer.
					if (p.hasPermission("samantha." + kit.toLowerCase().trim())) {
						free.append(ChatColor.WHITE + kitnome(kit) + ChatColor.GRAY + ", ");
					} else {
						other.append(ChatColor.WHITE + kitnome(kit) + ChatColor.GRAY + ", ");
					}
				}

				// An empty builder means no kit passed the permission check, so a fixed message
				// replaces the list.
				if (free.length() == 0) {
					p.sendMessage(ChatColor.AQUA + ItemName.color(plugin.your) + " : " + ChatColor.WHITE + "Voce nao tem nenhum kit !");
				} else {
					p.sendMessage(ChatColor.AQUA + ItemName.color(plugin.your) + " : " + free.toString());
				}

				if (other.length() == 0) {
					p.sendMessage(ChatColor.GREEN + ItemName.color(plugin.others) + " : " + ChatColor.WHITE + "Voce tem todos os kits !");
				} else {
					p.sendMessage(ChatColor.GREEN + ItemName.color(plugin.others) + " : " + other.toString());
				}

			}
		}

		// Always returns true, so Bukkit never prints the command's usage text, even for unhandled
		// arguments.
		return true;
	}

}
