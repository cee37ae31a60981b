/*
 * Exercises ArmorLockerPlugin end to end on the stub server. Each test starts from start(), which
 * builds the world's chests and stone, enables the plug-in over a temporary data folder and
 * dresses a player in diamond armour. Commands go through type and clicks through click; both
 * return the plug-in's latest chat reply with its chat-name prefix stripped. Saved lockers are
 * checked by reading lockers.yml from disk with lockers(), so asserts see what the plug-in wrote,
 * not what it holds in memory.
 */
package me.dorveza.armorlocker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the plug-in as players would: a double chest at x 0 and 1, a chest at 5, stone at 8.
 */
public class ArmorLockerPluginTest
{
	/**
	 * The two entries that one create on either half of the double chest records, in the toString
	 * form that lockers() yields.
	 */
	private static final String DOUBLE_CHEST = "{world=world, x=0, y=64, z=0}, {world=world, x=1, y=64, z=0}";
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Order is helmet, chestplate, leggings, boots, matching wear's indices and getArmorContents,
	 * so whole arrays can be compared.
	 */
	private final ItemStack[] armor = {new ItemStack(Material.DIAMOND_HELMET), new ItemStack(Material.DIAMOND_CHESTPLATE), new ItemStack(Material.DIAMOND_LEGGINGS), new ItemStack(Material.DIAMOND_BOOTS)};
	private Server server;
	private World world;
	private Player player;
	
	@Before
	public void start() throws Exception
	{
		// A new Server each time lets start run again inside a test, as lockersAreSavedAndLoaded
		// does, with nothing carried over but the data folder.
		server = new Server();
		world = server.createWorld("world");
		for (int x: new int[] {0, 1, 5})
			world.getBlockAt(x, 64, 0).setType(Material.CHEST);
		world.getBlockAt(8, 64, 0).setType(Material.STONE);
		// Blocks are placed first because enabling reads lockers.yml and, as
		// loadingSkipsAndDropsInvalidEntries shows, drops entries whose world or chest is not
		// there.
		server.loadPlugin(folder.getRoot());
		player = lookingAt(0);
		wear(armor);
	}
	
	private Player lookingAt(int x)
	{
		// Standing at z -3 facing south, getTargetBlock steps through the air at z -2 and -1 and
		// stops at the block at x, 64, 0.
		return new Player(world.getBlockAt(x, 64, -3), BlockFace.SOUTH);
	}
	
	private void wear(ItemStack[] items)
	{
		player.getInventory().setHelmet(items[0]);
		player.getInventory().setChestplate(items[1]);
		player.getInventory().setLeggings(items[2]);
		player.getInventory().setBoots(items[3]);
	}
	
	private Inventory inventory(int x)
	{
		// Beside another chest this is the 54-slot double view, left half (x 0) first, so
		// inventory(0) and inventory(1) show the same slots.
		return ((Chest)world.getBlockAt(x, 64, 0).getState()).getInventory();
	}
	
	private String last(CommandSender sender)
	{
		// Takes the newest message and removes the chat name plus its following space; a sender
		// with no messages makes this throw.
		return sender.getMessages().get(sender.getMessages().size() - 1).replace(ArmorLockerPlugin.getChatName() + " ", "");
	}
	
	private String type(CommandSender sender, String line)
	{
		server.dispatchCommand(sender, line);
		return last(sender);
	}
	
	private String click(Action action, int x) throws Exception
	{
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, world.getBlockAt(x, 64, 0));
		server.getPluginManager().callEvent(event);
		// Only a cancelled event counts as handled by the plug-in, and then its reply is the
		// player's latest message; an uncancelled click gives null.
		return event.isCancelled() ? last(player) : null;
	}
	
	private String lockers()
	{
		// A missing file gives "[]", since the stub configuration then has no lockers list.
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "lockers.yml")).getMapList("lockers").toString();
	}
	
	@Test
	public void createMakesChestsLockers()
	{
		assertEquals("Locker created successfully!", type(player, "locker create"));
		type(lookingAt(5), "locker create");
		// Entries are listed in creation order: both halves of the double chest, then x 5.
		assertEquals("[" + DOUBLE_CHEST + ", {world=world, x=5, y=64, z=0}]", lockers());
	}
	
	@Test
	public void createRefuses()
	{
		type(player, "locker create");
		// x 1 is the other half of the locker just made, so one locker covers both halves.
		assertEquals("The locker already exists!", type(lookingAt(1), "locker create"));
		// Slot 26 is the last of the 27, so any filled slot makes a chest count as not empty.
		inventory(5).setItem(26, new ItemStack(Material.STONE));
		assertEquals("That chest is not empty!", type(lookingAt(5), "locker create"));
		assertEquals("Invalid block specified!", type(lookingAt(8), "locker create"));
		// A plain CommandSender is not a Player, so there is no block to look at.
		assertEquals("You must be a player to excecute this command.", type(new CommandSender(), "locker create"));
		assertEquals("Use: /locker [create : destroy]", type(player, "locker"));
		assertEquals("Use: /locker [create : destroy]", type(player, "locker open"));
		// None of the refusals changed the saved list.
		assertEquals("[" + DOUBLE_CHEST + "]", lockers());
	}
	
	@Test
	public void destroyRemovesBothHalves() throws Exception
	{
		type(player, "locker create");
		type(lookingAt(5), "locker create");
		// Destroying from x 1 removes both halves' entries, leaving x 5.
		assertEquals("Locker destroyed successfully!", type(lookingAt(1), "locker destroy"));
		assertEquals("[{world=world, x=5, y=64, z=0}]", lockers());
		assertEquals(null, click(Action.LEFT_CLICK_BLOCK, 0));
		// A chest that is no longer a locker gets the same reply as stone.
		assertEquals("Invalid block specified!", type(player, "locker destroy"));
		// Reassigning world makes click target the nether block at the same coordinates as the
		// locker at x 5; ignoring it shows lockers match by world too.
		world = server.createWorld("nether");
		world.getBlockAt(5, 64, 0).setType(Material.CHEST);
		assertEquals(null, click(Action.LEFT_CLICK_BLOCK, 5));
	}
	
	@Test
	public void leftClickDepositsIntoTheLeftHalf() throws Exception
	{
		type(player, "locker create");
		// Clicking the right half still fills slots 0 to 3 of the left half, helmet first.
		assertEquals("Armor successfully deposited into the locker!", click(Action.LEFT_CLICK_BLOCK, 1));
		assertArrayEquals(armor, Arrays.copyOf(inventory(0).getContents(), 4));
		assertArrayEquals(new ItemStack[4], player.getInventory().getArmorContents());
	}
	
	@Test
	public void depositRefuses() throws Exception
	{
		type(player, "locker create");
		// The first click deposits and leaves the player bare, so the second has nothing to give.
		click(Action.LEFT_CLICK_BLOCK, 0);
		assertEquals("You don't have any armor to deposit!", click(Action.LEFT_CLICK_BLOCK, 0));
		wear(armor);
		// The locker still holds the first set, so the set worn again stays on the player.
		assertEquals("You can't deposit armor into a locker which already contains armor!", click(Action.LEFT_CLICK_BLOCK, 1));
		assertArrayEquals(armor, player.getInventory().getArmorContents());
	}
	
	@Test
	public void rightClickWithdrawsOrSwaps() throws Exception
	{
		type(player, "locker create");
		assertEquals("You can't withdraw armor from an empty locker!", click(Action.RIGHT_CLICK_BLOCK, 0));
		click(Action.LEFT_CLICK_BLOCK, 0);
		assertEquals("Armor successfully withdrawn from the locker!", click(Action.RIGHT_CLICK_BLOCK, 1));
		assertArrayEquals(armor, player.getInventory().getArmorContents());
		// Withdrawal empties all 54 slots of the double chest.
		assertArrayEquals(new ItemStack[54], inventory(0).getContents());
		
		click(Action.LEFT_CLICK_BLOCK, 0);
		ItemStack[] other = {null, null, null, new ItemStack(Material.DIAMOND_BOOTS)};
		wear(other);
		// A swap moves the full four-slot arrays both ways, nulls included, so the locker ends up
		// with only boots in slot 3.
		assertEquals("Armor successfully swapped with the locker!", click(Action.RIGHT_CLICK_BLOCK, 0));
		assertArrayEquals(armor, player.getInventory().getArmorContents());
		assertArrayEquals(other, Arrays.copyOf(inventory(0).getContents(), 4));
	}
	
	@Test
	public void lockersAreSavedAndLoaded() throws Exception
	{
		type(player, "locker create");
		// Deleting the file before shutdown proves that shutdown writes it again.
		new File(folder.getRoot(), "lockers.yml").delete();
		server.shutdown();
		assertEquals("[" + DOUBLE_CHEST + "]", lockers());
		// The new server, world and plug-in know the locker only through the saved file.
		start();
		assertEquals("Armor successfully deposited into the locker!", click(Action.LEFT_CLICK_BLOCK, 1));
	}
	
	@Test
	public void loadingSkipsAndDropsInvalidEntries() throws Exception
	{
		// Entries: a valid chest, a world that does not exist, a non-integer x, and a stone block;
		// only the first should survive loading and be rewritten on shutdown.
		Files.write(new File(folder.getRoot(), "lockers.yml").toPath(), "lockers:\n- {world: world, x: 5, y: 64, z: 0}\n- {world: nether, x: 5, y: 64, z: 0}\n- {world: world, x: 0.5, y: 64, z: 0}\n- {world: world, x: 8, y: 64, z: 0}\n".getBytes());
		start();
		server.shutdown();
		assertEquals("[{world=world, x=5, y=64, z=0}]", lockers());
	}
}
