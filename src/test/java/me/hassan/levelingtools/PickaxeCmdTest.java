/*
 * Exercises start-up and the /pickaxe command: config writing, the Vault and TokenEnchant hooks,
 * giving pickaxes by level with their name, lore, enchantments and tags, error replies and
 * permission, and reloading the config.
 */
package me.hassan.levelingtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import me.hassan.levelingtools.hooks.TokenEnchantHook;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

class PickaxeCmdTest extends ServerTest {

    @Test
    void startWritesTheConfigAndHooksVaultAndTokenEnchantWhenThere() throws Exception {
        start(true);
        assertTrue(Files.exists(dir.resolve("plugins/LevelingTools/config.yml")));
        assertNotNull(LevelingTools.getInstance().getVault());
        assertNotNull(TokenEnchantHook.getTokenEnchant());
        // A fresh start without the hooks runs the setup again, so both hooks clear rather than
        // keeping values from the earlier server.
        start(false);
        assertNull(LevelingTools.getInstance().getVault());
        assertNull(TokenEnchantHook.getTokenEnchant());
    }

    @Test
    void giveHandsOutTheDefaultOrTheLevelPickaxe() throws Exception {
        start(true);
        String printed = run("join Steve", "pickaxe give Steve 0");
        assertTrue(printed.contains(color("&aGave Steve a level 0 pickaxe.")));
        assertTrue(printed.contains("[Steve] " + color("&aYou received a level 0 pickaxe.")));
        // The reply never falls back to the command's usage or help text.
        assertFalse(printed.contains("/pickaxe reload"));
        assertEquals(Material.DIAMOND_PICKAXE, hand("Steve").getType());
        assertEquals(color("&bLeveling Pickaxe &7(0 blocks)"), meta("Steve").displayName);
        // Level 0 lore shows the level, an exp of 0 against a target of 20, and the next level.
        assertEquals(Arrays.asList(color("&7Level: &f0"), color("&7Exp: &f0&7/&f20"), color("&7Next level: &f1")), meta("Steve").lore);
        assertEquals(2, meta("Steve").getEnchantLevel(Enchantment.DIG_SPEED));
        assertEquals(1, meta("Steve").getEnchantLevel(Enchantment.DURABILITY));
        assertTrue(meta("Steve").unbreakable);
        assertEquals(Arrays.asList(0, 0, 0), tags("Steve"));

        run("join Alex", "pickaxe give Alex 2");
        assertEquals(color("&bLeveling Pickaxe &eII &7(0 blocks)"), meta("Alex").displayName);
        assertEquals(2, (int) tags("Alex").get(0));
        // The level 2 pickaxe comes with no enchantments at all, unlike level 0 with Efficiency II
        // and Unbreaking I.
        assertTrue(meta("Alex").enchants.isEmpty());
    }

    @Test
    void giveAnswersUnknownLevelsMissingArgumentsAndMissingPermission() throws Exception {
        start(true);
        run("join Steve");
        assertTrue(run("pickaxe give Steve 99").contains(color("&cThere is no level 99 pickaxe.")));
        assertTrue(run("pickaxe give Steve").contains(color("&cUsage: /pickaxe give <player> <level>")));
        assertTrue(run("as Steve pickaxe give Steve 1").contains("[Steve] " + color("&cYou do not have permission to do that.")));
        // Bob has not joined, so nothing is given.
        assertFalse(run("pickaxe give Bob 1").contains("Gave"));
        // None of the failed commands above put anything in Steve's hand.
        assertEquals(Material.AIR, hand("Steve").getType());
        // Once op, Steve passes the permission check and gets a level 1 pickaxe.
        run("op Steve", "as Steve pickaxe give Steve 1");
        assertEquals(1, (int) tags("Steve").get(0));
    }

    @Test
    void reloadReadsTheConfigAgain() throws Exception {
        start(true);
        run("join Steve", "op Steve", "pickaxe give Steve 0");
        Path config = dir.resolve("plugins/LevelingTools/config.yml");
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // Renames the pickaxe in the written config; only the reload should make new pickaxes pick
        // the new name up.
        Files.write(config, text.replace("Name: '&bLeveling Pickaxe", "Name: '&6Edited").getBytes(StandardCharsets.UTF_8));
        assertFalse(run("as Steve pickaxe reload").contains("/pickaxe reload"));
        run("join Alex", "pickaxe give Alex 0");
        assertEquals(color("&6Edited &7(0 blocks)"), meta("Alex").displayName);
    }
}
