/*
 * Drives the block-break listener through mined blocks, checking the level, block and exp tags,
 * the display name and lore it rewrites, and the public API's answers.
 */
package me.hassan.levelingtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.hassan.levelingtools.api.LevelingToolsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MiningTest extends ServerTest {

    @Test
    void miningThePickaxeBlocksGainsExpAndLevelsUp() throws Exception {
        start(true);
        run("join Steve", "pickaxe give Steve 0");
        mine("Steve", "STONE", 4);
        // Four stones give level 0, four blocks and 20 exp; the bar shows 20/20, yet no level-up
        // happens until the next counted block.
        assertEquals(Arrays.asList(0, 4, 20), tags("Steve"));
        assertEquals(color("&bLeveling Pickaxe &7(4 blocks)"), meta("Steve").displayName);
        assertEquals(color("&7Exp: &f20&7/&f20"), meta("Steve").lore.get(1));
        // Dirt is not in the pickaxe block list, so nothing changes.
        mine("Steve", "DIRT", 1);
        assertEquals(Arrays.asList(0, 4, 20), tags("Steve"));
        // Obsidian counts; this fifth block levels the pickaxe to 1, resets exp to 0 and raises
        // the target to 40.
        mine("Steve", "OBSIDIAN", 1);
        assertEquals(Arrays.asList(1, 5, 0), tags("Steve"));
        assertEquals(color("&7Level: &f1"), meta("Steve").lore.get(0));
        assertEquals(color("&7Exp: &f0&7/&f40"), meta("Steve").lore.get(1));
        assertEquals(color("&bLeveling Pickaxe &eI &7(5 blocks)"), meta("Steve").displayName);
        // At level 1, one stone adds 4 exp.
        mine("Steve", "STONE", 1);
        assertEquals(Arrays.asList(1, 6, 4), tags("Steve"));
        assertEquals(color("&bLeveling Pickaxe &eI &7(6 blocks)"), meta("Steve").displayName);

        // A plain pickaxe with no leveling tags is left alone: no name is added and no tag is
        // written.
        run("join Alex");
        Bukkit.getPlayer("Alex").setItemInHand(new ItemStack(Material.DIAMOND_PICKAXE, 1));
        mine("Alex", "STONE", 1);
        assertNull(meta("Alex").displayName);
        assertNull(meta("Alex").tag);
    }

    @Test
    void apiAnswersForAMinedPickaxeAndAPlainItem() throws Exception {
        start(true);
        run("join Steve", "pickaxe give Steve 0");
        mine("Steve", "STONE", 5);
        Player steve = Bukkit.getPlayer("Steve");
        LevelingToolsAPI api = new LevelingToolsAPI();
        assertTrue(api.isLevelingPickaxe(steve, hand("Steve")));
        assertEquals(1, api.getPickaxeLevel(steve, hand("Steve")));
        // Four, the amount one stone added at level 1 in the mining test.
        assertEquals(4, api.getBlockExp(steve, hand("Steve")));
        ItemStack plain = new ItemStack(Material.DIAMOND_PICKAXE, 1);
        // A stack with no tags gives false and zeros rather than failing.
        assertFalse(api.isLevelingPickaxe(steve, plain));
        assertEquals(0, api.getPickaxeLevel(steve, plain));
        assertEquals(0, api.getBlockExp(steve, plain));
    }
}
