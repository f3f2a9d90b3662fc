// Stand-in host for the Bukkit server API, written for this project: it loads the plug-in as a
// server would and drives it from typed lines.
package org.bukkit;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
    static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        start();
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            line(in.nextLine());
        }
    }

    /** A new server with the plug-in on the class path loaded and enabled. */
    public static void start() throws Exception {
        Bukkit.server = new Server();
        String main = new PluginDescriptionFile(Console.class.getClassLoader().getResourceAsStream("plugin.yml")).getMain();
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        // Only onEnable runs here; a real server calls onLoad before it and onDisable at shutdown,
        // and neither happens in this host.
        plugin.onEnable();
    }

    public static void line(String line) {
        System.out.println("> " + line);
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "join" -> {
                    Player p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
                    Bukkit.server.players.put(w[1], p);
                    call(new PlayerJoinEvent(p));
                }
                case "quit" -> {
                    call(new PlayerQuitEvent(player(w[1])));
                    Bukkit.server.players.remove(w[1]);
                }
                case "hit" -> outcome(new EntityDamageByEntityEvent(Bukkit.server.players.containsKey(w[2]) ? player(w[2]) : new Entity(w[2]), player(w[1])),
                        w[1] + " takes damage", "damage cancelled");
                case "fall" -> outcome(new EntityDamageEvent(player(w[1])), w[1] + " takes damage", "damage cancelled");
                case "target" -> outcome(new EntityTargetLivingEntityEvent(new Entity(w[1]), player(w[2])),
                        w[1] + " targets " + w[2], "target cancelled");
                case "die" -> {
                    PlayerDeathEvent e = new PlayerDeathEvent(player(w[1]), w[1] + " died");
                    call(e);
                    System.out.println(e.getDeathMessage() == null ? "no death message" : "death message: " + e.getDeathMessage());
                }
                default -> {
                    if (w[0].startsWith("/")) {
                        command(Bukkit.server.getConsoleSender(), w, 0);
                    } else if (w.length > 1 && w[1].startsWith("/")) {
                        command(player(w[0]), w, 1);
                    } else {
                        System.out.println("unknown line");
                    }
                }
            }
        } catch (RuntimeException e) {
            System.out.println("Error: " + e);
        }
    }

    static void command(CommandSender sender, String[] w, int at) {
        String label = w[at].substring(1);
        Command command = plugin.getCommand(label.toLowerCase());
        if (command == null) {
            System.out.println("Unknown command: /" + label);
        } else {
            command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
        }
    }

    static Player player(String name) {
        Player player = Bukkit.server.players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    static void call(Event event) {
        Bukkit.server.pluginManager.callEvent(event);
    }

    static void outcome(Event event, String taken, String cancelled) {
        call(event);
        System.out.println(event.isCancelled() ? cancelled : taken);
    }
}
