/*
 * Wraps one chest as an armor locker and moves the four armor pieces between a player and the
 * first four chest slots. deposit needs a completely empty chest; it copies the worn helmet,
 * chestplate, leggings and boots into slots 0 to 3 and clears the player's armor. withdraw needs
 * an item in the chest. It gives slots 0 to 3 to the player and puts the player's old armor in
 * those slots, so a dressed player swaps armor with the locker. For a double chest both methods
 * use the left half, so the Locker objects for the two halves share the same four slots.
 */
package me.dorveza.armorlocker;

import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.inventory.DoubleChestInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Locker
{
	private final Chest chest;
	
	public Locker(Chest chest)
	{
		this.chest = chest;
	}
	
	public void withdraw(Player player)
	{
		// A slot counts as filled only when it holds an item whose type id is not zero, so air
		// stacks leave the chest empty.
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
			player.sendMessage(ArmorLockerPlugin.getChatName() + " You can't withdraw armor from an empty locker!");
			return;
		}
		
		// Taken before the player's slots are overwritten, so it can be put into the chest
		// afterwards.
		ItemStack[] oldArmor = player.getInventory().getArmorContents();
		
		// Reused to record whether the player wore anything; it only chooses between the withdrawn
		// and swapped messages.
		empty = true;
		for (ItemStack item: oldArmor)
		{
			if (item != null && item.getTypeId() != 0)
			{
				empty = false;
			}
		}
		
		// Armor is kept in the first four slots of the (left half of the) chest
		Inventory inventory = chest.getInventory();
		// Both halves of a double chest resolve to the left half, so either half's locker reaches
		// the same slots 0 to 3.
		if (inventory instanceof DoubleChestInventory)
		{
			inventory = ((DoubleChestInventory)inventory).getLeftSide();
		}
		
		player.getInventory().setHelmet(inventory.getItem(0));
		player.getInventory().setChestplate(inventory.getItem(1));
		player.getInventory().setLeggings(inventory.getItem(2));
		player.getInventory().setBoots(inventory.getItem(3));
		
		inventory.setItem(0, oldArmor[0]);
		inventory.setItem(1, oldArmor[1]);
		inventory.setItem(2, oldArmor[2]);
		inventory.setItem(3, oldArmor[3]);
		
		// Resends the inventory to the client so the armor change shows at once.
		player.updateInventory();
		
		if (empty)
		{
			player.sendMessage(ArmorLockerPlugin.getChatName() + " Armor successfully withdrawn from the locker!");
		}
		else
		{
			player.sendMessage(ArmorLockerPlugin.getChatName() + " Armor successfully swapped with the locker!");
		}
	}
	
	public void deposit(Player player)
	{
		boolean empty = true;
		for (ItemStack item: player.getInventory().getArmorContents())
		{
			if (item != null && item.getTypeId() != 0)
			{
				empty = false;
			}
		}
		
		if (empty)
		{
			player.sendMessage(ArmorLockerPlugin.getChatName() + " You don't have any armor to deposit!");
			return;
		}
		
		// Any non-null slot blocks a deposit, including slots in the right half of a double chest.
		for (ItemStack stack: chest.getInventory())
		{
			if (stack != null)
			{
				player.sendMessage(ArmorLockerPlugin.getChatName() + " You can't deposit armor into a locker which already contains armor!");
				return;
			}
		}
		
		Inventory inventory = chest.getInventory();
		if (inventory instanceof DoubleChestInventory)
		{
			inventory = ((DoubleChestInventory)inventory).getLeftSide();
		}
		
		inventory.setItem(0, player.getInventory().getHelmet());
		inventory.setItem(1, player.getInventory().getChestplate());
		inventory.setItem(2, player.getInventory().getLeggings());
		inventory.setItem(3, player.getInventory().getBoots());
		
		// Cleared only after copying, so each piece ends up in exactly one place.
		player.getInventory().setHelmet(null);
		player.getInventory().setChestplate(null);
		player.getInventory().setLeggings(null);
		player.getInventory().setBoots(null);
		
		player.updateInventory();
		
		player.sendMessage(ArmorLockerPlugin.getChatName() + " Armor successfully deposited into the locker!");
	}
	
	public Chest getBlock()
	{
		return chest;
	}
}
