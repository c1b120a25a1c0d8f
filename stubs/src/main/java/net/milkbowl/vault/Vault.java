// Stand-in for the Vault plug-in with an economy plug-in behind it: balances kept in memory, each
// deposit printing the player's new balance.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.Plugin;

public class Vault implements Plugin, Economy {

    private final Map<UUID, Double> balances = new HashMap<>();

    @Override
    public String getName() {
        return "Vault";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = balances.merge(player.getUniqueId(), amount, Double::sum);
        Bukkit.getConsoleSender().sendMessage("[Economy] " + player.getName() + " now has " + balance);
        return new EconomyResponse(amount, balance);
    }
}
