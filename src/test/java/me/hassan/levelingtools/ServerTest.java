package me.hassan.levelingtools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import me.hassan.levelingtools.safenbt.SafeNBT;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a temporary folder with the plug-in from target/classes, and runs
 * console lines on it.
 */
abstract class ServerTest {

    @TempDir
    Path dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private CraftServer server;

    /**
     * The flag says whether Vault and TokenEnchant are loaded too; calling start again replaces
     * the server within the same folder.
     */
    void start(boolean hooks) throws Exception {
        server = new CraftServer(new PrintStream(out, true, "UTF-8"), dir.toFile(), hooks);
        server.load(new File("target/classes"));
    }

    /** What the lines printed. */
    String run(String... lines) {
        // Clearing first keeps earlier output out of the result.
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    String mine(String player, String block, int times) {
        String[] lines = new String[times];
        Arrays.fill(lines, "mine " + player + " " + block);
        return run(lines);
    }

    static ItemStack hand(String player) {
        return Bukkit.getPlayer(player).getItemInHand();
    }

    static CraftMetaItem meta(String player) {
        return (CraftMetaItem) hand(player).getItemMeta();
    }

    /** The held item's level, block and exp tags. */
    static List<Integer> tags(String player) {
        SafeNBT tags = SafeNBT.get(hand(player));
        return Arrays.asList(tags.getInt("level"), tags.getInt("block"), tags.getInt("exp"));
    }

    /**
     * Needs start to have run, since it goes through the plug-in instance.
     */
    static String color(String text) {
        return LevelingTools.getInstance().color(text);
    }
}
