// Stand-in for CraftBukkit's CraftItemStack: copies a whole item, tags included, between Bukkit and the
// NMS stand-in.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {

    private CraftItemStack() {
    }

    /**
     * Null throws in this stub, whereas CraftBukkit returns the empty NMS stack for null or air.
     */
    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        net.minecraft.server.v1_12_R1.ItemStack copy = new net.minecraft.server.v1_12_R1.ItemStack(original.clone());
        copy.setTag(((CraftMetaItem) original.getItemMeta()).tag);
        return copy;
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
        ItemStack copy = original.bukkitItem.clone();
        CraftMetaItem meta = (CraftMetaItem) copy.getItemMeta();
        meta.tag = original.getTag();
        copy.setItemMeta(meta);
        return copy;
    }
}
