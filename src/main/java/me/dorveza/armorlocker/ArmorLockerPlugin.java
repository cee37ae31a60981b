/*
 * Keeps the armor lockers in a list in memory, loads them from lockers.yml in the data folder when
 * enabled, and writes the whole list back after each add or remove and on disable. saveLockers
 * writes nothing until reloadLockers has set the file, so onEnable loads first. The command
 * executor and the interact listener each get this instance. They find lockers by block with
 * getLockerAtBlock and change the list only through addLocker and removeLocker.
 */
package me.dorveza.armorlocker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ArmorLockerPlugin extends JavaPlugin
{
	private static final Logger log = Logger.getLogger("Minecraft");
	
	/**
	 * The horizontal neighbour directions, scanned in this order by getAdjacentChest.
	 */
	private static final BlockFace[] FACES = new BlockFace[] {
		BlockFace.NORTH,
		BlockFace.EAST,
		BlockFace.SOUTH,
		BlockFace.WEST,
	};
	
	public static String getChatName()
	{
		return ChatColor.GOLD + "[ArmorLocker]" + ChatColor.RESET;
	}
	
	/**
	 * Returns the first chest found to the north, east, south or west, or null. Callers use it to
	 * reach the other half of a double chest so that both halves are registered.
	 */
	public static Chest getAdjacentChest(Block block)
	{
		for (BlockFace face: FACES)
		{
			Block other = block.getRelative(face);
			
			if (other.getType() == Material.CHEST)
			{
				return (Chest)other.getState();
			}
		}
		return null;
	}
	
	/**
	 * Kept in insertion order; lookups scan the whole list. Nothing here rejects a second locker
	 * for the same chest, so the create command checks first.
	 */
	private ArrayList<Locker> lockers = new ArrayList<Locker>();
	
	private File lockerConfigFile;
	
	public void onEnable()
	{
		getConfig().options().copyDefaults(true);
		// Besides loading entries, this sets lockerConfigFile, which saveLockers needs.
		reloadLockers();
		getServer().getPluginManager().registerEvents(new PluginEventHandler(this), this);
		getCommand("locker").setExecutor(new PluginCommandExcecutor(this));
		
		log.log(Level.INFO, getDescription().getFullName().concat(" is enabled! By Jordan Reyes (jreyes)"));
	}

	public void onDisable()
	{
		saveLockers();
	}
	
	/**
	 * Returns the locker whose world, x, y and z match the block's, or null. A null block is
	 * allowed, as click events on air give one.
	 */
	public Locker getLockerAtBlock(Block block)
	{
		if (block == null)
			return null;
		
		for (Locker other: lockers)
		{
			// Matches on coordinates and world rather than object identity, so a fresh Block and a
			// stored Chest state at the same spot compare equal.
			if (other.getBlock().getX() == block.getX() && other.getBlock().getY() == block.getY() && other.getBlock().getZ() == block.getZ() && other.getBlock().getWorld().equals(block.getWorld()))
				return other;
		}
		
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public void reloadLockers()
	{
		if (lockerConfigFile == null)
		{
			lockerConfigFile = new File(getDataFolder(), "lockers.yml");
		}
		
		// A missing file gives an empty configuration, so the list has no entries and no locker is
		// added.
		FileConfiguration config = YamlConfiguration.loadConfiguration(lockerConfigFile);
		List<Map<?,?>> entries = config.getMapList("lockers");
		if (entries != null)
		{
			for (@SuppressWarnings("rawtypes") Map entry: entries)
			{
				// Each entry needs a string world name naming a loaded world; otherwise it is
				// logged and skipped.
				if (!(entry.get("world") instanceof String) || Bukkit.getWorld((String)entry.get("world")) == null)
				{
					log.log(Level.WARNING, "[ArmorLocker] Invalid world \"" + entry.get("world") +  "\" specified in config file. Ignoring.");
				}
				else
				{
					World w = Bukkit.getWorld((String)entry.get("world"));
					// x, y and z must be Integer values and the block there must still be a chest.
					// For example, world "world", x 10, y 64, z -3 loads only if a chest stands at
					// 10, 64, -3.
					if (!(entry.get("x") instanceof Integer && entry.get("y") instanceof Integer && entry.get("z") instanceof Integer)
					|| w.getBlockAt((Integer)entry.get("x"), (Integer)entry.get("y"), (Integer)entry.get("z")).getState() == null
					|| !(w.getBlockAt((Integer)entry.get("x"), (Integer)entry.get("y"), (Integer)entry.get("z")).getState() instanceof Chest))
					{
						log.log(Level.WARNING, "[ArmorLocker] Invalid co-ordinates \"x=" + entry.get("x") + ", y=" + entry.get("y") + ", z=" + entry.get("z") + "\" specified in config file. Ignoring.");
					}
					else
					{
						lockers.add(new Locker((Chest)w.getBlockAt((Integer)entry.get("x"), (Integer)entry.get("y"), (Integer)entry.get("z")).getState()));
					}
				}
			}
		}
	}
	
	public void saveLockers()
	{
		// With no file set by reloadLockers there is nowhere to write, so nothing is saved.
		if (lockerConfigFile == null)
		{
			return;
		}
		
		// A fresh config holds only the locker list, so each save replaces the whole file using
		// the same world, x, y, z map shape that reloadLockers reads.
		YamlConfiguration config = new YamlConfiguration();
		ArrayList<Map> list = new ArrayList<Map>();
		
		for (Locker locker: lockers)
		{
			@SuppressWarnings("rawtypes") Map map = new LinkedHashMap();
			map.put("world", locker.getBlock().getWorld().getName());
			map.put("x", locker.getBlock().getX());
			map.put("y", locker.getBlock().getY());
			map.put("z", locker.getBlock().getZ());
			list.add(map);
		}
		
		config.set("lockers", list);
		try
		{
			config.save(lockerConfigFile);
		} 
		catch (IOException ex)
		{
			// On failure the in-memory list is kept, and the file keeps its previous content.
			this.getLogger().log(Level.SEVERE, "Could not save config to " + lockerConfigFile, ex);
		}
	}
	
	/**
	 * Saves at once, so the file matches the list after every change.
	 */
	public void addLocker(Locker locker)
	{
		lockers.add(locker);
		saveLockers();
	}
	
	public void removeLocker(Locker locker)
	{
		// Lockers are matched by List.remove, so pass the instance returned by getLockerAtBlock.
		lockers.remove(locker);
		saveLockers();
	}

}
