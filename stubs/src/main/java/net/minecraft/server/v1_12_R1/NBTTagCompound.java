// Stand-in for the 1.12 server's NBTTagCompound (v1_12_R1): the int entries that SafeNBT reads and writes.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {

    /**
     * Holds ints only, while the real compound holds every NBT type.
     */
    private final Map<String, Integer> entries = new LinkedHashMap<>();

    public void setInt(String key, int value) {
        entries.put(key, value);
    }

    public int getInt(String key) {
        return entries.getOrDefault(key, 0);
    }

    public boolean hasKey(String key) {
        return entries.containsKey(key);
    }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.entries.putAll(entries);
        return copy;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
