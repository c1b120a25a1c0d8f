/*
 * Keeps one list of block materials per tool kind (pickaxe, axe and shovel), each created empty
 * along with the object. loadPickaxeBlocks fills the pickaxe list by passing each Bukkit Material
 * through XMaterial to get the material the running server uses, so it has to be called before
 * getPickaxeBlocks returns anything. The getters hand back the live lists, so every holder of a
 * list sees later loads and any edits a caller makes.
 */
package me.hassan.levelingtools.utils;

import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/**
 * Holds no static state: each instance has its own lists, so blocks loaded through one instance
 * are not visible through another.
 */
public class OmiToolUtils {

    /**
     * Package-private, so classes in this package can read or change the list directly as well as
     * through the getter.
     */
    List<Material> pickaxeBlocks = new ArrayList<>();
    List<Material> axeBlocks = new ArrayList<>();
    List<Material> shovelBlocks = new ArrayList<>();

    /**
     * Appends without clearing first, so a second call adds every material again and the list then
     * holds each entry twice; callers that only test membership with contains() get the same
     * answer either way.
     */
    public void loadPickaxeBlocks() {

        // matchXMaterial maps the compile-time Material to its XMaterial entry and parseMaterial
        // turns that back into a Material for the server's version, so the stored values can
        // differ from the constants named here.
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.ICE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.PACKED_ICE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.ANVIL).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.REDSTONE_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.BREWING_STAND).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.CAULDRON).parseMaterial());
        // IRON_BARDING, like ENCHANTMENT_TABLE, ENDER_STONE, SMOOTH_BRICK and NETHER_FENCE below,
        // is a name from the Material enum this class compiles against; each goes through the same
        // matchXMaterial and parseMaterial step.
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.IRON_BARDING).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.IRON_DOOR_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.IRON_DOOR).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.IRON_TRAPDOOR).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.HOPPER).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.IRON_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.LAPIS_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.DIAMOND_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.EMERALD_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.GOLD_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.STONE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.COAL_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.QUARTZ_BLOCK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.BRICK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.COAL_ORE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.COBBLESTONE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.COBBLE_WALL).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.CONCRETE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.PRISMARINE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.DISPENSER).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.DROPPER).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.ENCHANTMENT_TABLE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.ENDER_STONE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.ENDER_CHEST).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.FURNACE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.MOSSY_COBBLESTONE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.NETHER_BRICK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.NETHER_BRICK_STAIRS).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.NETHER_FENCE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.QUARTZ_ORE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.NETHERRACK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.PRISMARINE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.SMOOTH_BRICK).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.SMOOTH_STAIRS).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.IRON_ORE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.LAPIS_ORE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.DIAMOND_ORE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.EMERALD_ORE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.GOLD_ORE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.REDSTONE_ORE).parseMaterial());
        pickaxeBlocks.add(XMaterial.matchXMaterial(Material.OBSIDIAN).parseMaterial());
    }

    /* todo */
    public void loadAxeBlocks() {

    }

    /* todo */
    public void loadShovelBlocks() {

    }

    /**
     * Returns the list object itself rather than a copy, so it is empty until loadPickaxeBlocks
     * has run, and a caller's add or remove changes it for every other holder.
     */
    public List<Material> getPickaxeBlocks() {
        return pickaxeBlocks;
    }

    /**
     * Returns the field itself, like getPickaxeBlocks, so changes made through it are shared.
     */
    public List<Material> getAxeBlocks() {
        return axeBlocks;
    }

    /**
     * Returns the field itself, like getPickaxeBlocks, so changes made through it are shared.
     */
    public List<Material> getShovelBlocks() {
        return shovelBlocks;
    }
}
