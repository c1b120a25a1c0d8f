package me.hassan.levelingtools.listeners;

import me.hassan.levelingtools.data.ToolsData;
import me.hassan.levelingtools.utils.OmiToolUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * A block of the pickaxe block list broken with a leveling tool in hand levels that tool.
 */
public class BlockBreakListener implements Listener {

    private final OmiToolUtils toolUtils = new OmiToolUtils();

    public BlockBreakListener() {
        toolUtils.loadPickaxeBlocks();
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        ToolsData tool = new ToolsData(player, player.getItemInHand());
        if (toolUtils.getPickaxeBlocks().contains(event.getBlock().getType()) && tool.isLevelTool()) {
            tool.usePickaxe();
        }
    }
}
