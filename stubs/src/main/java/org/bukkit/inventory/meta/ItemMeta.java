// Stand-in for the Bukkit 1.12 API: only the members that LevelingTools and XMaterial call.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta {

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    boolean hasEnchant(Enchantment enchantment);

    int getEnchantLevel(Enchantment enchantment);

    Spigot spigot();

    abstract class Spigot {

        public abstract void setUnbreakable(boolean unbreakable);
    }
}
