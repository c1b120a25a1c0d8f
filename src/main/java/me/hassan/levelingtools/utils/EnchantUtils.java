/*
 * Translates a plain enchantment name, such as one read from a config list, into a Bukkit
 * Enchantment. A fixed set of everyday names is matched first, ignoring case, and anything else is
 * looked up as a Bukkit constant name, so both the common names and the API's own names work.
 */
package me.hassan.levelingtools.utils;

import org.bukkit.enchantments.Enchantment;

/**
 * Simple util that allows you to provide both older and newer enchantment names
 */
public class EnchantUtils {

    /**
     * Returns the constant for the first matching name; each check compares the whole string, so
     * their order only affects speed. A null argument fails with a NullPointerException on the
     * first comparison, and PickaxeBuilder passes here the part before the colon of each
     * Default-Item.Enchants entry.
     */
    public static Enchantment getEnchantment(String enchant) {

        if (enchant.equalsIgnoreCase("fortune")) {
            return Enchantment.LOOT_BONUS_BLOCKS;
        }
        if (enchant.equalsIgnoreCase("sharpness")) {
            return Enchantment.DAMAGE_ALL;
        }
        if (enchant.equalsIgnoreCase("punch")) {
            return Enchantment.ARROW_KNOCKBACK;
        }
        if (enchant.equalsIgnoreCase("infinity")) {
            return Enchantment.ARROW_INFINITE;
        }
        if (enchant.equalsIgnoreCase("power")) {
            return Enchantment.ARROW_DAMAGE;
        }
        if (enchant.equalsIgnoreCase("efficiency")) {
            return Enchantment.DIG_SPEED;
        }
        if (enchant.equalsIgnoreCase("smite")) {
            return Enchantment.DAMAGE_UNDEAD;
        }
        if (enchant.equalsIgnoreCase("flame")) {
            return Enchantment.ARROW_FIRE;
        }
        if (enchant.equalsIgnoreCase("unbreaking")) {
            return Enchantment.DURABILITY;
        }
        if (enchant.equalsIgnoreCase("looting")) {
            return Enchantment.LOOT_BONUS_MOBS;
        }
        // Multi-word names are written without spaces or underscores: "FireAspect" matches this
        // check, while "fire aspect" does not and falls through to the lookup at the end.
        if (enchant.equalsIgnoreCase("fireaspect")) {
            return Enchantment.FIRE_ASPECT;
        }
        if (enchant.equalsIgnoreCase("knockback")) {
            return Enchantment.KNOCKBACK;
        }
        if (enchant.equalsIgnoreCase("luckofthesea")) {
            return Enchantment.LUCK;
        }
        if (enchant.equalsIgnoreCase("lure")) {
            return Enchantment.LURE;
        }
        if (enchant.equalsIgnoreCase("respiration")) {
            return Enchantment.OXYGEN;
        }
        if (enchant.equalsIgnoreCase("projectileprotection")) {
            return Enchantment.PROTECTION_PROJECTILE;
        }
        if (enchant.equalsIgnoreCase("protection")) {
            return Enchantment.PROTECTION_ENVIRONMENTAL;
        }
        if (enchant.equalsIgnoreCase("fireprotection")) {
            return Enchantment.PROTECTION_FIRE;
        }
        if (enchant.equalsIgnoreCase("blastprotection")) {
            return Enchantment.PROTECTION_EXPLOSIONS;
        }
        if (enchant.equalsIgnoreCase("featherfalling")) {
            return Enchantment.PROTECTION_FALL;
        }
        if (enchant.equalsIgnoreCase("baneofarthropods")) {
            return Enchantment.DAMAGE_ARTHROPODS;
        }
        if (enchant.equalsIgnoreCase("thorns")) {
            return Enchantment.THORNS;
        }
        if (enchant.equalsIgnoreCase("aquaaffinity")) {
            return Enchantment.WATER_WORKER;
        }
        if (enchant.equalsIgnoreCase("silktouch")) {
            return Enchantment.SILK_TOUCH;
        } else {
            // Fallback for any other name, upper-cased to fit Bukkit's constant names: "dig_speed"
            // becomes "DIG_SPEED" and resolves to the efficiency enchantment, while an unknown
            // name gives null, which the caller receives unchanged.
            return Enchantment.getByName(enchant.toUpperCase());
        }
    }
}
