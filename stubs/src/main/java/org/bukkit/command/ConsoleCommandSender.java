// Stand-in for the Bukkit 1.12 API: only the members that LevelingTools and XMaterial call.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
