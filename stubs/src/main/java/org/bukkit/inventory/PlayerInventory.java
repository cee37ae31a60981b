// Stand-in for the Bukkit API: the armour a player wears, null where nothing is worn.
package org.bukkit.inventory;

public class PlayerInventory
{
	private final ItemStack[] armor = new ItemStack[4];
	
	// Helmet, chestplate, leggings and boots.
	public ItemStack[] getArmorContents()
	{
		return armor.clone();
	}
	
	public ItemStack getHelmet()
	{
		return armor[0];
	}
	
	public ItemStack getChestplate()
	{
		return armor[1];
	}
	
	public ItemStack getLeggings()
	{
		return armor[2];
	}
	
	public ItemStack getBoots()
	{
		return armor[3];
	}
	
	public void setHelmet(ItemStack item)
	{
		armor[0] = item;
	}
	
	public void setChestplate(ItemStack item)
	{
		armor[1] = item;
	}
	
	public void setLeggings(ItemStack item)
	{
		armor[2] = item;
	}
	
	public void setBoots(ItemStack item)
	{
		armor[3] = item;
	}
}
