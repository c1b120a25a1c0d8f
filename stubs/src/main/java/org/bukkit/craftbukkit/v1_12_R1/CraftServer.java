// Stand-in for a CraftBukkit 1.12 server, with no game behind it: it loads one plug-in jar, enables it and
// takes console lines, among them its own join, op, as, mine, hand, say and stop.
package org.bukkit.craftbukkit.v1_12_R1;

import com.vk2gpz.tokenenchant.api.TokenEnchantAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, ServicesManager {

    final PrintStream out;
    private final File root;
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    /**
     * A server that prints to out and keeps its plugins folder in root. With hooks, the plug-ins Vault
     * (an in-memory economy, registered as the Economy service) and TokenEnchant are there.
     */
    public CraftServer(PrintStream out, File root, boolean hooks) {
        this.out = out;
        this.root = root;
        Bukkit.setServer(this);
        if (hooks) {
            Vault vault = new Vault();
            plugins.put(vault.getName(), vault);
            services.put(Economy.class, vault);
            TokenEnchantAPI tokenEnchant = new TokenEnchantAPI();
            plugins.put(tokenEnchant.getName(), tokenEnchant);
        }
    }

    /** Arguments: [--bare] PLUGIN_JAR; --bare starts the server without Vault and TokenEnchant. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        CraftServer server = new CraftServer(out, new File("."), !args[0].equals("--bare"));
        server.load(new File(args[args.length - 1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.console(line.trim());
        }
    }

    /** Reads plugin.yml from the jar (or classes folder), creates the main class and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        // A plugin.yml with no commands section ends in a NullPointerException here, whereas
        // Bukkit loads such a plug-in without commands.
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            // A command declared without a usage gets the text null here, whereas Bukkit falls
            // back to a slash followed by the command's name.
            commands.put(command.getKey(), new PluginCommand(String.valueOf(command.getValue().get("usage"))));
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugins.put(name, plugin);
        plugin.enable(this, name, new File(root, "plugins/" + name));
        out.println("[" + name + "] Enabled");
        return plugin;
    }

    /** Runs one console line: one of the server's own commands, else a command as the console. */
    public void console(String line) {
        String[] words = line.split(" ", 3);
        try {
            switch (words[0]) {
                case "join":
                    players.put(words[1].toLowerCase(Locale.ROOT), new CraftPlayer(this, words[1]));
                    out.println(words[1] + " joined the game");
                    break;
                case "op":
                    player(words[1]).op = true;
                    out.println("Made " + words[1] + " a server operator");
                    break;
                case "as":
                    player(words[1]).performCommand(words[2]);
                    break;
                case "mine":
                    Material type = Material.valueOf(words[2].toUpperCase(Locale.ROOT));
                    callEvent(new BlockBreakEvent(() -> type, player(words[1])));
                    break;
                case "hand":
                    ItemStack item = player(words[1]).getItemInHand();
                    out.println(words[1] + " holds " + item.getAmount() + " " + item.getType() + item.getItemMeta());
                    break;
                default:
                    dispatchCommand(console, line);
            }
        } catch (RuntimeException e) {
            out.println("Error in '" + line + "':");
            e.printStackTrace(out);
        }
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handler methods are found in this stub, whereas Bukkit also
                // registers non-public ones. An exception thrown by a handler stops the loop and
                // reaches the caller, where Bukkit logs it and goes on to the next handler.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e);
                    }
                }
            }
        }
    }

    @Override
    public String getVersion() {
        // This is a fixed text in this stub, whereas CraftBukkit reports its own build version.
        return "stand-in (MC: 1.12.2)";
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public int broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size();
    }

    /** A plug-in command goes to its executor, and its usage follows when that returns false. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        if (words[0].equals("say")) {
            broadcastMessage("[" + (sender == console ? "Server" : sender.getName()) + "] " + commandLine.substring(3).trim());
            return true;
        }
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        // The command's permission is not checked here, whereas Bukkit's PluginCommand turns away
        // a sender without it before the executor runs.
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
        return true;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plug-in argument is ignored in this stub, whereas Bukkit keeps each listener tied to
        // the plug-in that registered it.
        listeners.add(listener);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin plugin = plugins.get(name);
        return plugin != null && plugin.isEnabled();
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        Object provider = services.get(service);
        return provider == null ? null : new RegisteredServiceProvider<>(service.cast(provider));
    }
}
