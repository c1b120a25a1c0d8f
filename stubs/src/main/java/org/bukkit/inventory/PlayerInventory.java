// Stand-in for the Bukkit 1.12 API: only the members that LevelingTools and XMaterial call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

    /** Puts each item in the first empty slot; returns those that found no room, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
