// Stand-in for the Bukkit 1.12 API: only the members that LevelingTools and XMaterial call.
package org.bukkit;

/** The 1.12 names that the plug-in, its block list and the stand-in server's players use. */
public enum Material {
    AIR, STONE, DIRT, COBBLESTONE, GOLD_ORE, IRON_ORE, COAL_ORE, LAPIS_ORE, LAPIS_BLOCK, DISPENSER, GOLD_BLOCK,
    IRON_BLOCK, BRICK, MOSSY_COBBLESTONE, OBSIDIAN, DIAMOND_ORE, DIAMOND_BLOCK, FURNACE, IRON_DOOR_BLOCK,
    REDSTONE_ORE, ICE, NETHERRACK, SMOOTH_BRICK, SMOOTH_STAIRS, NETHER_BRICK, NETHER_FENCE, NETHER_BRICK_STAIRS,
    ENCHANTMENT_TABLE, BREWING_STAND, CAULDRON, ENDER_STONE, EMERALD_ORE, ENDER_CHEST, EMERALD_BLOCK, COBBLE_WALL,
    ANVIL, REDSTONE_BLOCK, QUARTZ_ORE, HOPPER, QUARTZ_BLOCK, DROPPER, IRON_TRAPDOOR, PRISMARINE, COAL_BLOCK,
    PACKED_ICE, CONCRETE, DIAMOND_PICKAXE, IRON_DOOR, IRON_BARDING;

    /** The material of that exact name, or null. */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
