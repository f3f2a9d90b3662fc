// Stand-in for the Bukkit server API, written for this project.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final PluginManager pluginManager = new PluginManager();

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public void broadcastMessage(String message) {
        // Prints once instead of delivering to every online player, as Bukkit does.
        System.out.println("[broadcast] " + message);
    }

    public CommandSender getConsoleSender() {
        return System.out::println;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
