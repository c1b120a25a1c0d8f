// Stand-in for CraftBukkit's player: an online player of the stand-in server, with no permission until op.
package org.bukkit.craftbukkit.v1_12_R1;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    /** Slot 0 is the held one. */
    private final ItemStack[] contents = new ItemStack[36];
    boolean op;

    CraftPlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Ignores the name and answers with op alone; Bukkit also grants non-ops the permissions
        // whose default is true.
        return op;
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    @Override
    public void chat(String message) {
        server.broadcastMessage("<" + name + "> " + message);
    }

    @Override
    public PlayerInventory getInventory() {
        return items -> {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                // Items go whole into empty slots; Bukkit's addItem first tops up matching stacks.
                int slot = Arrays.asList(contents).indexOf(null);
                if (slot < 0) {
                    left.put(i, items[i]);
                } else {
                    contents[slot] = items[i].clone();
                }
            }
            return left;
        };
    }

    /** The held stack itself, not a copy; an AIR stack when the hand is empty. */
    @Override
    public ItemStack getItemInHand() {
        return contents[0] == null ? new ItemStack(Material.AIR, 0) : contents[0];
    }

    @Override
    public void setItemInHand(ItemStack item) {
        contents[0] = item;
    }
}
