// Stand-in for the Bukkit 1.12 API: only the members that LevelingTools and XMaterial call.
package org.bukkit.command;

/** A command of a plug-in's plugin.yml, with its usage line and the executor the plug-in sets. */
public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
