// Stand-in for the Bukkit API: a block's state, read through to the block.
package org.bukkit.block;

import org.bukkit.World;

public class BlockState
{
	private final Block block;
	
	public BlockState(Block block)
	{
		this.block = block;
	}
	
	public Block getBlock()
	{
		return block;
	}
	
	public int getX()
	{
		return block.getX();
	}
	
	public int getY()
	{
		return block.getY();
	}
	
	public int getZ()
	{
		return block.getZ();
	}
	
	public World getWorld()
	{
		return block.getWorld();
	}
}
