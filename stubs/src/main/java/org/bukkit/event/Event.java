// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.event;

import org.bukkit.entity.Entity;

/** Every event here carries its entity and a cancelled flag. */
public class Event {
    final Entity entity;
    boolean cancelled;

    public Event(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
