// Stand-in for the Bukkit API: the slots of both halves of a double chest, left half first.
package org.bukkit.inventory;

import java.util.Arrays;

public class DoubleChestInventory extends Inventory
{
	private final Inventory left;
	private final Inventory right;
	
	public DoubleChestInventory(Inventory left, Inventory right)
	{
		super(0);
		this.left = left;
		this.right = right;
	}
	
	public Inventory getLeftSide()
	{
		return left;
	}
	
	public ItemStack[] getContents()
	{
		ItemStack[] contents = Arrays.copyOf(left.getContents(), 54);
		System.arraycopy(right.getContents(), 0, contents, 27, 27);
		return contents;
	}
}
