/*
 * Handles the give and reload subcommands. give <player> <level> needs levelingtools.give and
 * accepts a level only if it is a key under Tool-Levels or is 0. It builds the pickaxe with
 * PickaxeBuilder and sends both sender and target config messages with {target} and {level} filled
 * in. reload needs levelingtools.reload. Returning false for anything else lets Bukkit print the
 * command's usage.
 */
package me.hassan.levelingtools.command;

import java.util.ArrayList;
import java.util.List;

import me.hassan.levelingtools.LevelingTools;
import me.hassan.levelingtools.utils.PickaxeBuilder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PickaxeCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
            if (sender.hasPermission("levelingtools.give")) {
                Player target = Bukkit.getPlayer(args[1]);
                // An offline or unknown target gets no reply, yet the command still returns true.
                if (target != null) {
                    // A non-numeric level throws NumberFormatException.
                    int level = Integer.valueOf(args[2]);
                    PickaxeBuilder pickaxe;
                    // The parsed level is compared as text against config keys, so "05" becomes
                    // "5" and matches a Tool-Levels.5 section; 0 means the default item.
                    if (getLevels().contains(String.valueOf(level)) || level == 0) {
                        pickaxe = new PickaxeBuilder(target);
                        pickaxe.givePickaxe(level);
                        sender.sendMessage(LevelingTools.getInstance().color(LevelingTools.getInstance().getConfig().getString("Messages.Give-Message").replace("{target}", target.getName()).replace("{level}", String.valueOf(level))));
                        target.sendMessage(LevelingTools.getInstance().color(LevelingTools.getInstance().getConfig().getString("Messages.Target-Give-Message").replace("{target}", target.getName()).replace("{level}", String.valueOf(level))));
                    } else {
                        sender.sendMessage(LevelingTools.getInstance().color(LevelingTools.getInstance().getConfig().getString("Messages.Tool-Does-Not-Exist").replace("{target}", target.getName()).replace("{level}", String.valueOf(level))));
                    }
                }
            } else {
                sender.sendMessage(LevelingTools.getInstance().color(LevelingTools.getInstance().getConfig().getString("Messages.No-Permission")));
            }
            return true;
        }
        // An incomplete give sends the usage message and then reaches return false, so Bukkit's
        // own usage line also appears.
        if (args.length < 3 && args.length > 0 && args[0].equalsIgnoreCase("give")) {
            sender.sendMessage(LevelingTools.getInstance().color(LevelingTools.getInstance().getConfig().getString("Messages.Usage-Message")));
        }
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            // Without permission the reload is skipped silently.
            if (sender.hasPermission("levelingtools.reload")) {
                LevelingTools.getInstance().reloadConfig();
                sender.sendMessage(ChatColor.GREEN + "You have reloaded the config file");
            }
            return true;
        }
        return false;
    }

    /**
     * Collects only the top-level keys of Tool-Levels. The section must exist, or
     * getConfigurationSection returns null.
     */
    private List<String> getLevels() {
        List<String> levels = new ArrayList<>();
        for (String level : LevelingTools.getInstance().getConfig().getConfigurationSection("Tool-Levels").getKeys(false)) {
            levels.add(level);
        }
        return levels;
    }
}
