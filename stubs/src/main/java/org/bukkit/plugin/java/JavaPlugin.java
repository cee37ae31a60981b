// Stand-in for the Bukkit API: the base of a plug-in, given its server, description and data folder on loading.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin
{
	/**
	 * Never read from config.yml here, unlike Bukkit's getConfig, which loads it from the data
	 * folder.
	 */
	private final FileConfiguration config = new YamlConfiguration();
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	
	public final void init(Server server, PluginDescriptionFile description, File dataFolder)
	{
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
	
	public FileConfiguration getConfig()
	{
		return config;
	}
	
	public Server getServer()
	{
		return server;
	}
	
	public PluginCommand getCommand(String name)
	{
		return server.getPluginCommand(name);
	}
	
	public PluginDescriptionFile getDescription()
	{
		return description;
	}
	
	public File getDataFolder()
	{
		return dataFolder;
	}
	
	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getName());
	}
}
