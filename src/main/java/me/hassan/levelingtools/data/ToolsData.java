/*
 * Reads and advances a leveling pickaxe whose progress is stored as the NBT integers level, exp
 * and block on the item. An item counts as a leveling tool only if it carries a level tag. For
 * such a tool, level 0 reads settings from the Default-Item config section and any positive level
 * reads from Tool-Levels.<level>. A non-leveling item gets 0, an empty name or an empty action
 * list. usePickaxe is the per-block step: it either adds this block's exp or levels the tool up,
 * rewrites name, lore and tags, puts the result in the player's hand and applies the captured
 * TokenEnchant enchantments to it again.
 */
package me.hassan.levelingtools.data;

import com.vk2gpz.tokenenchant.api.CEHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.hassan.levelingtools.LevelingTools;
import me.hassan.levelingtools.actions.ActionHandler;
import me.hassan.levelingtools.hooks.TokenEnchantHook;
import me.hassan.levelingtools.safenbt.SafeNBT;
import me.hassan.levelingtools.utils.CompatUtils;
import me.hassan.levelingtools.utils.PickaxeBuilder;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ToolsData {

    /**
     * Item whose tags are read on every call. Nothing is cached, so each getter re-reads NBT.
     */
    private ItemStack pickaxe;
    private Player player;
    public ToolsData(Player player, ItemStack pickaxe) {
        this.player = player;
        this.pickaxe = pickaxe;
    }

    /**
     * A level tag of 0 and a missing tag both return 0.
     */
    public int getPickaxeLevel() {
        int level = 0;
        if (isLevelTool()) {
            SafeNBT nbt = SafeNBT.get(pickaxe);
            level = nbt.getInt("level");
        }
        return level;
    }

    /**
     * Exp granted per mined block at the current level. A negative stored level matches neither
     * branch and yields 0, as does a missing config entry.
     */
    public int getBlockExp() {
        int exp = 0;
        if (isLevelTool()) {
            int level = getPickaxeLevel();
            if (level > 0) {
                exp = LevelingTools.getInstance().getConfig().getInt("Tool-Levels." + level + ".Block-Per-Exp");
            }
            if (level == 0) {
                exp = LevelingTools.getInstance().getConfig().getInt("Default-Item.Block-Per-Exp");
            }

        }
        return exp;
    }

    /**
     * The threshold the stored exp must reach before a use levels the tool up, taken from the
     * current level's config.
     */
    public int getExToNextLevel() {
        int expToNext = 0;
        if (isLevelTool()) {
            int pickaxeLevel = getPickaxeLevel();
            if (pickaxeLevel > 0) {
                expToNext = LevelingTools.getInstance().getConfig().getInt("Tool-Levels." + pickaxeLevel + ".Exp-Needed-To-LevelUp");
            }
            if (pickaxeLevel == 0) {
                expToNext = LevelingTools.getInstance().getConfig().getInt("Default-Item.Exp-Needed-To-LevelUp");
            }
        }
        return expToNext;
    }

    /**
     * Takes the level as an argument so usePickaxe can ask for the next level's name. The item
     * must still carry a level tag, or the result is empty.
     */
    public String getDisplayName(int level) {
        String displayName = "";
        if (isLevelTool()) {
            if (level > 0) {
                displayName = LevelingTools.getInstance().getConfig().getString("Tool-Levels." + level + ".Displayname");
            }
            if (level == 0) {
                displayName = LevelingTools.getInstance().getConfig().getString("Default-Item.Name");
            }
        }
        return ChatColor.translateAlternateColorCodes('&',displayName);
    }

    public int nextLevel() {
        return getPickaxeLevel() + 1;
    }

    /**
     * Copies the configured action strings into a new list, which usePickaxe passes to
     * ActionHandler on level-up.
     */
    public List<String> getActions() {
        List<String> list = new ArrayList<>();
        if (isLevelTool()) {
            int level = getPickaxeLevel();
            if (level > 0) {
                for (String action : LevelingTools.getInstance().getConfig().getStringList("Tool-Levels." + level + ".Actions")) {
                    list.add(action);
                }
            } else if (level == 0) {
                for (String action : LevelingTools.getInstance().getConfig().getStringList("Default-Item.Actions")) {
                    list.add(action);
                }
            }
        }
        return list;
    }
    public boolean isLevelTool() {
        SafeNBT nbt = SafeNBT.get(pickaxe);
        return nbt.hasKey("level");
    }

    /**
     * The level-up test uses exp as stored before this block. With 5 exp per block and 100 needed,
     * a tool at 95 becomes 100 on this call and levels up on the next one. There exp resets to 0
     * and that block's exp is not added.
     */
    public ItemStack usePickaxe() {
        SafeNBT nbt = SafeNBT.get(pickaxe);
        if (isLevelTool()) {
            int exp = nbt.getInt("exp");
            int block = nbt.getInt("block");
            int level = nbt.getInt("level");
            if (exp >= getExToNextLevel()) {
                ItemMeta meta = pickaxe.getItemMeta();
                List<String> tEnchants = new ArrayList<>();
                // Holds the tool's TokenEnchant enchantments as name:level strings under the
                // player's UUID. It stays empty when the hook is absent, so the containsKey test
                // below also acts as the hook check.
                HashMap<UUID, List<String>> tMap = new HashMap<>();
                if (TokenEnchantHook.getTokenEnchant() != null) {
                    Map<CEHandler, Integer> enc = TokenEnchantHook.getTokenEnchant().getEnchantments(pickaxe);
                    for (Map.Entry<CEHandler, Integer> entry : enc.entrySet()) {
                        String formatEnchant = entry.getKey().getName() + ":" + entry.getValue();
                        tEnchants.add(formatEnchant);
                    }
                    tMap.put(player.getUniqueId(), tEnchants);
                }
                // The name and the exp needed are those of the new level.
                String name = getDisplayName(level + 1);
                // The block count shown includes this block, matching the block tag written below.
                name = name.replace("{blocks}", String.valueOf(block + 1));
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',name));
                List<String> pickaxeLore = new ArrayList<>();
                // Every level shares the Default-Item lore template. {next_level} is two above the
                // old level because the tool now sits one above it.
                for (String lore : LevelingTools.getInstance().getConfig().getStringList("Default-Item.Lore")) {
                    lore = lore.replace("{level}", String.valueOf(level + 1));
                    lore = lore.replace("{exp}", String.valueOf(0));
                    lore = lore.replace("{next_level}", String.valueOf(level + 2));
                    // Asks PickaxeBuilder for the new level's threshold, because getExToNextLevel
                    // here would still read the old level from this object's unmodified item.
                    lore = lore.replace("{exp_To_Next_LevelUp}", String.valueOf(new PickaxeBuilder(player).getExToNextLevel(level + 1)));
                    pickaxeLore.add(LevelingTools.getInstance().color(lore));
                }
                meta.setLore(pickaxeLore);
                // Meta is set before the tags are written, so the SafeNBT wrapper taken next
                // starts from the renamed item.
                pickaxe.setItemMeta(meta);
                SafeNBT pickaxeNbt = SafeNBT.get(pickaxe);
                pickaxeNbt.setInt("exp", 0);
                pickaxeNbt.setInt("block", block + 1);
                pickaxeNbt.setInt("level", level + 1);
                // The item must be in hand before the enchant loop, which reads
                // player.getItemInHand rather than the local item.
                CompatUtils.setItemInHand(player,pickaxeNbt.apply(pickaxe));
                // Actions run only after the updated item is placed in hand.
                ActionHandler.executeActions(player,getActions());
                if (tMap.containsKey(player.getUniqueId())) {
                    List<String> enc = tMap.get(player.getUniqueId());
                    for (String enchant : enc) {
                        String[] split = enchant.split(":");
                        String tenchant = split[0];
                        int enchantLevel = Integer.valueOf(split[1]);
                        TokenEnchantHook.getTokenEnchant().enchant(player,player.getItemInHand(),tenchant,enchantLevel,false,0,true);
                    }
                }
            }
            // Normal mining step: the level is unchanged and this block's exp is added. For
            // example, 40 stored plus 5 per block gives 45 in both the lore and the exp tag.
            if (exp < getExToNextLevel()) {
                ItemMeta meta = pickaxe.getItemMeta();
                List<String> tEnchants = new ArrayList<>();
                HashMap<UUID, List<String>> tMap = new HashMap<>();
                if (TokenEnchantHook.getTokenEnchant() != null) {
                    Map<CEHandler, Integer> enc = TokenEnchantHook.getTokenEnchant().getEnchantments(pickaxe);
                    for (Map.Entry<CEHandler, Integer> entry : enc.entrySet()) {
                        String formatEnchant = entry.getKey().getName() + ":" + entry.getValue();
                        tEnchants.add(formatEnchant);
                    }
                    tMap.put(player.getUniqueId(), tEnchants);
                }

                String name = getDisplayName(level);
                name = name.replace("{blocks}", String.valueOf(block + 1));

                List<String> pickaxeLore = new ArrayList<>();
                for (String lore : LevelingTools.getInstance().getConfig().getStringList("Default-Item.Lore")) {
                    lore = lore.replace("{level}", String.valueOf(level));
                    lore = lore.replace("{exp}", String.valueOf(exp + getBlockExp()));
                    lore = lore.replace("{next_level}", String.valueOf(level + 1));
                    lore = lore.replace("{exp_To_Next_LevelUp}", String.valueOf(getExToNextLevel()));
                    pickaxeLore.add(LevelingTools.getInstance().color(lore));
                }
                meta.setLore(pickaxeLore);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',name));
                pickaxe.setItemMeta(meta);
                SafeNBT pickaxeNbt = SafeNBT.get(pickaxe);
                pickaxeNbt.setInt("exp",exp + getBlockExp());
                pickaxeNbt.setInt("block", block + 1);
                pickaxeNbt.setInt("level",level);
                CompatUtils.setItemInHand(player,pickaxeNbt.apply(pickaxe));
                if (tMap.containsKey(player.getUniqueId())) {
                    List<String> enc = tMap.get(player.getUniqueId());
                    for (String enchant : enc) {
                        String[] split = enchant.split(":");
                        String tenchant = split[0];
                        int enchantLevel = Integer.valueOf(split[1]);
                        TokenEnchantHook.getTokenEnchant().enchant(player,player.getItemInHand(),tenchant,enchantLevel,false,0,true);
                    }
                }
                // Logs each enchantment still reported on the local item at FINE level, visible
                // only when the logger allows that level.
                if (TokenEnchantHook.getTokenEnchant() != null) {
                    Map<CEHandler, Integer> enc = TokenEnchantHook.getTokenEnchant().getEnchantments(pickaxe);
                    for (Map.Entry<CEHandler, Integer> entry : enc.entrySet()) {
                        String formatEnchant = entry.getKey().getName() + ":" + entry.getValue();
                        LevelingTools.getInstance().getLogger().fine(formatEnchant);
                    }
                }
            }
        }
        return pickaxe;
    }
}
