/*
 * Sends clicks on locker chests to the matching Locker: a left click deposits armor and a right
 * click withdraws or swaps it.
 */
package me.dorveza.armorlocker;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PluginEventHandler implements Listener
{
	private final ArmorLockerPlugin plugin;
	
	public PluginEventHandler(ArmorLockerPlugin plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		// getClickedBlock is null for clicks on air, and getLockerAtBlock returns null for that.
		Locker locker = plugin.getLockerAtBlock(event.getClickedBlock());
		if (locker != null)
		{
			// Cancelled for every action on a locker, so a right click does not also open the
			// chest's own inventory.
			event.setCancelled(true);
			if (event.getAction() == Action.LEFT_CLICK_BLOCK)
			{
				locker.deposit(event.getPlayer());
			}
			else if (event.getAction() == Action.RIGHT_CLICK_BLOCK)
			{
				locker.withdraw(event.getPlayer());
			}
		}
	}
}
