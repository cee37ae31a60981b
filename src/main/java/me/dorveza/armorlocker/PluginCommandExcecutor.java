/*
 * Handles /locker create and /locker destroy for players, acting on the block they are looking at.
 * create registers an empty chest and any chest beside it through addLocker; destroy removes both
 * through removeLocker. Any other arguments print usage. Console senders get an error. For the
 * locker command it always returns true, so the server never prints its own usage text.
 */
package me.dorveza.armorlocker;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PluginCommandExcecutor implements CommandExecutor
{
	private final ArmorLockerPlugin plugin;
	
	public PluginCommandExcecutor(ArmorLockerPlugin plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if (command.getName().equals("locker"))
		{
			if (!(sender instanceof Player))
			{
				sender.sendMessage(ArmorLockerPlugin.getChatName() + " You must be a player to excecute this command.");
			}
			else
			{
				Player player = (Player)sender;
				if (args.length == 1)
				{
					if (args[0].equals("create"))
					{
						// Finds the block in the line of sight up to 5500 blocks away; a null
						// transparent set lets the look pass through air only.
						Block target = player.getTargetBlock(null, 5500);
						// Checked first, so an already registered chest reports that it exists
						// even if it holds armor.
						if (plugin.getLockerAtBlock(target) != null)
						{
							sender.sendMessage(ArmorLockerPlugin.getChatName() + " The locker already exists!");
						}
						else if (target != null && target.getState() != null && target.getState() instanceof Chest)
						{
							Chest chest = (Chest)target.getState();
							// Only an empty chest may become a locker; air stacks with type id
							// zero count as empty.
							boolean empty = true;
							for (ItemStack item: chest.getInventory().getContents())
							{
								if (item != null && item.getTypeId() != 0)
								{
									empty = false;
								}
							}
							if (empty)
							{
								plugin.addLocker(new Locker(chest));
								
								// Also registers the neighbouring chest, so clicking either half
								// of a double chest finds a locker.
								Chest attached = ArmorLockerPlugin.getAdjacentChest(target);
								if (attached != null)
								{
									plugin.addLocker(new Locker(attached));
								}
								
								sender.sendMessage(ArmorLockerPlugin.getChatName() + " Locker created successfully!");
							}
							else
							{
								sender.sendMessage(ArmorLockerPlugin.getChatName() + " That chest is not empty!");
							}
						}
						else
						{
							sender.sendMessage(ArmorLockerPlugin.getChatName() + " Invalid block specified!");
						}
						
						return true;
					}
					else if (args[0].equals("destroy"))
					{
						Block target = player.getTargetBlock(null, 5500);
						// The target must be a chest that is already a registered locker.
						if (target != null && target.getState() != null && target.getState() instanceof Chest && plugin.getLockerAtBlock(target) != null)
						{
							plugin.removeLocker(plugin.getLockerAtBlock(target));
							
							Chest attached = ArmorLockerPlugin.getAdjacentChest(target);
							if (attached != null)
							{
								// If the neighbour was never registered, the lookup gives null and
								// removeLocker removes nothing, though it still saves.
								plugin.removeLocker(plugin.getLockerAtBlock(attached.getBlock()));
							}
							
							sender.sendMessage(ArmorLockerPlugin.getChatName() + " Locker destroyed successfully!");
						}
						else
						{
							sender.sendMessage(ArmorLockerPlugin.getChatName() + " Invalid block specified!");
						}
						
						return true;
					}
				}
				
				// Reached for an unknown word or any argument count other than one.
				sender.sendMessage(ArmorLockerPlugin.getChatName() + " Invalid command synatx!");
				sender.sendMessage(ArmorLockerPlugin.getChatName() + " Use: /locker [create : destroy]");
			}
			
			return true;
		}
		
		return false;
	}
}
