package me.aranha.Listener;

import me.aranha.Main;
import me.aranha.manager.AbilityManager;
import me.aranha.manager.KitsManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Ends what /kit records for one life: on death the player may take a kit again and loses the
 * ability.
 */
public class PlayerListener implements Listener {
	public Main plugin;

	public PlayerListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player p = event.getEntity();
		KitsManager.KIT.remove(p.getName());
		AbilityManager.removeAbility(p);
	}
}
