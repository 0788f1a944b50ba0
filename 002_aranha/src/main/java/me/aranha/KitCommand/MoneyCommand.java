/*
 * Answers /money by sending the sender's balance from MoneyManager, a green label then a white
 * number such as "Seu dinheiro: 10"; other command names send nothing, and true is returned either
 * way.
 */
package me.aranha.KitCommand;

import me.aranha.Main;
import me.aranha.manager.MoneyManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MoneyCommand implements CommandExecutor {
	public Main plugin;

	public MoneyCommand(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("money")) {
			Player p = (Player) sender;
			p.sendMessage(ChatColor.GREEN + "Seu dinheiro: " + ChatColor.WHITE + MoneyManager.getMoney(p));
		}
		return true;
	}
}
