// Stand-in for the Bukkit API: what plugin.yml says of the plug-in.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile
{
	private final Map<String, Object> values;
	
	public PluginDescriptionFile(Map<String, Object> values)
	{
		this.values = values;
	}
	
	public String getFullName()
	{
		return values.get("name") + " v" + values.get("version");
	}
}
