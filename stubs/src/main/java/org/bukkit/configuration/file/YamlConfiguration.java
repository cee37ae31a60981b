// Stand-in for the Bukkit API: a configuration read from and written to a YAML file by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new FileReader(file))
		{
			config.values.putAll(new Yaml().load(reader));
		}
		catch (IOException ex)
		{
			// A missing file gives an empty configuration.
		}
		return config;
	}
	
	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			new Yaml().dump(values, writer);
		}
	}
}
