/*
 * Funnels two item calls, putting a stack in the player's hand and marking item meta unbreakable,
 * through Spigot methods the plug-in targets.
 */
package me.hassan.levelingtools.utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Item calls that every Spigot from 1.8 to 1.12 has.
 */
public class CompatUtils {

    public static void setItemInHand(Player player, ItemStack item) {
        player.setItemInHand(item);
    }

    public static void setItemMetaUnbreakable(ItemMeta meta) {
        meta.spigot().setUnbreakable(true);
    }
}
