// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {
    String deathMessage;

    public PlayerDeathEvent(Player player, String deathMessage) {
        // Carries no drops or experience, unlike Bukkit's event.
        super(player);
        this.deathMessage = deathMessage;
    }

    public Player getEntity() {
        return (Player) super.getEntity();
    }

    public String getDeathMessage() {
        return deathMessage;
    }

    public void setDeathMessage(String deathMessage) {
        this.deathMessage = deathMessage;
    }
}
