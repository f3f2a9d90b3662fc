// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

/** Prints what reaches the player, with its name. */
public class Player extends Entity implements CommandSender {
    final Collection<String> permissions;
    final Set<Player> hidden = new HashSet<>();

    public Player(String name, Collection<String> permissions) {
        super(name);
        this.permissions = permissions;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * Only the listed names count here; Bukkit also grants default permissions, such as those
     * operators hold.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendMessage("title: " + title + " / " + subtitle);
    }

    /**
     * Only prints the mode; nothing is stored.
     */
    public void setGameMode(GameMode mode) {
        sendMessage("game mode: " + mode);
    }

    /** Hides player from this one. */
    public void hidePlayer(Player player) {
        if (player != this && hidden.add(player)) {
            System.out.println(name + " no longer sees " + player.name);
        }
    }

    public void showPlayer(Player player) {
        if (hidden.remove(player)) {
            System.out.println(name + " sees " + player.name + " again");
        }
    }
}
