package me.hassan.levelingtools.hooks;

import com.vk2gpz.tokenenchant.api.TokenEnchantAPI;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class TokenEnchantHook {

    private static TokenEnchantAPI tokenEnchant;

    /**
     * Takes the TokenEnchant plug-in, when there is one, once the server has loaded it.
     */
    public static void setup() {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("TokenEnchant");
        tokenEnchant = plugin instanceof TokenEnchantAPI ? (TokenEnchantAPI) plugin : null;
    }

    /**
     * The TokenEnchant API while that plug-in is enabled, else null.
     */
    public static TokenEnchantAPI getTokenEnchant() {
        return tokenEnchant != null && tokenEnchant.isEnabled() ? tokenEnchant : null;
    }
}
