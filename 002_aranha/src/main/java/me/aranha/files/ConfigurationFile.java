/*
 * Creates money.yml in the plugin data folder from the bundled resource when it is absent, then
 * loads it. Construction needs Main.instance and Main.log to be set already, and any failure is
 * only printed.
 */
package me.aranha.files;

import java.io.File;

import me.aranha.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads money.yml into the static moneyConfig, which MoneyManager shares for all balances.
 */
public class ConfigurationFile{
	 public static FileConfiguration moneyConfig;
	  
	public ConfigurationFile() {
		try {
		      loadFiles();
		    } catch (Exception e) {
		      e.printStackTrace();
		    } 
	}
     
     private void loadFiles() throws Exception {
         File moneyFile = new File(Main.instance.getDataFolder(), "money.yml");
         int creation = 0;
         if (!moneyFile.exists()) {
             moneyFile.getParentFile().mkdirs();
             Main.copy(Main.instance.getResource("money.yml"), moneyFile);
             creation++;
         } 
         // creation is at most 1 here, so the count is logged only when the file was just copied.
         if (creation > 0)
             Main.log.info("Criando " + creation + " arquivos!"); 
         moneyConfig = YamlConfiguration.loadConfiguration(new File(Main.instance.getDataFolder(), "money.yml"));
     }
}
