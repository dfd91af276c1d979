// Stand-in for Bukkit's YamlConfiguration: reads what FileConfiguration.save writes.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** A file that is missing or can't be read gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration conf = new YamlConfiguration();
		try (Reader in = new FileReader(file)) {
			Map<String, Object> root = new Yaml().load(in);
			if (root != null) conf.root = root;
		} catch (IOException e) {
		}
		return conf;
	}
}
