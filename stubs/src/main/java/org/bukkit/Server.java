// Stand-in for a Bukkit server, the plug-in's host: its worlds, and the plug-in that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	
	public Server()
	{
		Bukkit.server = this;
	}
	
	public World createWorld(String name)
	{
		// A reused name gets a new, empty world here, where Bukkit's createWorld returns the one
		// already loaded.
		worlds.put(name, new World(name));
		return worlds.get(name);
	}
	
	public World getWorld(String name)
	{
		return worlds.get(name);
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name);
	}
	
	// Loads and enables the plug-in that plugin.yml names, as a server does.
	@SuppressWarnings("unchecked")
	public void loadPlugin(File dataFolder) throws ReflectiveOperationException
	{
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name: ((Map<String, Object>)description.get("commands")).keySet())
		{
			commands.put(name, new PluginCommand(name));
		}
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(description), dataFolder);
		plugin.onEnable();
	}
	
	// A line such as "locker create".
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		// An unknown command throws a NullPointerException here, where Bukkit's dispatchCommand
		// returns false.
		return commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public void shutdown()
	{
		plugin.onDisable();
	}
}
