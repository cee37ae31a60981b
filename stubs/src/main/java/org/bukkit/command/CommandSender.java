// Stand-in for the Bukkit API: whoever sends a command, such as the console; what it is told is kept and printed.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	private final List<String> messages = new ArrayList<String>();
	
	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println(message);
	}
	
	public List<String> getMessages()
	{
		return messages;
	}
}
