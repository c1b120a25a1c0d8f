// Stand-in for CraftBukkit's item meta: name, lore, enchantments, the unbreakable flag, and the NBT tags
// that it does not handle itself, kept as CraftBukkit keeps them.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {

    public String displayName;
    public List<String> lore;
    public final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    public boolean unbreakable;
    public NBTTagCompound tag;

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean hasEnchant(Enchantment enchantment) {
        return enchants.containsKey(enchantment);
    }

    @Override
    public int getEnchantLevel(Enchantment enchantment) {
        return enchants.getOrDefault(enchantment, 0);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void setUnbreakable(boolean value) {
                unbreakable = value;
            }
        };
    }

    @Override
    public CraftMetaItem clone() {
        CraftMetaItem copy = new CraftMetaItem();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.enchants.putAll(enchants);
        copy.unbreakable = unbreakable;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    /** The lines that the stand-in server's hand command prints. */
    @Override
    public String toString() {
        // This prints a plain multi-line list, unlike CraftBukkit, whose item meta prints its meta
        // type followed by its serialized map.
        return "\n  name: " + displayName + "\n  lore: " + lore + "\n  enchantments: " + enchants
                + "\n  unbreakable: " + unbreakable + "\n  tags: " + tag;
    }
}
