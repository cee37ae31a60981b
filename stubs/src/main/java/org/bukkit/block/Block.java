// Stand-in for a block of a Minecraft world; a chest block keeps its 27 slots while it stays a chest.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block
{
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private Inventory inventory;
	
	public Block(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public void setType(Material type)
	{
		this.type = type;
		inventory = type == Material.CHEST ? new Inventory(27) : null;
	}
	
	public Material getType()
	{
		return type;
	}
	
	public BlockState getState()
	{
		return type == Material.CHEST ? new Chest(this, inventory) : new BlockState(this);
	}
	
	public Block getRelative(BlockFace face)
	{
		return world.getBlockAt(x + face.x, y, z + face.z);
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getZ()
	{
		return z;
	}
	
	public World getWorld()
	{
		return world;
	}
}
