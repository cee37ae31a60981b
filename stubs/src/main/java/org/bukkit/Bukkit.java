// Stand-in for the Bukkit API: the static door to the running server.
package org.bukkit;

public class Bukkit
{
	static Server server;
	
	public static World getWorld(String name)
	{
		return server.getWorld(name);
	}
}
