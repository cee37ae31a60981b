// Stand-in for the Bukkit API: the four sides of a block, with their steps along x and z.
package org.bukkit.block;

public enum BlockFace
{
	NORTH(0, -1),
	EAST(1, 0),
	SOUTH(0, 1),
	WEST(-1, 0);
	
	final int x;
	final int z;
	
	BlockFace(int x, int z)
	{
		this.x = x;
		this.z = z;
	}
}
