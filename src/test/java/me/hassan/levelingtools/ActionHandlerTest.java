/*
 * Checks that levelling a pickaxe up runs its configured rewards (a console command, messages, a
 * broadcast, chat, an economy deposit and a token grant) and that enchantments added through
 * TokenEnchant survive later level-ups; a second start without the hooks shows the vanilla rewards
 * alone.
 */
package me.hassan.levelingtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

class ActionHandlerTest extends ServerTest {

    private static final String EXPLOSIVE = "\u00a77Explosive 1";

    @Test
    void levelUpRunsEachActionAndKeepsTokenEnchantEnchantmentsWithOrWithoutTheHooks() throws Exception {
        start(true);
        String printed = levelUp();
        for (String line : new String[] {"[Server] Steve reached pickaxe level 1", "[Steve] My pickaxe levelled up!",
                color("&eSteve&a levelled up their pickaxe!"), "[Steve] " + color("&aYour pickaxe is now level 1."),
                "<Steve> " + color("&7Level 1 pickaxe!"), "[Economy] Steve now has 100.0", "[TokenEnchant] Steve now has 50 tokens"}) {
            assertTrue(printed.contains(line), line);
        }
        assertEquals(3, meta("Steve").getEnchantLevel(Enchantment.DIG_SPEED));
        assertTrue(meta("Steve").lore.contains(EXPLOSIVE));
        mine("Steve", "STONE", 11);
        assertEquals(2, (int) tags("Steve").get(0));
        assertEquals(1, meta("Steve").getEnchantLevel(Enchantment.LOOT_BONUS_BLOCKS));
        assertTrue(meta("Steve").lore.contains(EXPLOSIVE));

        start(false);
        printed = levelUp();
        assertTrue(printed.contains("<Steve> " + color("&7Level 1 pickaxe!")));
        assertFalse(printed.contains("[Economy]"));
        assertFalse(printed.contains("[TokenEnchant]"));
        assertEquals(3, meta("Steve").getEnchantLevel(Enchantment.DIG_SPEED));
        assertFalse(meta("Steve").lore.contains(EXPLOSIVE));
    }

    /**
     * The four stones fill the level 0 bar and the fifth block levels it up, so the returned
     * output is that of the level-up alone.
     */
    private String levelUp() {
        run("join Steve", "pickaxe give Steve 0");
        mine("Steve", "STONE", 4);
        return mine("Steve", "STONE", 1);
    }
}
