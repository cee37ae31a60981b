// Stand-in for a server's run: a player makes a locker, deposits and withdraws armour.
package example;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Places chests at x 0, 1 and 5 and a player in diamond armour three blocks north, facing south.
 * It then creates a locker, left- and then right-clicks the chest, and prints lockers.yml.
 */
public class Start
{
	public static void main(String[] args) throws Exception
	{
		File dataFolder = Files.createTempDirectory("ArmorLocker").toFile();
		Server server = new Server();
		World world = server.createWorld("world");
		Block chest = world.getBlockAt(0, 64, 0);
		chest.setType(Material.CHEST);
		world.getBlockAt(1, 64, 0).setType(Material.CHEST);
		world.getBlockAt(5, 64, 0).setType(Material.CHEST);
		Player player = new Player(world.getBlockAt(0, 64, -3), BlockFace.SOUTH);
		PlayerInventory armor = player.getInventory();
		armor.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		armor.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		armor.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
		armor.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
		
		server.loadPlugin(dataFolder);
		server.dispatchCommand(player, "locker create");
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, chest));
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, chest));
		server.shutdown();
		System.out.print(new String(Files.readAllBytes(new File(dataFolder, "lockers.yml").toPath())));
	}
}
