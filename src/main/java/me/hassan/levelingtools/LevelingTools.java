package me.hassan.levelingtools;

import me.hassan.levelingtools.command.PickaxeCmd;
import me.hassan.levelingtools.hooks.TokenEnchantHook;
import me.hassan.levelingtools.listeners.BlockBreakListener;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: writes the default config, registers /pickaxe and the block-break
 * listener, and hooks Vault's economy and TokenEnchant when those plug-ins are enabled.
 */
public class LevelingTools extends JavaPlugin {

    private static LevelingTools instance;
    private Economy vault;

    public static LevelingTools getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        getCommand("pickaxe").setExecutor(new PickaxeCmd());
        getServer().getPluginManager().registerEvents(new BlockBreakListener(), this);
        if (getServer().getPluginManager().isPluginEnabled("Vault")) {
            RegisteredServiceProvider<Economy> economy = getServer().getServicesManager().getRegistration(Economy.class);
            vault = economy == null ? null : economy.getProvider();
        }
        TokenEnchantHook.setup();
    }

    /**
     * Translates '&' colour codes.
     */
    public String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Vault's economy, or null when there is none.
     */
    public Economy getVault() {
        return vault;
    }
}
