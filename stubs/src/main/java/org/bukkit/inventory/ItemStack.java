// Stand-in for the Bukkit API: one item, such as a piece of armour.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
	private final Material type;
	
	public ItemStack(Material type)
	{
		this.type = type;
	}
	
	public int getTypeId()
	{
		return type.getId();
	}
}
