/*
 * Lets other plugins query an item. Each call wraps it in a fresh ToolsData and reads its NBT
 * tags, so a non-leveling item yields false or 0.
 */
package me.hassan.levelingtools.api;

import me.hassan.levelingtools.data.ToolsData;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LevelingToolsAPI {

    public boolean isLevelingPickaxe(Player player, ItemStack item) {
        ToolsData tool = new ToolsData(player, item);
        return tool.isLevelTool();
    }
    public int getPickaxeLevel(Player player, ItemStack item) {
       ToolsData tool = new ToolsData(player, item);
       return tool.getPickaxeLevel();
    }
    public int getBlockExp(Player player, ItemStack item) {
        ToolsData tool = new ToolsData(player, item);
        return tool.getBlockExp();
    }
}
