// Stand-in for the 1.12 server's item stack (v1_12_R1): the rest of the item, and its NBT tag.
package net.minecraft.server.v1_12_R1;

public class ItemStack {

    public final org.bukkit.inventory.ItemStack bukkitItem;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.inventory.ItemStack bukkitItem) {
        this.bukkitItem = bukkitItem;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
