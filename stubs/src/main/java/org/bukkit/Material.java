// Stand-in for the Bukkit API: the block and item types that the plug-in, its start and tests use.
package org.bukkit;

public enum Material
{
	AIR(0),
	STONE(1),
	CHEST(54),
	DIAMOND_HELMET(310),
	DIAMOND_CHESTPLATE(311),
	DIAMOND_LEGGINGS(312),
	DIAMOND_BOOTS(313);
	
	private final int id;
	
	Material(int id)
	{
		this.id = id;
	}
	
	public int getId()
	{
		return id;
	}
}
