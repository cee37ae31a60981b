// Stand-in for the Bukkit API: a chest's slots; an empty slot is null.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class Inventory implements Iterable<ItemStack>
{
	private final ItemStack[] slots;
	
	public Inventory(int size)
	{
		slots = new ItemStack[size];
	}
	
	public ItemStack[] getContents()
	{
		return slots.clone();
	}
	
	public ItemStack getItem(int index)
	{
		return slots[index];
	}
	
	public void setItem(int index, ItemStack item)
	{
		slots[index] = item;
	}
	
	public Iterator<ItemStack> iterator()
	{
		return Arrays.asList(getContents()).iterator();
	}
}
