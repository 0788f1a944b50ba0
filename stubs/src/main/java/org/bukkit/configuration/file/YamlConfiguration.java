// Stand-in for the Bukkit API: only what SamanthaKits calls, not the real library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** Empty where the file cannot be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return load(in);
		} catch (IOException e) {
			e.printStackTrace();
			return new YamlConfiguration(new LinkedHashMap<>());
		}
	}

	public static YamlConfiguration load(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return new YamlConfiguration(map == null ? new LinkedHashMap<>() : map);
	}
}
