// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Built by Server.load, which has read plugin.yml first, so the data folder and the resources are
 * known before the subclass's own fields are set.
 */
public abstract class JavaPlugin {
	private final Server server = Bukkit.server;
	private final File dataFolder = new File(server.folder, "plugins/" + server.pluginName);
	private final File configFile = new File(dataFolder, "config.yml");
	private FileConfiguration config;

	public void onLoad() {
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(server.pluginName);
	}

	/** A file bundled in the plugin's jar, or null. */
	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	/** Null for a command that plugin.yml lacks. */
	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	/** Read once: config.yml from the data folder, or the bundled one while there is none. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile)
					: YamlConfiguration.load(getResource("config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Copies the bundled config.yml only where there is no file yet. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getResource("config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
