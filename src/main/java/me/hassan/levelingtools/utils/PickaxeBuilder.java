package me.hassan.levelingtools.utils;

import java.util.ArrayList;
import java.util.List;

import me.hassan.levelingtools.LevelingTools;
import me.hassan.levelingtools.safenbt.SafeNBT;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds a diamond pickaxe with its name, lore, optional unbreakable flag and level/block/exp NBT
 * tags, then puts it in the player's inventory.
 */
public class PickaxeBuilder {

    private Player player;

    public PickaxeBuilder(Player player) {
        this.player = player;
    }

    /**
     * Sets the level for the item and initiates building it
     * @param lvl - the level you want to set the pickaxe to
     */
    public void givePickaxe(int lvl) {

        /* the tool is at a level above the default */
        if(lvl > 0) {

            /* check if the tools level exists in order to determine if its valid first */
            if (getLevels().contains(String.valueOf(lvl))) {


                // A level above 0 is given only if it is a key under Tool-Levels. A missing level
                // or a negative one gives nothing and reports nothing.
                ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);


                // The name comes from Tool-Levels.<lvl>.Displayname. {blocks} is 0 because the
                // tool is new.
                String title = LevelingTools.getInstance().color(LevelingTools.getInstance().getConfig().getString("Tool-Levels." + lvl + ".Displayname"));
                title = title.replace("{blocks}", String.valueOf(0));


                List<String> lore = new ArrayList<>();

                // Levelled tools reuse the Default-Item lore template. For lvl 3, {level} becomes
                // 3, {next_level} becomes 4, and {exp_To_Next_LevelUp} is read from Tool-Levels.3.
                for (String line : LevelingTools.getInstance().getConfig().getStringList("Default-Item.Lore")) {

                    line = line.replace("{level}", String.valueOf(lvl));
                    line = line.replace("{exp}", String.valueOf(0));
                    line = line.replace("{next_level}", String.valueOf(lvl + 1));
                    line = line.replace("{exp_To_Next_LevelUp}", String.valueOf(getExToNextLevel(lvl)));
                    lore.add(LevelingTools.getInstance().color(line));
                }

                ItemMeta pickaxeMeta = pickaxe.getItemMeta();
                pickaxeMeta.setDisplayName(title);

                pickaxeMeta.setLore(lore);

                if (LevelingTools.getInstance().getConfig().getBoolean("Settings.Item-Unbreakable")) {
                    CompatUtils.setItemMetaUnbreakable(pickaxeMeta);

                }

                // Meta is written back before the NBT step, so the stack passed to SafeNBT already
                // carries the name and lore.
                pickaxe.setItemMeta(pickaxeMeta);

                /* create nbt tags for blocks mined */
                SafeNBT nbtTag = SafeNBT.get(pickaxe);
                // Tags start at the chosen level, with 0 blocks and 0 exp.
                nbtTag.setInt("level", lvl);

                nbtTag.setInt("block", 0);

                /* tag for experience as well so if it can be updated too */
                nbtTag.setInt("exp", 0);


                // The stack given to the player is the one returned by apply, not pickaxe.
                ItemStack tool = nbtTag.apply(pickaxe);

                /* give our player the tool now */
                player.getInventory().addItem(tool);

            }
        }

        /* the tool is at default level based off inside the config */
        else if(lvl == 0) {

            ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);

            String title = LevelingTools.getInstance().color(LevelingTools.getInstance().getConfig().getString("Default-Item.Name"));
            title = title.replace("{blocks}", String.valueOf(0));


            List<String> lore = new ArrayList<>();

            for (String line : LevelingTools.getInstance().getConfig().getStringList("Default-Item.Lore")) {

                line = line.replace("{level}", String.valueOf(lvl));
                line = line.replace("{exp}", String.valueOf(0));
                line = line.replace("{next_level}", String.valueOf(lvl + 1));
                line = line.replace("{exp_To_Next_LevelUp}", String.valueOf(getExToNextLevel(lvl)));
                lore.add(LevelingTools.getInstance().color(line));
            }

            ItemMeta pickaxeMeta = pickaxe.getItemMeta();
            pickaxeMeta.setDisplayName(title);

            pickaxeMeta.setLore(lore);

            if (LevelingTools.getInstance().getConfig().getBoolean("Settings.Item-Unbreakable")) {
                CompatUtils.setItemMetaUnbreakable(pickaxeMeta);
            }

            pickaxe.setItemMeta(pickaxeMeta);

            /* apply the default enchants, each given as name:level */
            for (String enchants : LevelingTools.getInstance().getConfig().getStringList("Default-Item.Enchants")) {

                String[] data = enchants.split(":");
                String ench = data[0];
                int enchantLevel = Integer.valueOf(data[1]);
                // Only the level-0 tool receives Default-Item.Enchants. For "efficiency:5" this
                // gives DIG_SPEED at level 5, and the unsafe call allows levels above the vanilla
                // cap. An entry without ":" or with a non-numeric level throws, so no tool is
                // given.
                pickaxe.addUnsafeEnchantment(EnchantUtils.getEnchantment(ench), enchantLevel);
            }

            /* create nbt tags for blocks mined */

            SafeNBT nbtTag = SafeNBT.get(pickaxe);
                nbtTag.setInt("level", lvl);

                nbtTag.setInt("block", 0);


                /* tag for experience as well so if it can be updated too */
            nbtTag.setInt("exp", 0);



            // The stack given to the player is the one returned by apply, which holds the tags set
            // above.
            ItemStack tool = nbtTag.apply(pickaxe);

            /* give our player the tool now */
            player.getInventory().addItem(tool);
        }
    }

    /**
     * gets the exp to next level from config
     * @param itemlvl the current level of the tool
     * @return the exp needed to level up, or 0 for negative levels
     */
    public int getExToNextLevel(int itemlvl) {
        // A negative level returns 0. A missing config key also reads as 0 through getInt.
        int expToNext = 0;

        /* if level is higher than default */
        if(itemlvl > 0) {
            // For example, level 2 reads Tool-Levels.2.Exp-Needed-To-LevelUp.
            expToNext = LevelingTools.getInstance().getConfig().getInt("Tool-Levels." + itemlvl + ".Exp-Needed-To-LevelUp");
        }
        /* if level is base level where tool starts ex: 0 */
        if(itemlvl == 0) {
            expToNext = LevelingTools.getInstance().getConfig().getInt("Default-Item.Exp-Needed-To-LevelUp");

        }

        return expToNext;

    }

    /**
     * gets the tools levels from tools section in config
     * @return the level keys of the Tool-Levels section
     */
    private List<String> getLevels() {
        List<String> levels = new ArrayList<>();

        // Only the top-level keys are read. They are matched as text against String.valueOf(lvl),
        // so a key "03" never matches level 3. A config with no Tool-Levels section makes this
        // throw.
        for (String level : LevelingTools.getInstance().getConfig().getConfigurationSection("Tool-Levels").getKeys(false)) {

            levels.add(level);

        }


        return levels;
    }
}
