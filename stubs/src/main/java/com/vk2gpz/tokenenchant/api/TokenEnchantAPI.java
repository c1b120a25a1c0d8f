// Stand-in for the TokenEnchant plug-in and its API: token balances per player, and custom enchantments
// kept on the item itself as lore lines "§7Name level", so a rewrite of the lore drops them.
package com.vk2gpz.tokenenchant.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class TokenEnchantAPI implements Plugin {

    private static final Pattern ENCHANT_LINE = Pattern.compile("\u00a77([A-Za-z]+) (\\d+)");

    private final Map<UUID, Integer> tokens = new HashMap<>();

    @Override
    public String getName() {
        return "TokenEnchant";
    }

    @Override
    public boolean isEnabled() {
        // Always true here, while a real plug-in reports whether the server has enabled it.
        return true;
    }

    public void addTokens(Player player, int amount) {
        int balance = tokens.merge(player.getUniqueId(), amount, Integer::sum);
        Bukkit.getConsoleSender().sendMessage("[TokenEnchant] " + player.getName() + " now has " + balance + " tokens");
    }

    /** Sets the item's level of the enchantment; the stand-in takes the last three arguments and ignores them. */
    public void enchant(Player player, ItemStack item, String name, int level, boolean force, double cost, boolean silent) {
        ItemMeta meta = item.getItemMeta();
        List<String> lore = meta.getLore() == null ? new ArrayList<>() : meta.getLore();
        String line = "\u00a77" + name + " " + level;
        int at = indexOf(lore, name);
        if (at < 0) {
            lore.add(line);
        } else {
            lore.set(at, line);
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
    }

    private static int indexOf(List<String> lore, String name) {
        for (int i = 0; i < lore.size(); i++) {
            Matcher matcher = ENCHANT_LINE.matcher(lore.get(i));
            if (matcher.matches() && matcher.group(1).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public Map<CEHandler, Integer> getEnchantments(ItemStack item) {
        Map<CEHandler, Integer> enchantments = new LinkedHashMap<>();
        List<String> lore = item.getItemMeta().getLore();
        for (String line : lore == null ? new ArrayList<String>() : lore) {
            Matcher matcher = ENCHANT_LINE.matcher(line);
            if (matcher.matches()) {
                String name = matcher.group(1);
                enchantments.put(() -> name, Integer.valueOf(matcher.group(2)));
            }
        }
        return enchantments;
    }
}
