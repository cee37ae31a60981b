// Stand-in for a Minecraft player: where it stands and looks, and the armour it wears.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender
{
	private final Block standing;
	private final BlockFace facing;
	private final PlayerInventory inventory = new PlayerInventory();
	
	public Player(Block standing, BlockFace facing)
	{
		this.standing = standing;
		this.facing = facing;
	}
	
	public PlayerInventory getInventory()
	{
		return inventory;
	}
	
	public void updateInventory()
	{
		// There is no client to send it to.
	}
	
	/**
	 * The first block along the player's view that is not see-through (with a null set, not air).
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance)
	{
		Block block = standing;
		for (int i = 0; i < maxDistance; i++)
		{
			block = block.getRelative(facing);
			if (transparent == null ? block.getType() != Material.AIR : !transparent.contains((byte)block.getType().getId()))
			{
				return block;
			}
		}
		return null;
	}
}
