package me.hassan.levelingtools.safenbt;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;

/**
 * An item's NBT tag, reached by reflection on the running server's CraftItemStack and NMS classes,
 * whose version package (such as v1_12_R1) is read from the server's class.
 */
public class SafeNBT {

    private static final String VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
    private static final Class<?> CRAFT_ITEM_STACK = find("org.bukkit.craftbukkit." + VERSION + ".inventory.CraftItemStack");
    private static final Class<?> NMS_ITEM_STACK = find("net.minecraft.server." + VERSION + ".ItemStack");
    private static final Class<?> NBT_TAG_COMPOUND = find("net.minecraft.server." + VERSION + ".NBTTagCompound");
    private static final Class<?>[] NONE = new Class<?>[0];

    private final Object tag;

    private SafeNBT(Object tag) {
        this.tag = tag;
    }

    /**
     * A copy of the item's tag, or an empty one when it has none.
     */
    public static SafeNBT get(ItemStack item) {
        Object nmsItem = call(CRAFT_ITEM_STACK, "asNMSCopy", null, new Class<?>[] {ItemStack.class}, item);
        if ((Boolean) call(NMS_ITEM_STACK, "hasTag", nmsItem, NONE)) {
            return new SafeNBT(call(NMS_ITEM_STACK, "getTag", nmsItem, NONE));
        }
        try {
            return new SafeNBT(NBT_TAG_COMPOUND.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getInt(String key) {
        return (Integer) call(NBT_TAG_COMPOUND, "getInt", tag, new Class<?>[] {String.class}, key);
    }

    public void setInt(String key, int value) {
        call(NBT_TAG_COMPOUND, "setInt", tag, new Class<?>[] {String.class, int.class}, key, value);
    }

    public boolean hasKey(String key) {
        return (Boolean) call(NBT_TAG_COMPOUND, "hasKey", tag, new Class<?>[] {String.class}, key);
    }

    /**
     * A new stack like the given one, carrying this tag. The given stack is left unchanged.
     */
    public ItemStack apply(ItemStack item) {
        Object nmsItem = call(CRAFT_ITEM_STACK, "asNMSCopy", null, new Class<?>[] {ItemStack.class}, item);
        call(NMS_ITEM_STACK, "setTag", nmsItem, new Class<?>[] {NBT_TAG_COMPOUND}, tag);
        return (ItemStack) call(CRAFT_ITEM_STACK, "asBukkitCopy", null, new Class<?>[] {NMS_ITEM_STACK}, nmsItem);
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Class<?> owner, String method, Object target, Class<?>[] types, Object... args) {
        try {
            return owner.getMethod(method, types).invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
