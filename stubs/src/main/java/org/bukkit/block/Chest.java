// Stand-in for the Bukkit API: a chest's state; beside another chest the two open as one.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.DoubleChestInventory;
import org.bukkit.inventory.Inventory;

public class Chest extends BlockState
{
	private final Inventory inventory;
	
	public Chest(Block block, Inventory inventory)
	{
		super(block);
		this.inventory = inventory;
	}
	
	// The left side of a double chest is the half with the lower x, then the lower z.
	public Inventory getInventory()
	{
		for (BlockFace face: BlockFace.values())
		{
			Block other = getBlock().getRelative(face);
			if (other.getType() == Material.CHEST)
			{
				Inventory half = ((Chest)other.getState()).inventory;
				return face.x + face.z < 0 ? new DoubleChestInventory(half, inventory) : new DoubleChestInventory(inventory, half);
			}
		}
		return inventory;
	}
}
