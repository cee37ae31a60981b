// Stand-in for the Bukkit API: chat colours, as their colour codes.
package org.bukkit;

public class ChatColor
{
	public static final String GOLD = "\u00a76";
	public static final String RESET = "\u00a7r";
}
