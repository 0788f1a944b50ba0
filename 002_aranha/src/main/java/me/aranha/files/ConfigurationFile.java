package me.aranha.files;

import java.io.File;

import me.aranha.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads money.yml into the static abconf, which MoneyManager shares for all balances.
 */
public class ConfigurationFile{
	 public static FileConfiguration abconf;
	  
	public ConfigurationFile() {
		try {
		      loadFiles();
		    } catch (Exception e) {
		      e.printStackTrace();
		    } 
	}
     
     private void loadFiles() throws Exception {
         File abilitiesFile = new File(Main.instance.getDataFolder(), "money.yml");
         // This counter only reaches 0 or 1, because a single file is checked.
         int creation = 0;
         if (!abilitiesFile.exists()) {
             // Creates the data folder so that the bundled money.yml can be copied into it.
             abilitiesFile.getParentFile().mkdirs();
             Main.copy(Main.instance.getResource("money.yml"), abilitiesFile);
             creation++;
         } 
         if (creation > 0)
             Main.log.info("Criando " + creation + " arquivos!"); 
         abconf = YamlConfiguration.loadConfiguration(new File(Main.instance.getDataFolder(), "money.yml"));
     }
}
