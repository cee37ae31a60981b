// Stand-in for the Bukkit API: a configuration's top-level keys and their values.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration
{
	protected final Map<String, Object> values = new LinkedHashMap<String, Object>();
	
	public FileConfiguration options()
	{
		return this;
	}
	
	public FileConfiguration copyDefaults(boolean value)
	{
		// No defaults are kept, so there is nothing to copy.
		return this;
	}
	
	public void set(String path, Object value)
	{
		values.put(path, value);
	}
	
	@SuppressWarnings("unchecked")
	public List<Map<?, ?>> getMapList(String path)
	{
		return (List<Map<?, ?>>)values.getOrDefault(path, new ArrayList<Map<?, ?>>());
	}
}
