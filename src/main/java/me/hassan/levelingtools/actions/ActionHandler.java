/*
 * Runs configured action strings for a player. Each string is a bracketed prefix, a space and its
 * data. The prefix is matched case-insensitively. In the data, {player} is replaced by the
 * player's name and & colour codes are translated. The data is then used as a console or player
 * command, a broadcast, a private message, a chat line, a token grant, an enchantment or a money
 * deposit. All three overloads feed one list into handle, which runs the actions in list order.
 */
package me.hassan.levelingtools.actions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.hassan.levelingtools.LevelingTools;
import me.hassan.levelingtools.hooks.TokenEnchantHook;
import me.hassan.levelingtools.utils.EnchantUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ActionHandler {

    public static void executeActions(Player p, String actions) {
        handle(p, Collections.singletonList(actions));
    }

    public static void executeActions(Player p, String... actions) {
        handle(p, Arrays.asList(actions));
    }

    public static void executeActions(Player p, List<String> actions) {
        handle(p, actions);
    }

    private static void handle(Player p, List<String> list) {
        for (String msg : list) {
            // A string with no space has no data part, so it is skipped rather than failing on the
            // split below.
            if (!msg.contains(" ")) {
                continue;
            }
            // Limit 2 keeps spaces inside the data: "[console] give {player} diamond 1" gives
            // prefix [CONSOLE] and data "give {player} diamond 1".
            String actionPrefix = msg.split(" ", 2)[0].toUpperCase();
            String actionData = msg.split(" ", 2)[1];
            actionData = ChatColor.translateAlternateColorCodes('&', actionData.replace("{player}", p.getName()));
            // Unrecognised prefixes match no case and are ignored.
            switch (actionPrefix) {
                case "[CONSOLE]": {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), actionData);
                    break;
                }
                case "[PLAYER]": {
                    p.performCommand(actionData);
                    break;
                }
                case "[BROADCAST]": {
                    Bukkit.broadcastMessage(actionData);
                    break;
                }
                case "[MESSAGE]":
                    p.sendMessage(actionData);
                    break;
                case "[CHAT]":
                    p.chat(actionData);
                    break;
                case "[TOKENS]":
                    // Token and TokenEnchant actions do nothing when the hook returns null. A
                    // non-integer amount throws NumberFormatException, and the remaining actions
                    // in the list do not run.
                    if (TokenEnchantHook.getTokenEnchant() != null) {
                        TokenEnchantHook.getTokenEnchant().addTokens(p, Integer.valueOf(actionData));
                    }
                    break;
                case "[TE-ENCHANT]":
                    if (TokenEnchantHook.getTokenEnchant() != null) {
                        ItemStack item = p.getItemInHand();
                        // Data has the form enchant:level, e.g. "efficiency:2", and applies to the
                        // item in the player's hand.
                        String split[] = actionData.split(":");
                        String enchant = split[0];
                        int level = Integer.valueOf(split[1]);
                        TokenEnchantHook.getTokenEnchant().enchant(p, item, enchant, level,false, 0,true);
                    }
                    break;
                case "[MINECRAFT-ECNHANT]": {
                    ItemStack item = p.getItemInHand();
                    String split[] = actionData.split(":");
                    String enchant = split[0];
                    int level = Integer.valueOf(split[1]);
                    ItemMeta meta = item.getItemMeta();
                    // Adds to an existing level rather than replacing it: efficiency 3 plus data
                    // "efficiency:2" becomes 5. The unsafe call allows levels above the normal
                    // cap.
                    if (meta.hasEnchant(EnchantUtils.getEnchantment(enchant))) {
                        int enchantLevel = meta.getEnchantLevel(EnchantUtils.getEnchantment(enchant));
                        item.addUnsafeEnchantment(EnchantUtils.getEnchantment(enchant), enchantLevel + level);
                    } else {
                        item.addUnsafeEnchantment(EnchantUtils.getEnchantment(enchant), level);
                    }
                    break;
                }
                case "[MONEY]": {
                    // Skipped when getVault returns null. The amount must be a whole number.
                    if (LevelingTools.getInstance().getVault() != null) {
                        LevelingTools.getInstance().getVault().depositPlayer(p, Integer.valueOf(actionData));
                    }
                    break;
                }
            }
        }
    }
}
