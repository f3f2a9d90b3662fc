// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
    public EntityDamageEvent(Entity entity) {
        super(entity);
    }
}
